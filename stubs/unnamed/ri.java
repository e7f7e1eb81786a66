// Stands in for Minecraft's EntityMinecart.
package unnamed;

public class ri extends mp
{
	public ri(aab world, double x, double y, double z)
	{
		super(world, x, y, z);
	}
}
