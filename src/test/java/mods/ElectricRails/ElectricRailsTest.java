/*
 * Loads the ElectricRails mod through Host into a fresh temporary config folder before each test.
 * It then checks what loading leaves in the stub registries and the config file. It also places
 * tracks in stub worlds and ticks them to check energy intake, joining and leaving the energy net,
 * cart boosts and pushes, the timed shock and its sparks. The registries, recipe list, bus events,
 * particle list and network messages are static and outlive each test, so start reloads on the
 * client side and then empties the lists.
 */
package mods.ElectricRails;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;
import cpw.mods.fml.relauncher.Side;

import example.Host;

import ic2.api.Direction;
import ic2.api.energy.event.EnergyTileLoadEvent;
import ic2.api.energy.event.EnergyTileUnloadEvent;
import ic2.api.network.NetworkHelper;
import ic2.api.recipe.Recipes;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraftforge.common.MinecraftForge;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import unnamed.aab;
import unnamed.apa;
import unnamed.aqp;
import unnamed.bet;
import unnamed.bgd;
import unnamed.bs;
import unnamed.ly;
import unnamed.mp;
import unnamed.ng;
import unnamed.ri;
import unnamed.ve;

/** The mod loaded as the example loads it, its tracks placed in a world and ticked by it. */
public class ElectricRailsTest
{
	/**
	 * Static because the bus keeps its listeners for the whole run; start empties it so indexes
	 * such as events.get(1) count only this test's events.
	 */
	private static final List<Object> events = new ArrayList<>();

	static
	{
		// Registered once in a static block: JUnit makes a new instance for each test, and
		// registering per instance would add another listener each time, recording every event
		// several times.
		MinecraftForge.EVENT_BUS.register(events::add);
	}

	/**
	 * Each test gets a new empty folder, so the config file starts missing and each load writes it
	 * afresh.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * The single client's particle list, shared by every world and test, so start empties it.
	 */
	private final List<bet> sparks = Minecraft.x().j;
	/**
	 * A client-side world; the spark test expects sparks only from such a world.
	 */
	private final aab world = new aab(true);

	/** Starts the host afresh with the mod, on this side, beside these mods. */
	private void load(Side side, String... mods) throws Exception
	{
		// The recipe list is static and each load adds to it, so it is cleared first to hold only
		// this load's recipes.
		Recipes.advRecipes.added.clear();
		Host.load(ElectricRails.class, folder.getRoot(), side, mods);
	}

	@Before
	public void start() throws Exception
	{
		load(Side.CLIENT);
		// Cleared after loading, so each test sees only what it causes itself.
		events.clear();
		sparks.clear();
		NetworkHelper.sent.clear();
	}

	private Path config()
	{
		// The same file Host builds from the mod's modid plus ".cfg".
		return folder.getRoot().toPath().resolve("ElectricRails.cfg");
	}

	@Test
	public void configWritesTheDefaultsWhenMissing() throws Exception
	{
		// containsAll ignores line order and the timestamp header that Properties.store writes.
		// Each key is the category and the key joined by a dot.
		assertTrue(Files.readAllLines(config()).containsAll(Arrays.asList("ElectricRails.RailID=29899", "ElectricRails.StandardTrackID=781", "ElectricRails.AdvancedTrackID=782")));
	}

	@Test
	public void configReadsTheStoredValues() throws Exception
	{
		// Written before reloading, so Configuration.get finds these keys and keeps their values
		// instead of writing defaults.
		Files.write(config(), Arrays.asList("ElectricRails.RailID=30000", "ElectricRails.StandardTrackID=900", "ElectricRails.AdvancedTrackID=901"));
		try
		{
			load(Side.CLIENT);
			assertEquals(30000, ElectricRails.rail.cp);
			assertEquals(900, ElectricRails.trackStandard.cz);
			assertEquals(901, ElectricRails.trackAdvanced.cz);
		}
		finally
		{
			// The ids are static and outlive this test; resetting them in finally, even when an
			// assertion fails, keeps 30000, 900 and 901 from reaching later tests.
			ElectricRails.railID = 29899;
			ElectricRails.standardID = 781;
			ElectricRails.advancedID = 782;
		}
	}

