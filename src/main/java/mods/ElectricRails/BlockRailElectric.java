/*
 * Rail block whose cart speed limit is the inherited limit times a multiplier fixed at
 * construction; hasTileEntity is true for any metadata, and b(aab) returns a new
 * TileEntityElectricRail on each call.
 */
package mods.ElectricRails;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import unnamed.aab;
import unnamed.alb;
import unnamed.amh;
import unnamed.aqp;
import unnamed.ly;
import unnamed.ri;

public class BlockRailElectric extends alb implements amh
{
	/** The multiplier to apply to the speed of a cart moving on the rail */
	protected float speedAmplifier;

	public BlockRailElectric(int id, float speedMul)
	{
		super(id, false);
		speedAmplifier = speedMul;
	}

	@Override
	public boolean hasTileEntity(int metadata)
	{
		return true;
	}

	@Override
	public aqp b(aab world)
	{
		return new TileEntityElectricRail();
	}

	@Override
	public float getRailMaxSpeed(aab world, ri cart, int x, int y, int z)
	{
		// For example, an inherited limit of 0.4 with multiplier 1.25 gives 0.5, while a
		// multiplier of 1 leaves the limit unchanged.
		return super.getRailMaxSpeed(world, cart, x, y, z) * speedAmplifier;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void a(ly iconRegister)
	{
		cQ = iconRegister.a("ElectricRails:" + B());
	}
}
