package mods.ElectricRails;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.api.Direction;
import ic2.api.energy.event.EnergyTileLoadEvent;
import ic2.api.energy.event.EnergyTileUnloadEvent;
import ic2.api.energy.tile.IEnergyConductor;
import ic2.api.energy.tile.IEnergySink;
import ic2.api.network.INetworkDataProvider;
import ic2.api.network.NetworkHelper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraftforge.common.MinecraftForge;

import unnamed.aab;
import unnamed.aqp;
import unnamed.aqx;
import unnamed.bs;
import unnamed.mp;
import unnamed.ng;
import unnamed.ri;

/**
 * Charge store for one electric rail: holds up to maxEnergy, spends one unit per cart boost, loses
 * it all on shocking a living entity, and links to other rails as an IC2 conductor.
 */
public class TileEntityElectricRail extends aqp implements IEnergyConductor, IEnergySink, INetworkDataProvider
{
	/** The fields included in network update calls.  */
	public static final List networkedFields = Arrays.asList("energy");

	/** The damage source to apply to entities shocked on electric rails.  */
	public static final DamageSourceElectricity electricity = new DamageSourceElectricity();

	/** The maximum amount of energy that the track can store */
	public static final int maxEnergy = 20;

	/**
	 * Whether the initial networked fields have been requested.
	 * Set to true after requesting them, so that they are requested only once.
	 */
	public boolean initialized = false;

	/** Whether this tile entity has been added to the IC2 energy network. */
	public boolean addedToEnergyNet = false;

	/** The amount of energy stored in the tile */
	public int energy = 0;

	/** Random number generator for sparks */
	public Random rand = new Random();

	/**
	 * Loads a tile entity from NBT.
	 */
	@Override
	public void a(bs nbt)
	{
		super.a(nbt);
		energy = nbt.e("energy");
	}

	/**
	 * Writes a tile entity to NBT.
	 */
	@Override
	public void b(bs nbt)
	{
		super.b(nbt);
		nbt.a("energy", energy);
	}

	public void removeFromEnergyNet()
	{
		if (addedToEnergyNet)
		{
			MinecraftForge.EVENT_BUS.post(new EnergyTileUnloadEvent(this));
			addedToEnergyNet = false;
		}
	}

	/**
	 * Invalidates this tile entity.
	 * Removes it from the IC2 energy network.
	 */
	@Override
	public void w_()
	{
		super.w_();
		removeFromEnergyNet();
	}

	/**
	 * Called when the chunk unloads.
	 * Removes it from the IC2 energy network.
	 */
	@Override
	public void onChunkUnload()
	{
		removeFromEnergyNet();
		super.onChunkUnload();
	}

	/**
	 * Spawns a spark particle effect on the rail.
	 * @param x world X position of the sparks
	 * @param z world Z position of the sparks
	 * @param randomSide whether to pick a random side of the rail
	 */
	@SideOnly(Side.CLIENT)
	public void doSparks(aab world, double x, double z, boolean randomSide)
	{
		// The low three bits give the rail shape: 0, 4 and 5 run along Z, and 1, 2 and 3 run along
		// X; 2 to 5 are sloped.
		int metadata = world.h(l, m, n) & 7;
		double dx = x - l;
		double dy = 0;
		double dz = z - n;
		double inset = 0.1875;
		double end = 1 - inset;

		// North-south rails: sparks on one of the two rails along Z
		if (metadata == 0 || metadata == 4 || metadata == 5)
		{
			// Jitter then snapping puts the sparks on one of the two rails, 0.1875 in from the
			// block edge, with the position along the rail clamped to the block.
			if (randomSide) dx = dx + rand.nextGaussian() * 2 - 1;
			if (dx <= 0.5) dx = inset;
			if (dx > 0.5) dx = end;
			if (dz <= 0) dz = 0;
			if (dz >= 1) dz = 1;
			// On slopes the height follows the position along the rail: metadata 4 rises with dz,
			// and 5 falls.
			if (metadata == 4) dy = dz;
			if (metadata == 5) dy = 1 - dz;
		}

		// East-west rails: sparks on one of the two rails along X
		else if (metadata == 1 || metadata == 2 || metadata == 3)
		{
			if (randomSide) dz = dz + rand.nextGaussian() * 2 - 1;
			if (dx <= 0) dx = 0;
			if (dx >= 1) dx = 1;
			if (dz <= 0.5) dz = inset;
			if (dz >= 0.5) dz = end;
			if (metadata == 2) dy = dx;
			if (metadata == 3) dy = 1 - dx;
		}
		for (int i = 0; i < 20; i++) Minecraft.x().j.a(new EntitySparksFX(world, l + dx, m + dy, n + dz, rand.nextGaussian() * 0.15, rand.nextDouble() * 0.2, rand.nextGaussian() * 0.15));
	}

