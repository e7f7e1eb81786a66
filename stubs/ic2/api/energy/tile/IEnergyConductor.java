// Stands in for IC2's IEnergyConductor.
package ic2.api.energy.tile;

import ic2.api.Direction;
import unnamed.aqp;

public interface IEnergyConductor extends IEnergyTile
{
	boolean emitsEnergyTo(aqp receiver, Direction direction);
	double getConductionLoss();
	int getInsulationEnergyAbsorption();
	int getInsulationBreakdownEnergy();
	int getConductorBreakdownEnergy();
	void removeInsulation();
	void removeConductor();
}
