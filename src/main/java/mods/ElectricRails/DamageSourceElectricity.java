/*
 * Defines a damage source named "electricity" whose e() override always returns true.
 */
package mods.ElectricRails;

import unnamed.mg;

public class DamageSourceElectricity extends mg
{
	public DamageSourceElectricity()
    {
		super("electricity");
	}

    @Override
	public boolean e()
    {
        return true;
    }
}
