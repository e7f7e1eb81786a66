// Stands in for Minecraft's BlockRailBase, with Forge's rail speed.
package unnamed;

public class alb extends apa
{
	public alb(int id, boolean powered)
	{
		super(id);
	}

	public float getRailMaxSpeed(aab world, ri cart, int x, int y, int z)
	{
		return 0.4f;
	}
}
