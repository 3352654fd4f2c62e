/*
 * Tests the mod's features through the server in net.minecraft.server.Main. loadMods runs once
 * before all tests, after which registration, biome loading and feature placement are checked.
 * features() is the table the registry and placement tests share. rolling() builds a Random that
 * forces each feature's chance roll while every other draw takes its highest value, which makes
 * offsets, mirror and rotation predictable. Each placement test builds a fresh ServerLevel and
 * reads its placements list to see what was placed.
 */
package net.mcreator.addstrcutures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

import net.mcreator.addstrcutures.world.features.ArbolcaidodeabedulFeature;
import net.mcreator.addstrcutures.world.features.ArbolcaidoderobleFeature;
import net.mcreator.addstrcutures.world.features.CasamineraFeature;
import net.mcreator.addstrcutures.world.features.DeepFeature;
import net.mcreator.addstrcutures.world.features.EstrcuturagolemdecobreFeature;
import net.mcreator.addstrcutures.world.features.FuentenaturalFeature;
import net.mcreator.addstrcutures.world.features.MazmorraFeature;
import net.mcreator.addstrcutures.world.features.MegaspawnerFeature;
import net.mcreator.addstrcutures.world.features.NetherhouseFeature;
import net.mcreator.addstrcutures.world.features.RuinasFeature;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureManager;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.registries.ForgeRegistries;

class AddstrcuturesModTest {
	/**
	 * Indexed by the dimension column of features(): 0, 1 and 2.
	 */
	private static final List<ResourceKey<Level>> DIMENSIONS = List.of(Level.f_46428_, Level.f_46429_, Level.f_46430_);
	/**
	 * Origin passed to every place call; the expected positions are worked out from it.
	 */
	private static final BlockPos ORIGIN = new BlockPos(32, 0, -48);

	/**
	 * Registry name, feature class, template and dimension (0 overworld, 1 the nether, 2 the end).
	 */
	static Stream<Object[]> features() {
		// The class column is joined with the package and "Feature" to load each class, so it must
		// match the class name's case, as in GRANPIRAMIDEMAYA; netherhouse and bastionancestral
		// both expect the bastionold template.
		return Stream.of(new Object[][] { { "mazmorra", "Mazmorra", "mazmorra", 0 }, { "piramide", "Piramide", "piramide", 0 },
				{ "templo", "Templo", "templo", 0 }, { "bastionancestral", "Bastionancestral", "bastionold", 1 },
				{ "torredeender", "Torredeender", "endertower", 2 }, { "ruinas", "Ruinas", "ruinas", 0 }, { "deep", "Deep", "deep", 0 },
				{ "casaminera", "Casaminera", "casaminera", 0 }, { "casaenlajungla", "Casaenlajungla", "casaenlajungla", 0 },
				{ "netherhouse", "Netherhouse", "bastionold", 1 }, { "megaspawner", "Megaspawner", "megaspawner", 0 },
				{ "biblioteca", "Biblioteca", "biblioteca", 0 }, { "esfinge", "Esfinge", "esfinge", 0 },
				{ "torredehielo", "Torredehielo", "torredehielo", 0 }, { "fuentenatural", "Fuentenatural", "fuentenatural", 0 },
				{ "minimansion", "Minimansion", "minimansion", 0 }, { "arbolcaidoderoble", "Arbolcaidoderoble", "roble", 0 },
				{ "arbolcaidodeabedul", "Arbolcaidodeabedul", "abedul", 0 },
				{ "estrcuturagolemdecobre", "Estrcuturagolemdecobre", "estrcuturagolemdecobre", 0 },
				{ "granpiramidemaya", "GRANPIRAMIDEMAYA", "maya", 0 }, { "torredeprimarina", "Torredeprimarina", "torredeprimarina", 0 },
				{ "cementerio", "Cementerio", "cementerio", 0 }, { "torredelnether", "Torredelnether", "torredelnether", 1 },
				{ "torredelfinal", "Torredelfinal", "torredelfinal", 2 } });
	}

	/**
	 * Answers the roll, nextInt(1000000), with the value given, and every other draw with its
	 * highest value.
	 */
	private static Random rolling(int roll) {
		return new Random() {
			@Override
			public int nextInt(int bound) {
				// Only the chance draw has bound 1000000; every other draw returns bound - 1, so
				// count is 1, both offsets are 15, the mirror index is 1 and the rotation index is
				// 2.
				return bound == 1000000 ? roll : bound - 1;
			}
		};
	}

	private static ServerLevel level(ResourceKey<Level> dimension, ClassLoader resources) {
		// Column heights come from Main.height, so the expected ground levels can be computed with
		// the same function.
		return new ServerLevel(dimension, new StructureManager(resources), Main::height);
	}

	@SuppressWarnings("unchecked")
	private static boolean place(Feature<?> feature, ServerLevel level, Random random) {
		return ((Feature<NoneFeatureConfiguration>) feature).m_142674_(new FeaturePlaceContext<>(level, random, ORIGIN));
	}

	@BeforeAll
	static void loadMod() throws Exception {
		// Registration must happen before any test reads ForgeRegistries or a feature's static
		// holders.
		Main.loadMods();
	}

