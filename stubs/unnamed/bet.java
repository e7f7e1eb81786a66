// Stands in for Minecraft's EntityFX (a particle).
package unnamed;

public class bet extends mp
{
	public static double ay, az, aA;
	public int b, c, f, g;
	public float h = 1, i;
	public lx ax;

	public bet(aab world, double x, double y, double z)
	{
		super(world, x, y, z);
		g = 4 + world.s.nextInt(8);
	}

	public bet(aab world, double x, double y, double z, double velX, double velY, double velZ)
	{
		this(world, x, y, z);
		// Takes the velocity as given, where Minecraft's EntityFX adds a random spread.
		this.x = velX;
		this.y = velY;
		this.z = velZ;
	}

	public void a(bgd tessellator, float partialTick, float rotX, float rotXZ, float rotZ, float rotYZ, float rotXY)
	{}
}
