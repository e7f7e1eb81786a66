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
	public wk b(String par1Str)
	{
		this.iconName = par1Str;
		return super.b(par1Str);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void a(ly par1IconRegister)
	{
		ct = par1IconRegister.a("ElectricRails:" + iconName);
	}
}
