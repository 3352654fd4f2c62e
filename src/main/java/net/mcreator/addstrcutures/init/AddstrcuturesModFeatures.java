/*
 * Registers two dozen world-generation features under the addstrcutures namespace and adds their
 * placed forms to matching biomes as those biomes load. Each static field calls register. That
 * call stores the feature's decoration stage, biome set and placed-feature supplier in
 * FEATURE_REGISTRATIONS, and hands the feature supplier to the deferred register. Later,
 * addFeaturesToBiomes walks that list on each BiomeLoadingEvent. It appends every matching placed
 * feature to the biome's generation list for its stage. The placed-feature suppliers are read only
 * during biome loading, after the deferred register has had the chance to run the feature
 * suppliers.
 */
package net.mcreator.addstrcutures.init;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import net.mcreator.addstrcutures.world.features.ArbolcaidodeabedulFeature;
import net.mcreator.addstrcutures.world.features.ArbolcaidoderobleFeature;
import net.mcreator.addstrcutures.world.features.BastionancestralFeature;
import net.mcreator.addstrcutures.world.features.BibliotecaFeature;
import net.mcreator.addstrcutures.world.features.CasaenlajunglaFeature;
import net.mcreator.addstrcutures.world.features.CasamineraFeature;
import net.mcreator.addstrcutures.world.features.CementerioFeature;
import net.mcreator.addstrcutures.world.features.DeepFeature;
import net.mcreator.addstrcutures.world.features.EsfingeFeature;
import net.mcreator.addstrcutures.world.features.EstrcuturagolemdecobreFeature;
import net.mcreator.addstrcutures.world.features.FuentenaturalFeature;
import net.mcreator.addstrcutures.world.features.GRANPIRAMIDEMAYAFeature;
import net.mcreator.addstrcutures.world.features.MazmorraFeature;
import net.mcreator.addstrcutures.world.features.MegaspawnerFeature;
import net.mcreator.addstrcutures.world.features.MinimansionFeature;
import net.mcreator.addstrcutures.world.features.NetherhouseFeature;
import net.mcreator.addstrcutures.world.features.PiramideFeature;
import net.mcreator.addstrcutures.world.features.RuinasFeature;
import net.mcreator.addstrcutures.world.features.TemploFeature;
import net.mcreator.addstrcutures.world.features.TorredeenderFeature;
import net.mcreator.addstrcutures.world.features.TorredehieloFeature;
import net.mcreator.addstrcutures.world.features.TorredelfinalFeature;
import net.mcreator.addstrcutures.world.features.TorredelnetherFeature;
import net.mcreator.addstrcutures.world.features.TorredeprimarinaFeature;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * With no bus argument, the annotation subscribes the static handlers to the main Forge event bus,
 * which is where BiomeLoadingEvent is posted.
 */