	/** Called by the game. */
	@Override
	public void h()
	{
		// Initial data is requested once; until then isReadyForEnergy is false, so no energy is
		// accepted.
		if (!initialized)
		{
			NetworkHelper.requestInitialData(this);
			initialized = true;
		}
		if (!addedToEnergyNet)
		{
			MinecraftForge.EVENT_BUS.post(new EnergyTileLoadEvent(this));
			addedToEnergyNet = true;
		}
		// An uncharged rail neither boosts carts nor shocks anything.
		if (energy <= 0) return;

		// Initialize a variable to track changes to energy
		int energyBefore = energy;
		// Tracks if any spark is generated during the current update.
		boolean sparked = false;

		// Create an AABB covering the inner part of the track block.
		double inset = 0.125;
		// Box inset 0.125 on X and Z and only 0.25 high, so entities next to the track are not
		// caught.
		aqx outlineAABB = aqx.a().a(l + inset, m, n + inset, l + 1.0 - inset, m + 0.25D, n + 1.0D - inset);

		// Select all entities on the track
		List list = k.b(null, outlineAABB);

		if (list != null && !list.isEmpty())
		{
			Iterator iterator = list.iterator();
			while (iterator.hasNext())
			{
				// Get the next collided entity
				Object obj = iterator.next();
				if (obj == null) continue;

				// If it's a minecart, attempt to boost it
				if (obj instanceof ri)
				{
					ri cart = (ri) obj;

					// Check if energy is available to boost the cart
					if (energy > 0 && boostCart(cart))
					{
						// One unit per boosted cart per call, so a full rail of 20 gives 20 boosts
						// unless it is refilled.
						energy--;

						// Occasionally spark on the client
						if (k.I && rand.nextDouble() < 0.01)
						{
							doSparks(k, cart.u, cart.w, true);
							sparked = true;
						}
					}
				}

				// If it's a living entity, cause electric damage to it
				else if (obj instanceof ng && k.I() % 20L == 0L)
				{
					ng living = (ng) obj;
					mp mount = living;

					// Find the bottom entity of the riding stack
					while (mount.o != null)
						mount = mount.o;

					// If it's riding a minecart, don't shock it
					if (mount instanceof ri) continue;

					// Do the sparking
					if (k.I)
					{
						doSparks(k, living.u, living.w, false);
						sparked = true;
					}

					// Damage is 4 when living.F() is true, else 2; a shock drains the whole
					// charge.
					living.a(electricity, living.F() ? 4 : 2);
					energy = 0;
				}
			}
		}

		// Rare idle sparks on the client while the track is charged
		if (k.I && !sparked && energy > 0 && rand.nextDouble() < 7.5E-5)
		{
			doSparks(k, l + rand.nextGaussian(), n + rand.nextGaussian(), false);
		}

		// Check if energy changed during this tick and send a network update.
		if (energy != energyBefore)
		{
			NetworkHelper.updateTileEntityField(this, "energy");
		}
	}

