// Stands in for Minecraft's CreativeTabs.
package unnamed;

public class ve
{
	public static final ve e = new ve();
}
