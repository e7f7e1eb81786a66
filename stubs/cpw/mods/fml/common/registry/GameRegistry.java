// Stands in for FML's GameRegistry: registered items, blocks and tile entities, kept by name.
package cpw.mods.fml.common.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.apa;
import unnamed.aqp;
import unnamed.wk;
import unnamed.wm;

public class GameRegistry
{
	public static final Map<String, Object> registered = new LinkedHashMap<>();

	public static void registerItem(wk item, String name)
	{
		registered.put(name, item);
	}

	public static void registerBlock(apa block, String name)
	{
		registered.put(name, block);
	}

	public static void registerTileEntity(Class<? extends aqp> tile, String name)
	{
		registered.put(name, tile);
	}

	/**
	 * Never null here, unlike FML, which gives null for an unregistered name.
	 */
	public static wm findItemStack(String modId, String name, int count)
	{
		return new wm(modId + ":" + name, count);
	}
}
