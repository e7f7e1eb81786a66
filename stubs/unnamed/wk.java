// Stands in for Minecraft's Item.
package unnamed;

public class wk
{
	public final int cp;
	public lx ct;
	public ve tab;
	private String name;

	public wk(int id)
	{
		cp = 256 + id;
	}

	public wk b(String name)
	{
		this.name = name;
		return this;
	}

	/**
	 * Ignores maxDamage, which Minecraft's Item stores.
	 */
	public wk e(int maxDamage)
	{
		return this;
	}

	public wk setNoRepair()
	{
		return this;
	}

	public wk a(ve tab)
	{
		this.tab = tab;
		return this;
	}

	public void a(ly register)
	{}

	@Override
	public String toString()
	{
		return "item." + name;
	}
}