	@Test
	public void initRegistersTheItemBlocksTileEntityAndDeathMessage() throws Exception
	{
		assertEquals(29899, ElectricRails.rail.cp);
		assertSame(ElectricRails.rail, GameRegistry.registered.get("electricRail"));
		assertSame(ElectricRails.trackStandard, GameRegistry.registered.get("standardElectricTrack"));
		assertSame(ElectricRails.trackAdvanced, GameRegistry.registered.get("advancedElectricTrack"));
		assertSame(TileEntityElectricRail.class, GameRegistry.registered.get("TileEntityElectricRail"));
		assertEquals("Electric Rail", LanguageRegistry.names.get(ElectricRails.rail));
		assertEquals("Electric Track", LanguageRegistry.names.get(ElectricRails.trackStandard));
		assertEquals("Advanced Electric Track", LanguageRegistry.names.get(ElectricRails.trackAdvanced));
		assertEquals("%1$s was electrocuted", LanguageRegistry.names.get("death.attack.electricity"));
		// Exact float comparison holds because both sides come from the same literal 0.7f.
		assertTrue(ElectricRails.trackStandard.hardness == 0.7f && ElectricRails.trackAdvanced.hardness == 0.7f);
		assertTrue(ElectricRails.rail.tab == ve.e && ElectricRails.trackStandard.tab == ve.e && ElectricRails.trackAdvanced.tab == ve.e);
		// Reloading on the server side is expected to leave all three creative tabs null.
		load(Side.SERVER);
		assertTrue(ElectricRails.rail.tab == null && ElectricRails.trackStandard.tab == null && ElectricRails.trackAdvanced.tab == null);
	}

	@Test
	public void recipesWithAndWithoutRailcraft() throws Exception
	{
		String standardTrack = "1xtile.trackElectric <- shapeless [1xtile.rail, 1xIC2:ironCableItem]";
		// Without Railcraft there are two recipes: eight advanced tracks from refined iron on
		// stone slabs, then the shapeless standard track.
		assertEquals(Arrays.asList("8xtile.trackAdvancedElectric <- shaped [RBR, RBR, RBR, R, 1xIC2:refinedIronIngot, B, 1xtile.stoneSlab]", standardTrack), Recipes.advRecipes.added);
		// With Railcraft the advanced iron recipe gives way to three Railcraft recipes, while the
		// shapeless standard track stays last in both lists.
		load(Side.CLIENT, "Railcraft");
		assertEquals(Arrays.asList(
			"1xitem.railElectric <- shapeless [1xRailcraft:part.rail.standard, 1xIC2:ironCableItem]",
			"16xtile.trackElectric <- shaped [R R, RBR, R R, R, 1xitem.railElectric, B, 1xRailcraft:part.railbed.wood]",
			"16xtile.trackAdvancedElectric <- shaped [R R, RBR, R R, R, 1xitem.railElectric, B, 1xRailcraft:part.railbed.stone]",
			standardTrack), Recipes.advRecipes.added);
	}

	@Test
	public void iconsRegisterTheShippedTextures()
	{
		ElectricRails.rail.a(new ly("items"));
		ElectricRails.trackStandard.a(new ly("blocks"));
		ElectricRails.trackAdvanced.a(new ly("blocks"));
		// Each icon name is the mod id, a colon and the item's or block's name.
		assertEquals("ElectricRails:railElectric", ElectricRails.rail.ct.name);
		assertEquals("ElectricRails:trackElectric", ElectricRails.trackStandard.cQ.name);
		assertEquals("ElectricRails:trackAdvancedElectric", ElectricRails.trackAdvanced.cQ.name);
	}

