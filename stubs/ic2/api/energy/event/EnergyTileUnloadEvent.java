// Stands in for IC2's EnergyTileUnloadEvent: a tile leaves the energy net.
package ic2.api.energy.event;

import ic2.api.energy.tile.IEnergyTile;

public class EnergyTileUnloadEvent
{
	public final IEnergyTile energyTile;

	public EnergyTileUnloadEvent(IEnergyTile energyTile)
	{
		this.energyTile = energyTile;
	}
}
