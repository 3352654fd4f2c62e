/*
 * Places the addstrcutures:bastionold template, the one BastionancestralFeature also uses, as a
 * world-generation feature limited to the warped_forest biome and the dimension key
 * Level.f_46429_. feature() builds the instance and its configured and placed holders named
 * addstrcutures:netherhouse and stores them in statics read through placedFeature(). A place call
 * checks the dimension, loads the template once, rolls a 1% chance, scans one random column down
 * to a ground height and places the template with random mirror and rotation.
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

public class NetherhouseFeature extends Feature<NoneFeatureConfiguration> {
	public static NetherhouseFeature FEATURE = null;
	public static Holder<ConfiguredFeature<NoneFeatureConfiguration, ?>> CONFIGURED_FEATURE = null;
	public static Holder<PlacedFeature> PLACED_FEATURE = null;

	/**
	 * Every call replaces the three statics, so placedFeature() returns the holder from the latest
	 * call, or null before the first.
	 */
	public static Feature<?> feature() {
		FEATURE = new NetherhouseFeature();
		CONFIGURED_FEATURE = FeatureUtils.m_206488_("addstrcutures:netherhouse", FEATURE, FeatureConfiguration.f_67737_);
		PLACED_FEATURE = PlacementUtils.m_206509_("addstrcutures:netherhouse", CONFIGURED_FEATURE, List.of());
		return FEATURE;
	}

	public static Holder<PlacedFeature> placedFeature() {
		return PLACED_FEATURE;
	}

	/**
	 * A ResourceLocation without a namespace gets minecraft's, so this matches
	 * minecraft:warped_forest; AddstrcuturesModFeatures adds the feature only to biomes with that
	 * name.
	 */
	public static final Set<ResourceLocation> GENERATE_BIOMES = Set.of(new ResourceLocation("warped_forest"));
	private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46429_);
	public NetherhouseFeature() {
		super(NoneFeatureConfiguration.f_67815_);
	}
	private StructureTemplate template = null;

	@Override
	public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
		if (!generate_dimensions.contains(context.m_159774_().m_6018_().m_46472_()))
			return false;
		if (this.template == null)
			this.template = context.m_159774_().m_6018_().m_8875_().m_74341_(new ResourceLocation("addstrcutures", "bastionold"));
		// Without the template nothing is placed; the field stays null and the lookup repeats on
		// the next call.
		if (this.template == null)
			return false;
		boolean anyPlaced = false;
		// Rolls 1 to 10000 out of 1000000 pass: a 1% chance, ten times BastionancestralFeature's
		// 0.1%.
		if (context.m_159776_().nextInt(1000000) + 1 <= 10000) {
			// nextInt(1) is always 0, giving one attempt.
			for (int i = 0, noSpawnAttempts = context.m_159776_().nextInt(1) + 1; i < noSpawnAttempts; i++) {
				int x = context.m_159777_().m_123341_() + context.m_159776_().nextInt(16);
				int z = context.m_159777_().m_123343_() + context.m_159776_().nextInt(16);
				// Below the nether's roof, which the ocean-floor heightmap finds, down to the top block of
				// the ground at the chosen column.
				int y = context.m_159774_().m_6924_(Heightmap.Types.OCEAN_FLOOR_WG, x, z) - 1;
				// The y > 0 checks end both scans at y 0, and the template is placed there if
				// neither scan meets its stopping condition.
				while (y > 0 && !context.m_159774_().m_46859_(new BlockPos(x, y, z)))
					y--;
				while (y > 0 && context.m_159774_().m_46859_(new BlockPos(x, y, z)))
					y--;
				BlockPos spawnTo = new BlockPos(x + 0, y + 0, z + 0);
				// Mirror comes from the first two enum values and rotation from the first three;
				// the return value is true only when this placement succeeds.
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