	/** Places a standard track with this metadata at 0, 64, 0 and ticks once, so that it joins the energy net. */
	private static TileEntityElectricRail joined(aab world, int meta)
	{
		world.setBlock(0, 64, 0, ElectricRails.trackStandard, meta);
		// One tick runs the tile's update, which joinsTheEnergyNetOnTheFirstTickAndLeavesOnce
		// expects to join the net; energy sent before that comes back unused.
		world.tick();
		return (TileEntityElectricRail) world.tile(0, 64, 0);
	}

	private static TileEntityElectricRail charged(aab world, int meta)
	{
		TileEntityElectricRail track = joined(world, meta);
		// Twenty from below fills the track to the cap of 20 that
		// chargeIsCappedAt20SentToClientsAndSaved asserts.
		track.injectEnergy(Direction.YN, 20);
		return track;
	}

	private static <T extends mp> T on(aab world, T entity)
	{
		// Adding to the world's list is what lets the world's box search, b, find the entity.
		world.entities.add(entity);
		return entity;
	}

	/** Puts a mob on the track, the next tick falling on the 20-tick beat of the shock. */
	private static ng mobBeforeTheBeat(aab world)
	{
		// tick adds one to the time before the tiles update, so 19 becomes 20, a multiple of 20.
		world.time = 19;
		return on(world, new ng(world, 0.5, 64, 0.5));
	}

	@Test
	public void topSpeedIsTheBaseSpeedTimesTheMultiplier()
	{
		ri cart = new ri(world, 0.5, 64, 0.5);
		// The stub base rail speed is 0.4; the advanced track's 0.5 is 0.4 × 1.25, and the
		// standard track keeps 0.4 × 1.
		assertEquals(0.4f, ElectricRails.trackStandard.getRailMaxSpeed(world, cart, 0, 64, 0), 1e-6);
		assertEquals(0.5f, ElectricRails.trackAdvanced.getRailMaxSpeed(world, cart, 0, 64, 0), 1e-6);
	}

	@Test
	public void chargeIsCappedAt20SentToClientsAndSaved()
	{
		TileEntityElectricRail track = joined(world, 0);
		// Into an empty track: 12 is all taken, leaving a demand of 20 − 12 = 8. A second 12 fills
		// it and returns 12 − 8 = 4.
		assertEquals(0, track.injectEnergy(Direction.YN, 12));
		assertEquals(8, track.demandsEnergy());
		assertEquals(4, track.injectEnergy(Direction.YN, 12));
		// One "initial data" from joining, then one "energy" field update for each injection.
		assertEquals(Arrays.asList("initial data", "energy", "energy"), NetworkHelper.sent);
		bs nbt = new bs();
		// Writes the track to NBT and reads it into a new tile, which is expected to come back
		// with the full 20.
		track.b(nbt);
		TileEntityElectricRail loaded = new TileEntityElectricRail();
		loaded.a(nbt);
		assertEquals(20, loaded.energy);
	}

	@Test
	public void energyIsRefusedBeforeJoiningAndOnceInvalid()
	{
		// A tile that was never placed or ticked has not joined the net and hands all 5 back.
		assertEquals(5, new TileEntityElectricRail().injectEnergy(Direction.YN, 5));
		TileEntityElectricRail track = joined(world, 0);
		// Once invalidated, the track demands nothing and refuses energy.
		track.w_();
		assertEquals(0, track.demandsEnergy());
		assertEquals(5, track.injectEnergy(Direction.YN, 5));
	}

	@Test
	public void inputOverTheSafeLimitBurnsTheTrackAway()
	{
		TileEntityElectricRail track = joined(world, 0);
		// 2048 is still safe: the track takes the 20 it can hold and returns 2028. One more unit,
		// 2049, destroys it and nothing is returned.
		assertEquals(2028, track.injectEnergy(Direction.YN, 2048));
		assertSame(track, world.tile(0, 64, 0));
		assertEquals(0, track.injectEnergy(Direction.YN, 2049));
		assertNull(world.block(0, 64, 0));
		assertNull(world.tile(0, 64, 0));
		// The fizz sound first and then smoke, nine effects in all.
		assertEquals(Arrays.asList("random.fizz", "largesmoke"), world.effects.subList(0, 2));
		assertEquals(9, world.effects.size());
	}

