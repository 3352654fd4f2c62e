/*
 * Places one structure template, looked up by name, at a random spot in about 7% of calls, and
 * exposes itself as a configured and placed feature. feature() builds the instance and both
 * holders, and placedFeature() hands out the placed holder. m_142674_ runs the dimension check,
 * template lookup, chance roll and placement.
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

public class ArbolcaidodeabedulFeature extends Feature<NoneFeatureConfiguration> {
	/**
	 * These three statics stay null until feature() runs, and each call replaces all three with
	 * new objects.
	 */
	public static ArbolcaidodeabedulFeature FEATURE = null;
	public static Holder<ConfiguredFeature<NoneFeatureConfiguration, ?>> CONFIGURED_FEATURE = null;
	public static Holder<PlacedFeature> PLACED_FEATURE = null;

	public static Feature<?> feature() {
		FEATURE = new ArbolcaidodeabedulFeature();
		// Both holders share this id. The placed holder gets an empty modifier list, so the
		// chance, count and position are all chosen inside m_142674_.
		CONFIGURED_FEATURE = FeatureUtils.m_206488_("addstrcutures:arbolcaidodeabedul", FEATURE, FeatureConfiguration.f_67737_);
		PLACED_FEATURE = PlacementUtils.m_206509_("addstrcutures:arbolcaidodeabedul", CONFIGURED_FEATURE, List.of());
		return FEATURE;
	}

	public static Holder<PlacedFeature> placedFeature() {
		// Returns null if feature() has not run yet.
		return PLACED_FEATURE;
	}

	/**
	 * The biome-loading handler matches this set exactly, so only birch_forest gets this feature.
	 */
	public static final Set<ResourceLocation> GENERATE_BIOMES = Set.of(new ResourceLocation("birch_forest"));
	private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46428_);
	/**
	 * Cached per instance after the first lookup that finds the template. A lookup that comes back
	 * null leaves the field null, and the lookup is retried on the next call.
	 */
	private StructureTemplate template = null;

	public ArbolcaidodeabedulFeature() {
		super(NoneFeatureConfiguration.f_67815_);
	}

	public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
		// Rejects any level whose key is not in generate_dimensions before the template is
		// touched.
		if (!this.generate_dimensions.contains(context.m_159774_().m_6018_().m_46472_()))
			return false;
		if (this.template == null)
			this.template = context.m_159774_().m_6018_().m_8875_()
					.m_74341_(new ResourceLocation("addstrcutures", "abedul"));
		if (this.template == null)
			return false;
		boolean anyPlaced = false;
		// 7% chance per chunk
		if (context.m_159776_().nextInt(1000000) + 1 <= 70000) {
			// nextInt(1) is always 0, so count is always 1 and the loop makes a single attempt.
			int count = context.m_159776_().nextInt(1) + 1;
			for (int attempt = 0; attempt < count; attempt++) {
				// x and z are each the context position plus 0 to 15, so a position x of 32 gives
				// an x from 32 to 47.
				int x = context.m_159777_().m_123341_() + context.m_159776_().nextInt(16);
				int z = context.m_159777_().m_123343_() + context.m_159776_().nextInt(16);
				// One block below the OCEAN_FLOOR_WG height at this x and z.
				int y = context.m_159774_().m_6924_(Heightmap.Types.OCEAN_FLOOR_WG, x, z) - 1;
				BlockPos spawnTo = new BlockPos(x + 0, y + 0, z + 0);
				// Mirror is drawn from the first two enum constants and rotation from the first
				// three. The same position is passed for both position arguments.
				if (this.template.m_74536_(context.m_159774_(), spawnTo, spawnTo,
						new StructurePlaceSettings().m_74377_(Mirror.values()[context.m_159776_().nextInt(2)])
								.m_74379_(Rotation.values()[context.m_159776_().nextInt(3)]).m_74390_(context.m_159776_())
								.m_74383_(BlockIgnoreProcessor.f_74046_).m_74392_(false),
						context.m_159776_(), 2)) {
					anyPlaced = true;
				}
			}
		}
		// False if the dimension check, the template lookup, the chance roll or the placement
		// fails.
		return anyPlaced;
	}
}
