/*
 * Places the addstrcutures:bastionold structure template as a rare world-generation feature in the
 * dimension with key Level.f_46429_. feature() builds the instance and its configured and placed
 * holders and keeps them in statics that AddstrcuturesModFeatures registers and reads at biome
 * load. Each place call checks the dimension, loads the template once, rolls the chance, scans one
 * random column for a ground height and places the template with random mirror and rotation.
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

public class BastionancestralFeature extends Feature<NoneFeatureConfiguration> {
	public static BastionancestralFeature FEATURE = null;
	public static Holder<ConfiguredFeature<NoneFeatureConfiguration, ?>> CONFIGURED_FEATURE = null;
	public static Holder<PlacedFeature> PLACED_FEATURE = null;

	/**
	 * Each call makes a new instance and replaces all three statics, so the holders registered as
	 * addstrcutures:bastionancestral wrap the instance returned to the registry. The empty
	 * modifier list leaves spreading to the roll and random offsets in the place method.
	 */
	public static Feature<?> feature() {
		FEATURE = new BastionancestralFeature();
		CONFIGURED_FEATURE = FeatureUtils.m_206488_("addstrcutures:bastionancestral", FEATURE, FeatureConfiguration.f_67737_);
		PLACED_FEATURE = PlacementUtils.m_206509_("addstrcutures:bastionancestral", CONFIGURED_FEATURE, List.of());
		return FEATURE;
	}

	public static Holder<PlacedFeature> placedFeature() {
		return PLACED_FEATURE;
	}

	/**
	 * Null means no biome filter: the feature goes into every biome and only the dimension check
	 * limits it.
	 */
	public static final Set<ResourceLocation> GENERATE_BIOMES = null;
	private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46429_);
	public BastionancestralFeature() {
		super(NoneFeatureConfiguration.f_67815_);
	}
	/**
	 * Kept after the first successful lookup; a failed lookup leaves it null, so the call returns
	 * false and the next call tries again.
	 */
	private StructureTemplate template = null;

	@Override
	public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
		if (!generate_dimensions.contains(context.m_159774_().m_6018_().m_46472_()))
			return false;
		if (this.template == null)
			this.template = context.m_159774_().m_6018_().m_8875_().m_74341_(new ResourceLocation("addstrcutures", "bastionold"));
		if (this.template == null)
			return false;
		boolean anyPlaced = false;
		// nextInt(1000000) + 1 ranges over 1 to 1000000 and values up to 1000 pass, so each call
		// has a 0.1% chance.
		if (context.m_159776_().nextInt(1000000) + 1 <= 1000) {
			// nextInt(1) is always 0, so there is exactly one attempt.
			for (int i = 0, noSpawnAttempts = context.m_159776_().nextInt(1) + 1; i < noSpawnAttempts; i++) {
				int x = context.m_159777_().m_123341_() + context.m_159776_().nextInt(16);
				int z = context.m_159777_().m_123343_() + context.m_159776_().nextInt(16);
				// The ocean-floor heightmap finds the nether's roof, so it goes down through the roof,
				// then through the air below it, to the top block of the ground: the template's base
				// sits one block into the ground.
				int y = context.m_159774_().m_6924_(Heightmap.Types.OCEAN_FLOOR_WG, x, z) - 1;
				// Both scans stop at y 0; a column that never meets a loop's condition ends there
				// and the template is still placed at that height.
				while (y > 0 && !context.m_159774_().m_46859_(new BlockPos(x, y, z)))
					y--;
				while (y > 0 && context.m_159774_().m_46859_(new BlockPos(x, y, z)))
					y--;
				BlockPos spawnTo = new BlockPos(x + 0, y + 0, z + 0);
				// Mirror and rotation are picked by index from the first two and first three enum
				// values; the method returns true only when this placement call does.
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
