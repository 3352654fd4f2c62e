// Stand-in server: does the host's part for a Forge mod and no more. It loads the mod as Forge
// would, from META-INF/mods.toml and the mod's annotations, fires registration, loads one biome
// and generates chunks of one dimension, printing what the mod registered and placed. It knows
// none of the mod's names: it works from what the mod hands it. The real game is the host.
package net.minecraft.server;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.SplittableRandom;
import java.util.stream.Stream;

import org.tomlj.Toml;
import org.tomlj.TomlArray;

import io.github.classgraph.ClassGraph;
import io.github.classgraph.ClassInfo;
import io.github.classgraph.ScanResult;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureManager;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

public class Main {
	/**
	 * The game's event bus, where biome loading is posted.
	 */
	public static final IEventBus EVENT_BUS = new IEventBus();
	private static final String MODS_TOML = "META-INF/mods.toml";

	/**
	 * Arguments: dimension (overworld, the_nether, the_end), biome id, number of chunks, seed.
	 */
	public static void main(String[] args) throws Exception {
		if (args.length != 4) {
			System.err.println("usage: <overworld|the_nether|the_end> <biome id> <chunks> <seed>");
			System.exit(2);
		}
		ResourceKey<Level> dimension = Stream.of(Level.f_46428_, Level.f_46429_, Level.f_46430_)
				.filter(key -> key.location().path().equals(args[0])).findFirst()
				.orElseThrow(() -> new IllegalArgumentException("no dimension " + args[0]));
		int chunks = Integer.parseInt(args[2]);
		long seed = Long.parseLong(args[3]);
		loadMods();
		System.out.println("Registered features:");
		ForgeRegistries.FEATURES.getKeys().forEach(id -> System.out.println("  " + id));
		BiomeLoadingEvent biome = loadBiome(new ResourceLocation(args[1]));
		Map<String, Integer> counts = new LinkedHashMap<>();
		for (GenerationStep.Decoration stage : GenerationStep.Decoration.values()) {
			System.out.println("Placed features of " + biome.getName() + ", " + stage + ":");
			for (Holder<PlacedFeature> feature : biome.getGeneration().getFeatures(stage)) {
				System.out.println("  " + name(feature));
				counts.put(name(feature), 0);
			}
		}
		ServerLevel level = new ServerLevel(dimension, new StructureManager(Main.class.getClassLoader()), Main::height);
		int side = (int) Math.ceil(Math.sqrt(chunks));
		for (int chunk = 0; chunk < chunks; chunk++) {
			int chunkX = chunk % side - side / 2, chunkZ = chunk / side - side / 2;
			BlockPos corner = new BlockPos(chunkX * 16, 0, chunkZ * 16);
			Random random = new Random(new SplittableRandom(seed ^ ((long) chunkX << 32 | chunkZ & 0xFFFFFFFFL)).nextLong());
			for (GenerationStep.Decoration stage : GenerationStep.Decoration.values()) {
				for (Holder<PlacedFeature> feature : biome.getGeneration().getFeatures(stage)) {
					feature.value().place(level, random, corner);
					for (ServerLevel.Placement placed : level.placements) {
						System.out.println("placed " + name(feature) + " template " + placed.template() + " at " + placed.pos()
								+ " (ground height " + height(placed.pos().x(), placed.pos().z()) + ", chunk from " + corner.x() + " "
								+ corner.z() + ") " + placed.mirror() + " " + placed.rotation());
						counts.merge(name(feature), 1, Integer::sum);
					}
					level.placements.clear();
				}
			}
		}
		System.out.println("Placements in " + chunks + " chunks of " + dimension + ":");
		counts.forEach((feature, count) -> System.out.println("  " + feature + " " + count));
	}

	/**
	 * Reads mods.toml, constructs the @Mod class of each modId it names, puts the static
	 * @SubscribeEvent methods of the @Mod.EventBusSubscriber classes on the game's event bus, and
	 * fires registration on the mod event bus. Classes are found by their annotations in the mod's
	 * own files, those beside its mods.toml.
	 */
	public static void loadMods() throws Exception {
		URL modsToml = Main.class.getClassLoader().getResource(MODS_TOML);
		List<String> modIds = new ArrayList<>();
		try (InputStream in = modsToml.openStream()) {
			TomlArray mods = Toml.parse(in).getArray("mods");
			for (int i = 0; i < mods.size(); i++)
				modIds.add(mods.getTable(i).getString("modId"));
		}
		String modFiles = modsToml.toString().substring(0, modsToml.toString().length() - MODS_TOML.length());
		try (ScanResult scan = new ClassGraph().overrideClasspath(modFiles).enableAnnotationInfo().scan()) {
			for (ClassInfo info : scan.getClassesWithAnnotation(Mod.class.getName())) {
				Class<?> mod = Class.forName(info.getName());
				if (modIds.contains(mod.getAnnotation(Mod.class).value()))
					mod.getConstructor().newInstance();
			}
			for (ClassInfo info : scan.getClassesWithAnnotation(Mod.EventBusSubscriber.class.getName()))
				EVENT_BUS.register(Class.forName(info.getName()));
		}
		FMLJavaModLoadingContext.get().getModEventBus().post(new RegistryEvent.Register<>(ForgeRegistries.FEATURES));
	}

	public static BiomeLoadingEvent loadBiome(ResourceLocation name) {
		BiomeLoadingEvent event = new BiomeLoadingEvent(name);
		EVENT_BUS.post(event);
		return event;
	}

	/**
	 * Column heights rise and fall gently along x and z, from 48 to 80.
	 */
	public static int height(int x, int z) {
		return 64 + (int) Math.round(8 * Math.sin(x / 24.0) + 8 * Math.cos(z / 24.0));
	}

	private static String name(Holder<PlacedFeature> feature) {
		return PlacementUtils.PLACED_FEATURES.entrySet().stream().filter(entry -> entry.getValue() == feature)
				.map(Map.Entry::getKey).findFirst().orElseThrow();
	}
}
