// Stands in for Minecraft's Entity.
package unnamed;

public class mp
{
	public final aab q;
	public mp o;
	public double r, s, t, u, v, w, x, y, z;

	public mp(aab world, double posX, double posY, double posZ)
	{
		q = world;
		r = u = posX;
		s = v = posY;
		t = w = posZ;
	}

	public float c(float partialTick)
	{
		return q.brightness;
	}

	/**
	 * Ignores partialTick and position, unlike Minecraft, which reads world light.
	 */
	public int b(float partialTick)
	{
		int light = (int) (q.brightness * 240);
		return light << 16 | light;
	}
}
