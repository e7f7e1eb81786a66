// Stands in for Minecraft's World: blocks, tile entities and entities by position, a clock, and a client side.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class aab
{
	public final boolean I;
	public final Random s = new Random();
	public final List<mp> entities = new ArrayList<>();
	public final List<String> effects = new ArrayList<>();
	public float brightness = 0.5f;
	public long time;
	private final Map<List<Integer>, apa> blocks = new HashMap<>();
	private final Map<List<Integer>, Integer> metadata = new HashMap<>();
	private final Map<List<Integer>, aqp> tiles = new LinkedHashMap<>();

	public aab(boolean client)
	{
		I = client;
	}

	private static List<Integer> at(int x, int y, int z)
	{
		return Arrays.asList(x, y, z);
	}

	public void setBlock(int x, int y, int z, apa block, int meta)
	{
		blocks.put(at(x, y, z), block);
		metadata.put(at(x, y, z), meta);
		if (block.hasTileEntity(meta))
		{
			aqp tile = ((amh) block).b(this);
			tile.k = this;
			tile.l = x;
			tile.m = y;
			tile.n = z;
			tiles.put(at(x, y, z), tile);
		}
	}

	public apa block(int x, int y, int z)
	{
		return blocks.get(at(x, y, z));
	}

	public aqp tile(int x, int y, int z)
	{
		return tiles.get(at(x, y, z));
	}

	public int h(int x, int y, int z)
	{
		return metadata.getOrDefault(at(x, y, z), 0);
	}

	/**
	 * Any block that is not a rail counts as a solid cube here, whatever its material, unlike
	 * Minecraft, which asks the block itself.
	 */
	public boolean u(int x, int y, int z)
	{
		apa block = block(x, y, z);
		return block != null && !(block instanceof alb);
	}

	public void i(int x, int y, int z)
	{
		blocks.remove(at(x, y, z));
		metadata.remove(at(x, y, z));
		tiles.remove(at(x, y, z));
	}

	public long I()
	{
		return time;
	}

	/**
	 * Matches entities whose position lies inside the box, where Minecraft tests each entity's
	 * bounding box for overlap with it.
	 */
	public List b(mp except, aqx box)
	{
		List<mp> found = new ArrayList<>();
		for (mp entity : entities)
			if (entity != except && box.a <= entity.u && entity.u <= box.d && box.b <= entity.v && entity.v <= box.e && box.c <= entity.w && entity.w <= box.f)
				found.add(entity);
		return found;
	}

	public void a(double x, double y, double z, String sound, float volume, float pitch)
	{
		effects.add(sound);
	}

	public void a(String particle, double x, double y, double z, double velX, double velY, double velZ)
	{
		effects.add(particle);
	}

	public void tick()
	{
		time++;
		for (aqp tile : new ArrayList<>(tiles.values()))
			if (!tile.r()) tile.h();
	}
}
