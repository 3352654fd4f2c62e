/*
 * Pastes the addstrcutures:biblioteca template as a rare world-generation feature, only in the
 * dimension whose key is Level.f_46428_. feature() builds the feature together with configured and
 * placed holders named addstrcutures:biblioteca and stores them for placedFeature(), which
 * AddstrcuturesModFeatures reads when biomes load. A place call filters by dimension, fetches the
 * template once, rolls, and then makes one placement at a random spot in a 16 by 16 area offset
 * from the context position.
 */
package net.mcreator.addstrcutures.world.features;

import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.data.worldgen.features.FeatureUtils;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockIgnoreProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

public class BibliotecaFeature extends Feature<NoneFeatureConfiguration> {
	public static BibliotecaFeature FEATURE = null;
	public static Holder<ConfiguredFeature<NoneFeatureConfiguration, ?>> CONFIGURED_FEATURE = null;
	public static Holder<PlacedFeature> PLACED_FEATURE = null;

	/**
	 * Makes a new feature each time and points all three statics at the newest objects; the placed
	 * holder gets an empty modifier list.
	 */
	public static Feature<?> feature() {
		FEATURE = new BibliotecaFeature();
		CONFIGURED_FEATURE = FeatureUtils.m_206488_("addstrcutures:biblioteca", FEATURE, FeatureConfiguration.f_67737_);
		PLACED_FEATURE = PlacementUtils.m_206509_("addstrcutures:biblioteca", CONFIGURED_FEATURE, List.of());
		return FEATURE;
	}

	public static Holder<PlacedFeature> placedFeature() {
		return PLACED_FEATURE;
	}

	/**
	 * Null: the feature is added to every biome.
	 */
	public static final Set<ResourceLocation> GENERATE_BIOMES = null;
	private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46428_);
	public BibliotecaFeature() {
		super(NoneFeatureConfiguration.f_67815_);
	}
	/**
	 * Cached per instance; while the lookup fails it stays null and is fetched again on the next
	 * call.
	 */
	private StructureTemplate template = null;

	@Override
	public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
		if (!generate_dimensions.contains(context.m_159774_().m_6018_().m_46472_()))
			return false;
		if (this.template == null)
			this.template = context.m_159774_().m_6018_().m_8875_().m_74341_(new ResourceLocation("addstrcutures", "biblioteca"));
		if (this.template == null)
			return false;
		boolean anyPlaced = false;
		// Rolls 1 to 500 out of 1 to 1000000 pass, so each call has a 0.05% chance.
		if (context.m_159776_().nextInt(1000000) + 1 <= 500) {
			for (int i = 0, noSpawnAttempts = context.m_159776_().nextInt(1) + 1; i < noSpawnAttempts; i++) {
				int x = context.m_159777_().m_123341_() + context.m_159776_().nextInt(16);
				int z = context.m_159777_().m_123343_() + context.m_159776_().nextInt(16);
				// One below the ocean-floor heightmap; a value of 80 puts the origin at y 79.
				int y = context.m_159774_().m_6924_(Heightmap.Types.OCEAN_FLOOR_WG, x, z) - 1;
				BlockPos spawnTo = new BlockPos(x + 0, y + 0, z + 0);
				// The placement result sets anyPlaced, so false comes back if the single attempt
				// is refused.
				if (this.template.m_74536_(context.m_159774_(), spawnTo, spawnTo,
						new StructurePlaceSettings().m_74377_(Mirror.values()[context.m_159776_().nextInt(2)])
								.m_74379_(Rotation.values()[context.m_159776_().nextInt(3)]).m_74390_(context.m_159776_())
								.m_74383_(BlockIgnoreProcessor.f_74046_).m_74392_(false),
						context.m_159776_(), 2))
					anyPlaced = true;
			}
		}
		return anyPlaced;
	}
}