	@Test
	public void connectsToOtherElectricRailsAndTheSideBelowOnly()
	{
		TileEntityElectricRail track = joined(world, 0);
		world.setBlock(1, 64, 0, ElectricRails.trackAdvanced, 0);
		aqp rail = world.tile(1, 64, 0), machine = new aqp();
		// Another electric rail is accepted from and emitted to on a side, here XP.
		assertTrue(track.acceptsEnergyFrom(rail, Direction.XP) && track.emitsEnergyTo(rail, Direction.XP));
		assertTrue(track.acceptsEnergyFrom(machine, Direction.YN) && track.emitsEnergyTo(machine, Direction.YN));
		// A plain tile entity connects only from below, not at the side or above.
		assertFalse(track.acceptsEnergyFrom(machine, Direction.XP) || track.emitsEnergyTo(machine, Direction.YP));
		// The track does not count itself as a neighbouring rail.
		assertFalse(track.acceptsEnergyFrom(track, Direction.XP) || track.emitsEnergyTo(track, Direction.XP));
	}

	@Test
	public void joinsTheEnergyNetOnTheFirstTickAndLeavesOnce()
	{
		TileEntityElectricRail track = joined(world, 0);
		// A second tick must not request the initial data again.
		world.tick();
		assertEquals(Arrays.asList("initial data"), NetworkHelper.sent);
		assertSame(track, ((EnergyTileLoadEvent) events.get(0)).energyTile);
		track.w_();
		// After both invalidation and chunk unload, only one unload event is expected.
		track.onChunkUnload();
		assertSame(track, ((EnergyTileUnloadEvent) events.get(1)).energyTile);
		assertEquals(2, events.size());
		// A track in a new server world, unloaded without being invalidated, still leaves the net:
		// its load event is index 2 and its unload event index 3.
		joined(new aab(false), 0).onChunkUnload();
		assertTrue(events.get(3) instanceof EnergyTileUnloadEvent);
	}

	@Test
	public void movingCartGainsAlongItsMotionForOneEnergy()
	{
		TileEntityElectricRail track = charged(world, 1);
		ri cart = on(world, new ri(world, 0.5, 64, 0.5));
		cart.x = -0.3;
		cart.z = 0.4;
		world.tick();
		// Each motion component grows by 12% for one energy: −0.3 × 1.12 = −0.336 and 0.4 × 1.12 =
		// 0.448.
		assertEquals(-0.336, cart.x, 1e-9);
		assertEquals(0.448, cart.z, 1e-9);
		assertEquals(19, track.energy);
	}

	/** A standing cart's motion x and z and the energy left after a tick, with a solid block at dx, dz. */
	private static double[] push(int meta, int dx, int dz)
	{
		// A fresh server world for each call, so no block, track or cart carries over and no
		// sparks are made.
		aab world = new aab(false);
		// Any block that is not a rail counts as solid in the stub world.
		world.setBlock(dx, 64, dz, new apa(1), 0);
		TileEntityElectricRail track = charged(world, meta);
		ri cart = on(world, new ri(world, 0.5, 64, 0.5));
		world.tick();
		return new double[] {cart.x, cart.z, track.energy};
	}

	@Test
	public void standingCartOnAStraightRailIsPushedAwayFromASolidBlock()
	{
		// A standing cart is pushed 0.02 away from a solid block at either end of the rail for one
		// energy. With metadata 1 the ends lie along x, and with metadata 0 along z.
		assertArrayEquals(new double[] {0.02, 0, 19}, push(1, -1, 0), 0);
		assertArrayEquals(new double[] {-0.02, 0, 19}, push(1, 1, 0), 0);
		assertArrayEquals(new double[] {0, 0.02, 19}, push(0, 0, -1), 0);
		assertArrayEquals(new double[] {0, -0.02, 19}, push(0, 0, 1), 0);
		// A block beside the rail, or metadata 2, gives no push and spends nothing.
		assertArrayEquals(new double[] {0, 0, 20}, push(0, 1, 0), 0);
		assertArrayEquals(new double[] {0, 0, 20}, push(2, -1, 0), 0);
	}

