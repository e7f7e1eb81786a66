// Stands in for Minecraft's ITileEntityProvider.
package unnamed;

public interface amh
{
	aqp b(aab world);
}
