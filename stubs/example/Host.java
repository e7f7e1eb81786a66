// The example: plays the host's part, FML's loader and a client world, around the mod, and prints what the mod does.
package example;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;
import cpw.mods.fml.relauncher.Side;

import ic2.api.Direction;
import ic2.api.recipe.Recipes;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import mods.ElectricRails.ElectricRails;
import mods.ElectricRails.EntitySparksFX;
import mods.ElectricRails.TileEntityElectricRail;

import net.minecraft.client.Minecraft;
import net.minecraftforge.common.MinecraftForge;

import unnamed.aab;
import unnamed.apa;
import unnamed.bgd;
import unnamed.ly;
import unnamed.ng;
import unnamed.ri;

public class Host
{
	/** Loads a mod as FML does: sets its @Mod.Instance field and calls its PreInit, Init and PostInit methods in turn. */
	public static void load(Class<?> mod, File configDir, Side side, String... loadedMods) throws Exception
	{
		Loader.mods.clear();
		Collections.addAll(Loader.mods, loadedMods);
		Object instance = mod.newInstance();
		for (Field field : mod.getFields())
			if (field.isAnnotationPresent(Mod.Instance.class)) field.set(null, instance);

		File config = new File(configDir, mod.getAnnotation(Mod.class).modid() + ".cfg");
		Object[] events = {new FMLPreInitializationEvent(config), new FMLInitializationEvent(side), new FMLPostInitializationEvent()};
		List<Class<? extends Annotation>> phases = Arrays.asList(Mod.PreInit.class, Mod.Init.class, Mod.PostInit.class);
		for (int i = 0; i < events.length; i++)
			for (Method method : mod.getMethods())
				if (method.isAnnotationPresent(phases.get(i))) method.invoke(instance, events[i]);
	}

	/** Arguments: the ids of the other mods that count as loaded, such as Railcraft. */
	public static void main(String[] args) throws Exception
	{
		load(ElectricRails.class, new File("config"), Side.CLIENT, args);
		System.out.println("Loaded beside it: " + Loader.mods + "; RailID " + ElectricRails.railID + ", StandardTrackID " + ElectricRails.standardID + ", AdvancedTrackID " + ElectricRails.advancedID);
		System.out.println("Registered: " + GameRegistry.registered + "\nNames: " + LanguageRegistry.names);
		for (String recipe : Recipes.advRecipes.added)
			System.out.println("Recipe " + recipe);
		ElectricRails.rail.a(new ly("items"));
		ElectricRails.trackStandard.a(new ly("blocks"));
		ElectricRails.trackAdvanced.a(new ly("blocks"));
		System.out.println("Icons: " + ElectricRails.rail.ct.name + ", " + ElectricRails.trackStandard.cQ.name + ", " + ElectricRails.trackAdvanced.cQ.name);

		// A client world: a straight north-south track with a solid block at its north end
		MinecraftForge.EVENT_BUS.register(event -> System.out.println("Energy net: " + event.getClass().getSimpleName()));
		aab world = new aab(true);
		world.setBlock(0, 64, -1, new apa(1).c("stone"), 0);
		world.setBlock(0, 64, 0, ElectricRails.trackStandard, 0);
		TileEntityElectricRail track = (TileEntityElectricRail) world.tile(0, 64, 0);
		world.tick();
		System.out.println("Charged with 25 EU, returned " + track.injectEnergy(Direction.YN, 25) + "; energy " + track.energy);

		// On the shock's 20-tick beat: a standing cart, a moving cart and a mob on the track
		world.time = 19;
		ri standing = new ri(world, 0.5, 64, 0.5), moving = new ri(world, 0.5, 64, 0.5);
		moving.z = 0.1;
		ng mob = new ng(world, 0.5, 64, 0.5);
		Collections.addAll(world.entities, standing, moving, mob);
		world.tick();
		System.out.printf("Cart motion: standing %.2f, %.2f; moving %.2f, %.2f%n", standing.x, standing.z, moving.x, moving.z);
		System.out.println("Mob health " + mob.health + " of 20; energy " + track.energy + "; sparks " + Minecraft.x().j.size());
		EntitySparksFX spark = (EntitySparksFX) Minecraft.x().j.get(0);
		spark.f = spark.g / 3;
		bgd tessellator = new bgd();
		spark.a(tessellator, 0, 1, 0, 0, 0, 0);
		System.out.println("Spark colour (RGBA) a third into its life: " + Arrays.toString(tessellator.colour));

		System.out.println("Sent 4096 EU, returned " + track.injectEnergy(Direction.YN, 4096) + "; effects " + world.effects);
		System.out.println("Track gone: " + (world.block(0, 64, 0) == null && world.tile(0, 64, 0) == null));
	}
}
