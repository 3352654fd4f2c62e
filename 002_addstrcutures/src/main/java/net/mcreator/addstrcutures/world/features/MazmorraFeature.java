/*
 * Places the addstrcutures:mazmorra structure template as a rare world-generation feature in the
 * dimension with key Level.f_46428_. feature() creates the instance and its configured and placed
 * holders under addstrcutures:mazmorra and keeps them in statics for AddstrcuturesModFeatures.
 * Each place call checks the dimension, caches the template, rolls, and places it once at a random
 * column with random mirror and rotation.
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

public class MazmorraFeature extends Feature<NoneFeatureConfiguration> {
	public static MazmorraFeature FEATURE = null;
	public static Holder<ConfiguredFeature<NoneFeatureConfiguration, ?>> CONFIGURED_FEATURE = null;
	public static Holder<PlacedFeature> PLACED_FEATURE = null;

	/**
	 * Replaces all three statics with fresh objects on every call; placedFeature() reads
	 * PLACED_FEATURE, so it returns null before this runs.
	 */
	public static Feature<?> feature() {
		FEATURE = new MazmorraFeature();
		CONFIGURED_FEATURE = FeatureUtils.m_206488_("addstrcutures:mazmorra", FEATURE, FeatureConfiguration.f_67737_);
		PLACED_FEATURE = PlacementUtils.m_206509_("addstrcutures:mazmorra", CONFIGURED_FEATURE, List.of());
		return FEATURE;
	}

	public static Holder<PlacedFeature> placedFeature() {
		return PLACED_FEATURE;
	}

	/**
	 * No biome filter, so AddstrcuturesModFeatures adds it to all biomes and the dimension check
	 * in the place method decides.
	 */
	public static final Set<ResourceLocation> GENERATE_BIOMES = null;
	private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46428_);
	public MazmorraFeature() {
		super(NoneFeatureConfiguration.f_67815_);
	}
	private StructureTemplate template = null;

	@Override
	public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
		if (!generate_dimensions.contains(context.m_159774_().m_6018_().m_46472_()))
			return false;
		if (this.template == null)
			this.template = context.m_159774_().m_6018_().m_8875_().m_74341_(new ResourceLocation("addstrcutures", "mazmorra"));
		// A missing template stays null and is looked up again on the next call.
		if (this.template == null)
			return false;
		boolean anyPlaced = false;
		// Passes for rolls 1 to 200 out of 1000000, a 0.02% chance per call.
		if (context.m_159776_().nextInt(1000000) + 1 <= 200) {
			// One attempt only, since nextInt(1) is always 0.
			for (int i = 0, noSpawnAttempts = context.m_159776_().nextInt(1) + 1; i < noSpawnAttempts; i++) {
				int x = context.m_159777_().m_123341_() + context.m_159776_().nextInt(16);
				int z = context.m_159777_().m_123343_() + context.m_159776_().nextInt(16);
				// The origin sits one below the heightmap value, with no column scan: a height of
				// 70 puts the template at y 69.
				int y = context.m_159774_().m_6924_(Heightmap.Types.OCEAN_FLOOR_WG, x, z) - 1;
				BlockPos spawnTo = new BlockPos(x + 0, y + 0, z + 0);
				// anyPlaced, and so the return value, becomes true only when this placement call
				// returns true.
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
