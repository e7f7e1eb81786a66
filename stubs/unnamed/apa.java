// Stands in for Minecraft's Block, with the vanilla blocks and step sound the mod names.
package unnamed;

public class apa
{
	public static final StepSound k = new StepSound();
	public static final apa ao = new apa(44).c("stoneSlab");
	public static final apa aK = new apa(66).c("rail");
	public static final apa aY = new apa(80).c("snow");

	public final int cz;
	public float cN = 1;
	public lx cQ;
	public float hardness;
	public ve tab;
	private String name;

	public apa(int id)
	{
		cz = id;
	}

	public apa c(float hardness)
	{
		this.hardness = hardness;
		return this;
	}

	/**
	 * Ignores the sound, which Minecraft's Block stores.
	 */
	public apa a(StepSound sound)
	{
		return this;
	}

	public apa c(String name)
	{
		this.name = name;
		return this;
	}

	public String B()
	{
		return name;
	}

	public apa a(ve tab)
	{
		this.tab = tab;
		return this;
	}

	public boolean hasTileEntity(int metadata)
	{
		return false;
	}

	public void a(ly register)
	{}

	@Override
	public String toString()
	{
		return "tile." + name;
	}

	public static class StepSound
	{}
}
