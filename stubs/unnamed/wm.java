// Stands in for Minecraft's ItemStack: an item or block and a count.
package unnamed;

public class wm
{
	public final Object item;
	public final int a;

	public wm(Object item)
	{
		this(item, 1);
	}

	public wm(Object item, int count)
	{
		this.item = item;
		a = count;
	}

	@Override
	public String toString()
	{
		return a + "x" + item;
	}
}
