// Stands in for IC2's IEnergySink.
package ic2.api.energy.tile;

import ic2.api.Direction;
import unnamed.aqp;

public interface IEnergySink extends IEnergyTile
{
	boolean acceptsEnergyFrom(aqp emitter, Direction direction);
	boolean isReadyForEnergy();
	int demandsEnergy();
	int injectEnergy(Direction directionFrom, int amount);
	int getMaxSafeInput();
}