@Mod.EventBusSubscriber
public class AddstrcuturesModFeatures {
	/**
	 * The suppliers handed to this register run when feature registration happens, not when this
	 * class initialises.
	 */
	public static final DeferredRegister<Feature<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.FEATURES, "addstrcutures");
	/**
	 * This must stay above the feature fields. Static initialisers run in source order, and each
	 * field's register call adds to this list, so moving it lower would leave it null during those
	 * calls. Entries follow field order, which is also the order in which features are appended
	 * within one stage.
	 */
	private static final List<FeatureRegistration> FEATURE_REGISTRATIONS = new ArrayList<>();
	/**
	 * Each field pairs a registry name with the class's feature factory and a record of stage,
	 * biome filter and a method reference to placedFeature. The method reference calls
	 * placedFeature each time get is used, so it sees the holder assigned later by feature()
	 * rather than the value held now.
	 */
	public static final RegistryObject<Feature<?>> MAZMORRA = register("mazmorra", MazmorraFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, MazmorraFeature.GENERATE_BIOMES, MazmorraFeature::placedFeature));
	public static final RegistryObject<Feature<?>> PIRAMIDE = register("piramide", PiramideFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, PiramideFeature.GENERATE_BIOMES, PiramideFeature::placedFeature));
	public static final RegistryObject<Feature<?>> TEMPLO = register("templo", TemploFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, TemploFeature.GENERATE_BIOMES, TemploFeature::placedFeature));
	public static final RegistryObject<Feature<?>> BASTIONANCESTRAL = register("bastionancestral", BastionancestralFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, BastionancestralFeature.GENERATE_BIOMES, BastionancestralFeature::placedFeature));
	public static final RegistryObject<Feature<?>> TORREDEENDER = register("torredeender", TorredeenderFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, TorredeenderFeature.GENERATE_BIOMES, TorredeenderFeature::placedFeature));
	/**
	 * UNDERGROUND_STRUCTURES sends this feature to a different per-stage list from the surface
	 * ones. Six of the 24 fields use it: this one, DEEP, CASAMINERA, MEGASPAWNER, FUENTENATURAL
	 * and ESTRCUTURAGOLEMDECOBRE.
	 */
	public static final RegistryObject<Feature<?>> RUINAS = register("ruinas", RuinasFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_STRUCTURES, RuinasFeature.GENERATE_BIOMES, RuinasFeature::placedFeature));
	public static final RegistryObject<Feature<?>> DEEP = register("deep", DeepFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_STRUCTURES, DeepFeature.GENERATE_BIOMES, DeepFeature::placedFeature));
	public static final RegistryObject<Feature<?>> CASAMINERA = register("casaminera", CasamineraFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_STRUCTURES, CasamineraFeature.GENERATE_BIOMES, CasamineraFeature::placedFeature));
	public static final RegistryObject<Feature<?>> CASAENLAJUNGLA = register("casaenlajungla", CasaenlajunglaFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, CasaenlajunglaFeature.GENERATE_BIOMES, CasaenlajunglaFeature::placedFeature));
	public static final RegistryObject<Feature<?>> NETHERHOUSE = register("netherhouse", NetherhouseFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, NetherhouseFeature.GENERATE_BIOMES, NetherhouseFeature::placedFeature));
	public static final RegistryObject<Feature<?>> MEGASPAWNER = register("megaspawner", MegaspawnerFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_STRUCTURES, MegaspawnerFeature.GENERATE_BIOMES, MegaspawnerFeature::placedFeature));
	public static final RegistryObject<Feature<?>> BIBLIOTECA = register("biblioteca", BibliotecaFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, BibliotecaFeature.GENERATE_BIOMES, BibliotecaFeature::placedFeature));
	public static final RegistryObject<Feature<?>> ESFINGE = register("esfinge", EsfingeFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, EsfingeFeature.GENERATE_BIOMES, EsfingeFeature::placedFeature));
	public static final RegistryObject<Feature<?>> TORREDEHIELO = register("torredehielo", TorredehieloFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, TorredehieloFeature.GENERATE_BIOMES, TorredehieloFeature::placedFeature));
	public static final RegistryObject<Feature<?>> FUENTENATURAL = register("fuentenatural", FuentenaturalFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_STRUCTURES, FuentenaturalFeature.GENERATE_BIOMES, FuentenaturalFeature::placedFeature));
	public static final RegistryObject<Feature<?>> MINIMANSION = register("minimansion", MinimansionFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, MinimansionFeature.GENERATE_BIOMES, MinimansionFeature::placedFeature));
	public static final RegistryObject<Feature<?>> ARBOLCAIDODEROBLE = register("arbolcaidoderoble", ArbolcaidoderobleFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, ArbolcaidoderobleFeature.GENERATE_BIOMES, ArbolcaidoderobleFeature::placedFeature));
	public static final RegistryObject<Feature<?>> ARBOLCAIDODEABEDUL = register("arbolcaidodeabedul", ArbolcaidodeabedulFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, ArbolcaidodeabedulFeature.GENERATE_BIOMES, ArbolcaidodeabedulFeature::placedFeature));
	public static final RegistryObject<Feature<?>> ESTRCUTURAGOLEMDECOBRE = register("estrcuturagolemdecobre", EstrcuturagolemdecobreFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_STRUCTURES, EstrcuturagolemdecobreFeature.GENERATE_BIOMES, EstrcuturagolemdecobreFeature::placedFeature));
	public static final RegistryObject<Feature<?>> GRANPIRAMIDEMAYA = register("granpiramidemaya", GRANPIRAMIDEMAYAFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, GRANPIRAMIDEMAYAFeature.GENERATE_BIOMES, GRANPIRAMIDEMAYAFeature::placedFeature));
	public static final RegistryObject<Feature<?>> TORREDEPRIMARINA = register("torredeprimarina", TorredeprimarinaFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, TorredeprimarinaFeature.GENERATE_BIOMES, TorredeprimarinaFeature::placedFeature));
	public static final RegistryObject<Feature<?>> CEMENTERIO = register("cementerio", CementerioFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, CementerioFeature.GENERATE_BIOMES, CementerioFeature::placedFeature));
	public static final RegistryObject<Feature<?>> TORREDELNETHER = register("torredelnether", TorredelnetherFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, TorredelnetherFeature.GENERATE_BIOMES, TorredelnetherFeature::placedFeature));
	public static final RegistryObject<Feature<?>> TORREDELFINAL = register("torredelfinal", TorredelfinalFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, TorredelfinalFeature.GENERATE_BIOMES, TorredelfinalFeature::placedFeature));

	/**
	 * Records the placement data at once but only queues the feature supplier. The list is
	 * therefore complete once the class is initialised, while the features themselves are created
	 * at registration time.
	 */
	private static RegistryObject<Feature<?>> register(String registryname, Supplier<Feature<?>> feature, FeatureRegistration featureRegistration) {
		FEATURE_REGISTRATIONS.add(featureRegistration);
		// The returned handle yields its feature only after the deferred register has populated
		// the feature registry.
		return REGISTRY.register(registryname, feature);
	}

	/**
	 * Runs once per biome load. For example, loading birch_forest appends only the registrations
	 * whose set contains that name or whose set is null.
	 */
	@SubscribeEvent
	public static void addFeaturesToBiomes(BiomeLoadingEvent event) {
		for (FeatureRegistration registration : FEATURE_REGISTRATIONS) {
			// A null biome set means every biome. Otherwise the biome name must match exactly, so
			// a set holding only birch_forest adds nothing to forest. get() runs here, so each
			// class's feature() must already have run. For the classes shown, placedFeature
			// returns null until then.
			if (registration.biomes() == null || registration.biomes().contains(event.getName()))
				event.getGeneration().getFeatures(registration.stage()).add(registration.placedFeature().get());
		}
	}

	/**
	 * Bundles where to add a feature (stage), in which biomes (null meaning all) and what to add
	 * (a lazy placed-feature supplier) during biome loading.
	 */
	private record FeatureRegistration(GenerationStep.Decoration stage, Set<ResourceLocation> biomes,
			Supplier<Holder<PlacedFeature>> placedFeature) {
	}
}
