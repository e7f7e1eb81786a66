// Stands in for Minecraft's TileEntity.
package unnamed;

public class aqp
{
	public aab k;
	public int l, m, n;
	private boolean invalid;

	public void a(bs nbt)
	{}

	/**
	 * Writes nothing here, unlike Minecraft, which stores the tile's id and position.
	 */
	public void b(bs nbt)
	{}

	public void w_()
	{
		invalid = true;
	}

	public boolean r()
	{
		return invalid;
	}

	public void onChunkUnload()
	{}

	public void h()
	{}
}
