// Stands in for Minecraft's EntityLiving.
package unnamed;

public class ng extends mp
{
	public int health = 20;
	public boolean wet;

	public ng(aab world, double x, double y, double z)
	{
		super(world, x, y, z);
	}

	/**
	 * Subtracts straight from health, ignoring Minecraft's armor and hurt cooldown.
	 */
	public void a(mg source, int amount)
	{
		health -= amount;
	}

	public boolean F()
	{
		return wet;
	}
}
