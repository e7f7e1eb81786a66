// Stands in for Minecraft's IconRegister (the texture map of blocks or of items): each icon's PNG must be on the class path.
package unnamed;

public class ly
{
	private final String kind;

	public ly(String kind)
	{
		this.kind = kind;
	}

	public lx a(String name)
	{
		String[] parts = name.split(":");
		String path = "/mods/" + parts[0] + "/textures/" + kind + "/" + parts[1] + ".png";
		// Throws on a missing PNG, unlike Minecraft, which falls back to a missing-texture icon.
		if (ly.class.getResource(path) == null) throw new IllegalArgumentException("No texture " + path);
		return new lx(name);
	}
}
