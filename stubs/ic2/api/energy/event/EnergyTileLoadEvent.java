// Stands in for IC2's EnergyTileLoadEvent: a tile joins the energy net.
package ic2.api.energy.event;

import ic2.api.energy.tile.IEnergyTile;

public class EnergyTileLoadEvent
{
	public final IEnergyTile energyTile;

	public EnergyTileLoadEvent(IEnergyTile energyTile)
	{
		this.energyTile = energyTile;
	}
}
