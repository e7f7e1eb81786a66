// Stands in for Minecraft's AxisAlignedBB and its pool.
package unnamed;

public class aqx
{
	public double a, b, c, d, e, f;

	public static aqx a()
	{
		return new aqx();
	}

	public aqx a(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
	{
		a = minX;
		b = minY;
		c = minZ;
		d = maxX;
		e = maxY;
		f = maxZ;
		return this;
	}
}
