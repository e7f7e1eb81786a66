// Stands in for IC2's Items.
package ic2.api.item;

import unnamed.wm;

public class Items
{
	public static wm getItem(String name)
	{
		return new wm("IC2:" + name);
	}
}
