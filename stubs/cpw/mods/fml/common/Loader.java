// Stands in for FML's Loader: the ids of the mods that the host loaded.
package cpw.mods.fml.common;

import java.util.HashSet;
import java.util.Set;

public class Loader
{
	public static final Set<String> mods = new HashSet<>();

	public static boolean isModLoaded(String modId)
	{
		return mods.contains(modId);
	}
}
