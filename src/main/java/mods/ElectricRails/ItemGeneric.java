/*
 * Item that stores the name passed to b(String) and later registers its icon under the
 * ElectricRails domain with that name, so b must run before a(ly).
 */
package mods.ElectricRails;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import unnamed.ly;
import unnamed.wk;

public class ItemGeneric extends wk
{
	protected String iconName;

	public ItemGeneric(int id)
	{
		super(id);
	}

	@Override
	public wk b(String name)
	{
		this.iconName = name;
		return super.b(name);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void a(ly iconRegister)
	{
		ct = iconRegister.a("ElectricRails:" + iconName);
	}
}