	/**
	 * Boosts a minecart on this rail.
	 * 
	 * @return true if the cart was boosted.
	 */
	public boolean boostCart(ri cart)
	{
		int metadata = k.h(l, m, n);

		// Only horizontal speed counts; vertical motion is ignored.
		double speed = Math.sqrt(cart.x * cart.x + cart.z * cart.z);

		// The speed added along the direction of motion
		double boost = 0.06d;

		// If the cart is moving horizontally, normalize the velocity and boost
		if (speed > 0.01)
		{
			// Adds 0.06 along the current heading: a cart moving at x 0.3, z 0 ends at 0.36.
			cart.x += (cart.x / speed) * boost;
			cart.z += (cart.z / speed) * boost;

			return true;
		}

		// If the cart is standing still next to a solid block, push it away from that block.
		else
		{
			// A stopped cart is pushed only on metadata 1 or 0, away from a block beside it; if
			// nothing pushes it, no energy is spent.
			if (metadata == 1)
			{
				if (k.u(l - 1, m, n))
				{
					cart.x = 0.02d;
					return true;
				}
				else if (k.u(l + 1, m, n))
				{
					cart.x = -0.02d;
					return true;
				}
			}
			else if (metadata == 0)
			{
				if (k.u(l, m, n - 1))
				{
					cart.z = 0.02d;
					return true;
				}
				else if (k.u(l, m, n + 1))
				{
					cart.z = -0.02d;
					return true;
				}
			}
		}
		return false;
	}

	// IC2 API functions.

	@Override
	public boolean acceptsEnergyFrom(aqp emitter, Direction direction)
	{
		// Other rails can always connect
		return emitter != this && emitter instanceof TileEntityElectricRail || direction == Direction.YN;
	}

	@Override
	public boolean isAddedToEnergyNet()
	{
		return addedToEnergyNet;
	}

	@Override
	public boolean emitsEnergyTo(aqp receiver, Direction direction)
	{
		// Other rails can always connect
		return receiver != this && receiver instanceof TileEntityElectricRail || direction == Direction.YN;
	}

	@Override
	public boolean isReadyForEnergy()
	{
		// Refuses energy while r() is true, and until initial data has been requested and the rail
		// has joined the net.
		return !r() && initialized && addedToEnergyNet;
	}

	@Override
	public int demandsEnergy()
	{
		// Demand is the free room, 20 minus the stored energy, or 0 when not ready.
		return isReadyForEnergy() ? maxEnergy - energy : 0;
	}

	@Override
	public int injectEnergy(Direction directionFrom, int amount)
	{
		if (isReadyForEnergy())
		{
			// Too much energy burns the track away
			if (amount > getMaxSafeInput())
			{
				w_();
				k.i(l, m, n);
				if (k.I)
				{
					k.a(l + 0.5, m + 0.0625D, n + 0.5, "random.fizz", 0.5f, 2.6f + (k.s.nextFloat() - k.s.nextFloat()) * 0.8f);
					for (int i = 0; i < 8; ++i)
					{
						k.a("largesmoke", l + rand.nextGaussian(), m, n + rand.nextGaussian(), 0, 0, 0);
					}
				}
				return 0;
			}
			// Energy beyond capacity is returned: with 15 stored and 10 offered, 5 go in and 5
			// come back.
			int inserted = Math.min(maxEnergy - energy, amount);
			energy += inserted;
			if (initialized) NetworkHelper.updateTileEntityField(this, "energy");
			return amount - inserted;
		}
		return amount;
	}

	@Override
	public int getMaxSafeInput()
	{
		return 2048;
	}

	// IC2 conductor stuff.

	@Override
	public double getConductionLoss()
	{
		return 1;
	}

	@Override
	public int getInsulationEnergyAbsorption()
	{
		// Insulation thresholds are set far above any input; conductor breakdown at 2049 is one
		// above getMaxSafeInput.
		return 9001;
	}

	@Override
	public int getInsulationBreakdownEnergy()
	{
		return 9001;
	}

	@Override
	public int getConductorBreakdownEnergy()
	{
		return 2049;
	}

	@Override
	public void removeInsulation()
	{}

	@Override
	public void removeConductor()
	{}

	// INetworkDataProvider stuff.
	@Override
	public List getNetworkedFields()
	{
		return networkedFields;
	}
}
