// Stands in for Minecraft's Tessellator: records the colour it is given.
package unnamed;

public class bgd
{
	public float[] colour;

	public void a(float red, float green, float blue, float alpha)
	{
		colour = new float[] {red, green, blue, alpha};
	}

	public void a(double x, double y, double z, double u, double v)
	{}
}