	@Test
	public void shockHitsOnTheBeatOffAnEmptyTrackHarderWhenWetAndSparesRiders()
	{
		TileEntityElectricRail track = joined(world, 0);
		ng mob = mobBeforeTheBeat(world);
		// Beat at 20 on an empty track: there is no energy, so the mob is not hurt.
		world.tick();
		track.injectEnergy(Direction.YN, 20);
		// With o set to a cart on the track, the beat at 40 also leaves health and energy
		// untouched.
		mob.o = on(world, new ri(world, 0.5, 64, 0.5));
		world.time = 39;
		world.tick();
		mob.o = null;
		world.time = 49;
		// Time 50 is off the beat, so nothing happens even with a charge.
		world.tick();
		assertEquals(20, mob.health);
		assertEquals(20, track.energy);
		world.time = 59;
		// The beat at 60 spends all 20 energy and takes 2 health, 20 → 18.
		world.tick();
		assertEquals(18, mob.health);
		assertEquals(0, track.energy);
		mob.wet = true;
		track.injectEnergy(Direction.YN, 20);
		world.time = 79;
		world.tick();
		// Wet, the beat at 80 takes twice as much, 18 → 14.
		assertEquals(14, mob.health);
	}

	@Test
	public void shockThrowsTwentySparksOnTheRailOnTheClientOnly()
	{
		charged(world, 0);
		mobBeforeTheBeat(world);
		world.tick();
		// One shock adds 20 particles to the client's list; the first sits at x 0.1875, z 0.5 of
		// the track block.
		assertEquals(20, sparks.size());
		assertEquals(0.1875, sparks.get(0).u, 1e-9);
		assertEquals(0.5, sparks.get(0).w, 1e-9);
		aab server = new aab(false);
		charged(server, 0);
		mobBeforeTheBeat(server);
		server.tick();
		// The list was not cleared, so a size still at 20 shows the server world added none.
		assertEquals(20, sparks.size());
	}

	/** The colour a spark is rendered in at this age. */
	private static float[] colour(EntitySparksFX spark, int age)
	{
		spark.f = age;
		bgd tessellator = new bgd();
		// The stub tessellator keeps only the last colour given, so this returns the colour the
		// render call set last.
		spark.a(tessellator, 0, 1, 0, 0, 0, 0);
		return tessellator.colour;
	}

	@Test
	public void sparkCoolsFromWhiteThroughYellowToDarkRedAndDimsToTheWorldsLight()
	{
		EntitySparksFX spark = new EntitySparksFX(world, 0.5, 64, 0.5, 0, 0, 0);
		// Fixed at 30 because the stub particle draws g at random from 4 to 11, and ages 10 and 24
		// are read against it.
		spark.g = 30;
		assertArrayEquals(new float[] {1, 1, 1, 1}, colour(spark, 0), 1e-6f);
		assertEquals(1, spark.c(0), 1e-6);
		// At age 0, c gives 1 and b gives 240 in each half of the packed value.
		assertEquals(240 << 16 | 240, spark.b(0));
		float[] yellow = colour(spark, 10);
		assertTrue(yellow[0] > 0.99 && yellow[1] > 0.99 && yellow[2] < 0.5);
		float[] darkRed = colour(spark, 24);
		assertTrue(darkRed[0] > 0.2 && darkRed[0] < 0.5 && darkRed[1] < 0.05 && darkRed[2] < 0.05);
		spark.f = 30;
		assertEquals(world.brightness, spark.c(0), 1e-6);
		// At age 30 both follow the world's brightness of 0.5: c gives 0.5 and b gives 240 × 0.5 =
		// 120 in each half.
		assertEquals(120 << 16 | 120, spark.b(0));
	}
}
