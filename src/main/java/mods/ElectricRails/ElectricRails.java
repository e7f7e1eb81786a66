package mods.ElectricRails;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;
import cpw.mods.fml.relauncher.Side;

import ic2.api.item.Items;
import ic2.api.recipe.Recipes;

import net.minecraftforge.common.Configuration;

import unnamed.apa;
import unnamed.ve;
import unnamed.wm;

/**
 * IC2 is required and loads first; Railcraft is optional but, when present, loads first so its
 * parts can be found for the recipes.
 */
@Mod(modid = "ElectricRails", name = "ElectricRails", version = "0.01", dependencies = "required-after:IC2; after:Railcraft")
@NetworkMod(clientSideRequired = true, serverSideRequired = true)
public class ElectricRails
{
	@Mod.Instance("ElectricRails")
	public static ElectricRails instance;

	/** The ModId of Railcraft */
	public static final String RAILCRAFT = "Railcraft";

	/** Rail item ID */
	public static int railID = 29899;

	/** Standard electric track block ID */
	public static int standardID = 781;

	/** Advanced electric track block ID */
	public static int advancedID = 782;

	/** The new electric rail item */
	public static ItemGeneric rail = null;

	/** A standard electric track block */
	public static BlockRailElectric trackStandard = null;

	/** An advanced electric track block */
	public static BlockRailElectric trackAdvanced = null;

	@Mod.PreInit
	public void preInit(FMLPreInitializationEvent event)
	{
		Configuration config = new Configuration(event.getSuggestedConfigurationFile());

		try
		{
			config.load();
			// A value in the config replaces the default, and a missing key is written out with
			// the default; the finally block saves such changes even if loading throws.
			railID = config.get("ElectricRails", "RailID", railID).getInt(railID);
			standardID = config.getBlock("ElectricRails", "StandardTrackID", standardID).getInt(standardID);
			advancedID = config.getBlock("ElectricRails", "AdvancedTrackID", advancedID).getInt(advancedID);
		}
		finally
		{
			if (config.hasChanged()) config.save();
		}
	}

	@Mod.Init
	public void load(FMLInitializationEvent event)
	{
		// Create the new electric rail item
		rail = new ItemGeneric(railID - 256);
		rail.b("railElectric");
		rail.e(0);
		rail.setNoRepair();
		LanguageRegistry.addName(rail, "Electric Rail");
		// The creative tab is set only on the client side.
		if (event.getSide() == Side.CLIENT) rail.a(ve.e);
		GameRegistry.registerItem(rail, "electricRail");

		// Create the standard electric track block
		trackStandard = new BlockRailElectric(standardID, 1f);
		trackStandard.c(0.7F);
		trackStandard.a(apa.k);
		trackStandard.c("trackElectric");
		LanguageRegistry.addName(trackStandard, "Electric Track");
		if (event.getSide() == Side.CLIENT) trackStandard.a(ve.e);
		GameRegistry.registerBlock(trackStandard, "standardElectricTrack");

		// Create the advanced electric track block
		trackAdvanced = new BlockRailElectric(advancedID, 1.25f);
		trackAdvanced.c(0.7F);
		trackAdvanced.a(apa.k);
		trackAdvanced.c("trackAdvancedElectric");
		LanguageRegistry.addName(trackAdvanced, "Advanced Electric Track");
		if (event.getSide() == Side.CLIENT) trackAdvanced.a(ve.e);
		GameRegistry.registerBlock(trackAdvanced, "advancedElectricTrack");

		// Register the TileEntity for electric tracks (holds the electricity charge)
		GameRegistry.registerTileEntity(TileEntityElectricRail.class, "TileEntityElectricRail");

		// Set electric damage death message
		LanguageRegistry.instance().addStringLocalization("death.attack.electricity", "%1$s was electrocuted");
	}

	/**
	 * Recipes are added in post-init so IC2 and Railcraft items can be looked up by name.
	 */
	@Mod.PostInit
	public void postInit(FMLPostInitializationEvent event)
	{
		// IC2 iron cable, used as main ingredient for all electrical tracks
		wm ic2Cable = Items.getItem("ironCableItem");

		// Railcraft parts are looked up only when it is loaded; otherwise the refined iron recipe
		// is used for advanced track.
		if (isRailCraft())
		{
			// If Railcraft is present, use its parts in the recipes
			wm electricRail = new wm(rail);

			// Shapeless recipe for converting a Railcraft rail into an electric rail by adding an IC2 cable
			Recipes.advRecipes.addShapelessRecipe(electricRail, GameRegistry.findItemStack(RAILCRAFT, "part.rail.standard", 1), ic2Cable);

			// Shaped recipe for a standard electric track: Use an electric rail and place it on a wooden rail bed
			Recipes.advRecipes.addRecipe(new wm(trackStandard, 16), "R R", "RBR", "R R", 'R', electricRail, 'B', GameRegistry.findItemStack(RAILCRAFT, "part.railbed.wood", 1));

			// Shaped recipe for an advanced electric track: Use an electric rail and place it on a stone rail bed
			Recipes.advRecipes.addRecipe(new wm(trackAdvanced, 16), "R R", "RBR", "R R", 'R', electricRail, 'B', GameRegistry.findItemStack(RAILCRAFT, "part.railbed.stone", 1));
		}
		else
		{
			// Without Railcraft's parts, use a recipe of our own.
			// Advanced track recipe:
			Recipes.advRecipes.addRecipe(new wm(trackAdvanced, 8),
				"RBR",
				"RBR",
				"RBR",
				'R', Items.getItem("refinedIronIngot"),
				'B', new wm(apa.ao)
			);
		}

		// Standard track recipe
		// Add the conductor cable to a vanilla block
		Recipes.advRecipes.addShapelessRecipe(new wm(trackStandard), new wm(apa.aK), ic2Cable);
	}

	/**
	 * Checks whether Railcraft is loaded
	 * 
	 * @return true if Railcraft is present
	 */
	public boolean isRailCraft()
	{
		return Loader.isModLoaded(RAILCRAFT);
	}
}
