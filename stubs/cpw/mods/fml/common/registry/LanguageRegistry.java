// Stands in for FML's LanguageRegistry: the names of things and the localized strings, kept.
package cpw.mods.fml.common.registry;

import java.util.LinkedHashMap;
import java.util.Map;

public class LanguageRegistry
{
	private static final LanguageRegistry registry = new LanguageRegistry();
	public static final Map<Object, String> names = new LinkedHashMap<>();

	public static LanguageRegistry instance()
	{
		return registry;
	}

	public static void addName(Object thing, String name)
	{
		names.put(thing, name);
	}

	public void addStringLocalization(String key, String value)
	{
		names.put(key, value);
	}
}
