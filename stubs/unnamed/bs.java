// Stands in for Minecraft's NBTTagCompound.
package unnamed;

import java.util.HashMap;

public class bs extends HashMap<String, Integer>
{
	public void a(String key, int value)
	{
		put(key, value);
	}

	public int e(String key)
	{
		return getOrDefault(key, 0);
	}
}
