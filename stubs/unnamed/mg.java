// Stands in for Minecraft's DamageSource.
package unnamed;

public class mg
{
	public final String o;

	public mg(String name)
	{
		o = name;
	}

	public boolean e()
	{
		return false;
	}
}
