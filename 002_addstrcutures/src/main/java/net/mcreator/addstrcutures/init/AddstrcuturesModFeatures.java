/*
 * Registers twelve world-generation features with Forge and, as each biome loads, adds their
 * placed forms to that biome's generation settings. Each public field calls register, which
 * appends a FeatureRegistration to a shared list and passes the feature supplier to the deferred
 * register. The registration holds the generation step, the biome filter and a placed-feature
 * supplier. addFeaturesToBiomes walks that list on every BiomeLoadingEvent. In the feature classes
 * shown here, placedFeature returns a static that feature() fills in, so it yields a holder only
 * once the registry has called the feature supplier.
 */
package net.mcreator.addstrcutures.init;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import net.mcreator.addstrcutures.world.features.BastionancestralFeature;
import net.mcreator.addstrcutures.world.features.BibliotecaFeature;
import net.mcreator.addstrcutures.world.features.CasaenlajunglaFeature;
import net.mcreator.addstrcutures.world.features.CasamineraFeature;
import net.mcreator.addstrcutures.world.features.DeepFeature;
import net.mcreator.addstrcutures.world.features.MazmorraFeature;
import net.mcreator.addstrcutures.world.features.MegaspawnerFeature;
import net.mcreator.addstrcutures.world.features.NetherhouseFeature;
import net.mcreator.addstrcutures.world.features.PiramideFeature;
import net.mcreator.addstrcutures.world.features.RuinasFeature;
import net.mcreator.addstrcutures.world.features.TemploFeature;
import net.mcreator.addstrcutures.world.features.TorredeenderFeature;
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
 * Given no bus argument, the subscriber puts the static addFeaturesToBiomes on Forge's main event
 * bus, where BiomeLoadingEvent is posted.
 */
@Mod.EventBusSubscriber
public class AddstrcuturesModFeatures {
	/**
	 * Suppliers handed to this register run when Forge registers features, not at class load, so
	 * the feature classes' statics stay null until then.
	 */
	public static final DeferredRegister<Feature<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.FEATURES, "addstrcutures");
	/**
	 * Must stay declared above the RegistryObject fields: static initializers run top to bottom,
	 * and each register call below appends here, so a later declaration would leave the list null
	 * at that point.
	 */
	private static final List<FeatureRegistration> FEATURE_REGISTRATIONS = new ArrayList<>();
	public static final RegistryObject<Feature<?>> MAZMORRA = register("mazmorra", MazmorraFeature::feature, new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, MazmorraFeature.GENERATE_BIOMES, MazmorraFeature::placedFeature));
	public static final RegistryObject<Feature<?>> PIRAMIDE = register("piramide", PiramideFeature::feature, new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, PiramideFeature.GENERATE_BIOMES, PiramideFeature::placedFeature));
	public static final RegistryObject<Feature<?>> TEMPLO = register("templo", TemploFeature::feature, new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, TemploFeature.GENERATE_BIOMES, TemploFeature::placedFeature));
	public static final RegistryObject<Feature<?>> BASTIONANCESTRAL = register("bastionancestral", BastionancestralFeature::feature, new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, BastionancestralFeature.GENERATE_BIOMES, BastionancestralFeature::placedFeature));
	public static final RegistryObject<Feature<?>> TORREDEENDER = register("torredeender", TorredeenderFeature::feature, new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, TorredeenderFeature.GENERATE_BIOMES, TorredeenderFeature::placedFeature));
	/**
	 * The stage chooses which of the biome's feature lists gets the placed feature: ruinas, deep,
	 * casaminera and megaspawner go into the underground-structures step, the other eight into the
	 * surface-structures step.
	 */
	public static final RegistryObject<Feature<?>> RUINAS = register("ruinas", RuinasFeature::feature, new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_STRUCTURES, RuinasFeature.GENERATE_BIOMES, RuinasFeature::placedFeature));
	public static final RegistryObject<Feature<?>> DEEP = register("deep", DeepFeature::feature, new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_STRUCTURES, DeepFeature.GENERATE_BIOMES, DeepFeature::placedFeature));
	public static final RegistryObject<Feature<?>> CASAMINERA = register("casaminera", CasamineraFeature::feature, new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_STRUCTURES, CasamineraFeature.GENERATE_BIOMES, CasamineraFeature::placedFeature));
	public static final RegistryObject<Feature<?>> CASAENLAJUNGLA = register("casaenlajungla", CasaenlajunglaFeature::feature, new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, CasaenlajunglaFeature.GENERATE_BIOMES, CasaenlajunglaFeature::placedFeature));
	public static final RegistryObject<Feature<?>> NETHERHOUSE = register("netherhouse", NetherhouseFeature::feature, new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, NetherhouseFeature.GENERATE_BIOMES, NetherhouseFeature::placedFeature));
	public static final RegistryObject<Feature<?>> MEGASPAWNER = register("megaspawner", MegaspawnerFeature::feature, new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_STRUCTURES, MegaspawnerFeature.GENERATE_BIOMES, MegaspawnerFeature::placedFeature));
	public static final RegistryObject<Feature<?>> BIBLIOTECA = register("biblioteca", BibliotecaFeature::feature, new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, BibliotecaFeature.GENERATE_BIOMES, BibliotecaFeature::placedFeature));

	/**
	 * Adds the registration before registering the supplier, so the list keeps field order; the
	 * returned RegistryObject resolves to the feature only after registration.
	 */
	private static RegistryObject<Feature<?>> register(String registryname, Supplier<Feature<?>> feature, FeatureRegistration featureRegistration) {
		FEATURE_REGISTRATIONS.add(featureRegistration);
		return REGISTRY.register(registryname, feature);
	}

	@SubscribeEvent
	public static void addFeaturesToBiomes(BiomeLoadingEvent event) {
		// Runs once per loading biome. A null biome set adds the feature to every biome, including
		// biomes of dimensions its own check later rejects; otherwise only exact name matches get
		// it, so NETHERHOUSE, whose set holds minecraft:warped_forest, goes into that one biome.
		for (FeatureRegistration registration : FEATURE_REGISTRATIONS) {
			if (registration.biomes() == null || registration.biomes().contains(event.getName()))
				event.getGeneration().getFeatures(registration.stage()).add(registration.placedFeature().get());
		}
	}

	/**
	 * Per-feature data used only when biomes load; the placed feature is a supplier so the holder
	 * is read at that time rather than at class load, when it is still null.
	 */
	private record FeatureRegistration(GenerationStep.Decoration stage, Set<ResourceLocation> biomes,
			Supplier<Holder<PlacedFeature>> placedFeature) {
	}
}
