// Stands in for Minecraft's Icon.
package unnamed;

public class lx
{
	public final String name;

	public lx(String name)
	{
		this.name = name;
	}

	/**
	 * Returns a fixed full 0 to 1 range, unlike Minecraft's atlas region.
	 */
	public float e()
	{
		return 0;
	}

	public float f()
	{
		return 1;
	}

	public float g()
	{
		return 0;
	}

	public float h()
	{
		return 1;
	}
}