	@Test
	void loadingRegistersEachFeatureAndSetsItsHolders() throws Exception {
		// The registry keys must equal the table's names exactly, so a registered feature missing
		// from the table, or a table row that was never registered, fails here.
		assertEquals(features().map(row -> new ResourceLocation("addstrcutures", (String) row[0])).collect(Collectors.toSet()),
				Set.copyOf(ForgeRegistries.FEATURES.getKeys()));
		for (Object[] row : features().toList()) {
			Class<?> type = Class.forName("net.mcreator.addstrcutures.world.features." + row[1] + "Feature");
			// get(null) reads the static field; assertSame requires the registry to hold that very
			// instance, not just an equal one.
			assertSame(type.getField("FEATURE").get(null), ForgeRegistries.FEATURES.getValue(new ResourceLocation("addstrcutures", (String) row[0])));
			assertNotNull(type.getField("PLACED_FEATURE").get(null), (String) row[0]);
		}
		// The registry object in AddstrcuturesModFeatures must resolve to the same instance.
		assertSame(MazmorraFeature.FEATURE, net.mcreator.addstrcutures.init.AddstrcuturesModFeatures.MAZMORRA.get());
	}

	@Test
	void biomeLoadingAddsTheFeaturesOfThatBiomeToTheirStages() {
		BiomeLoadingEvent birch = Main.loadBiome(new ResourceLocation("minecraft:birch_forest"));
		List<Holder<PlacedFeature>> surface = birch.getGeneration().getFeatures(GenerationStep.Decoration.SURFACE_STRUCTURES);
		assertTrue(surface.contains(ArbolcaidodeabedulFeature.PLACED_FEATURE));
		assertFalse(surface.contains(ArbolcaidoderobleFeature.PLACED_FEATURE));
		assertTrue(surface.contains(MazmorraFeature.PLACED_FEATURE));
		// Comparing lists also fixes the order and the exact set of underground features for
		// birch_forest.
		assertEquals(List.of(RuinasFeature.PLACED_FEATURE, DeepFeature.PLACED_FEATURE, CasamineraFeature.PLACED_FEATURE,
				MegaspawnerFeature.PLACED_FEATURE, FuentenaturalFeature.PLACED_FEATURE, EstrcuturagolemdecobreFeature.PLACED_FEATURE),
				birch.getGeneration().getFeatures(GenerationStep.Decoration.UNDERGROUND_STRUCTURES));
		List<Holder<PlacedFeature>> warped = Main.loadBiome(new ResourceLocation("minecraft:warped_forest")).getGeneration()
				.getFeatures(GenerationStep.Decoration.SURFACE_STRUCTURES);
		assertTrue(warped.contains(NetherhouseFeature.PLACED_FEATURE));
		assertFalse(warped.contains(ArbolcaidodeabedulFeature.PLACED_FEATURE));
	}

	@ParameterizedTest
	@MethodSource("features")
	void placesItsTemplateAtGroundOnlyInItsOwnDimension(String name, String type, String template, int dimension) {
		Feature<?> feature = ForgeRegistries.FEATURES.getValue(new ResourceLocation("addstrcutures", name));
		for (ResourceKey<Level> key : DIMENSIONS) {
			ServerLevel level = level(key, getClass().getClassLoader());
			// Only the row's own dimension may place; the other two must return false and record
			// nothing.
			boolean own = key == DIMENSIONS.get(dimension);
			assertEquals(own, place(feature, level, rolling(0)), key.toString());
			// Each dimension gets a fresh level, so the count for this single call is exactly 1 or
			// 0.
			assertEquals(own ? 1 : 0, level.placements.size(), key.toString());
		}
		ServerLevel level = level(DIMENSIONS.get(dimension), getClass().getClassLoader());
		place(feature, level, rolling(0));
		ServerLevel.Placement placed = level.placements.get(0);
		assertEquals(new ResourceLocation("addstrcutures", template), placed.template());
		// With offsets of 15 from (32, 0, -48) the column is x 47, z -33; Main.height gives 64 +
		// round(8 sin(47/24) + 8 cos(-33/24)) = 64 + round(8.96) = 73, so the expected position is
		// (47, 72, -33).
		assertEquals(new BlockPos(ORIGIN.x() + 15, Main.height(ORIGIN.x() + 15, ORIGIN.z() + 15) - 1, ORIGIN.z() + 15), placed.pos());
		// rolling makes the mirror draw return 1 and the rotation draw return 2, which select
		// these constants.
		assertEquals(Mirror.LEFT_RIGHT, placed.mirror());
		assertEquals(Rotation.CLOCKWISE_180, placed.rotation());
	}

	@Test
	void aRollPastTheChancePlacesNothing() {
		ServerLevel level = level(Level.f_46428_, getClass().getClassLoader());
		Feature<?> abedul = ForgeRegistries.FEATURES.getValue(new ResourceLocation("addstrcutures", "arbolcaidodeabedul"));
		// The boundary of this feature's chance lies between these two draws: 70000 places
		// nothing, while 69999 places.
		assertFalse(place(abedul, level, rolling(70000)));
		assertTrue(level.placements.isEmpty());
		assertTrue(place(abedul, level, rolling(69999)));
	}

	@Test
	void aMissingTemplatePlacesNothingAndIsLookedUpAgain(@TempDir Path resources) throws Exception {
		// The loader has a null parent, so templates are looked up only in the empty temporary
		// directory, and mazmorra is missing at first.
		ServerLevel level = level(Level.f_46428_, new URLClassLoader(new URL[] { resources.toUri().toURL() }, null));
		// A new instance rather than the registered one, so its template cache starts empty.
		MazmorraFeature feature = new MazmorraFeature();
		assertFalse(place(feature, level, rolling(0)));
		assertTrue(level.placements.isEmpty());
		Path template = resources.resolve("data/addstrcutures/structures/mazmorra.nbt");
		Files.createDirectories(template.getParent());
		// An empty file at the template path is enough for the test to expect a placement on the
		// next call with the same instance, which shows the failed lookup was not cached.
		Files.createFile(template);
		assertTrue(place(feature, level, rolling(0)));
		assertEquals(new ResourceLocation("addstrcutures", "mazmorra"), level.placements.get(0).template());
	}
}
