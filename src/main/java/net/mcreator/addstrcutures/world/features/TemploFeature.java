/*
 * Places the structure template addstrcutures:templo as a world-generation feature. feature()
 * creates the single instance and registers its configured and placed forms, and placedFeature()
 * hands the placed form out afterwards. Each call of m_142674_ checks the dimension and fetches
 * the template once, caching it in the instance. It then rolls a 500-in-a-million chance and, on
 * success, stamps one copy in a random column offset 0 to 15 from the context position, one block
 * below the ocean-floor heightmap, with a random mirror and rotation.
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

public class TemploFeature extends Feature<NoneFeatureConfiguration> {
	/**
	 * This stays null until feature() runs; CONFIGURED_FEATURE and PLACED_FEATURE are filled in
	 * that same call, so all three stay null if it never runs.
	 */
	public static TemploFeature FEATURE = null;
	public static Holder<ConfiguredFeature<NoneFeatureConfiguration, ?>> CONFIGURED_FEATURE = null;
	public static Holder<PlacedFeature> PLACED_FEATURE = null;

	public static Feature<?> feature() {
		FEATURE = new TemploFeature();
		// The configured and placed holders share the id addstrcutures:templo, and the placed one
		// gets an empty modifier list, so this code adds no placement rules.
		CONFIGURED_FEATURE = FeatureUtils.m_206488_("addstrcutures:templo", FEATURE, FeatureConfiguration.f_67737_);
		PLACED_FEATURE = PlacementUtils.m_206509_("addstrcutures:templo", CONFIGURED_FEATURE, List.of());
		return FEATURE;
	}

	/**
	 * Returns null if it is called before feature().
	 */
	public static Holder<PlacedFeature> placedFeature() {
		return PLACED_FEATURE;
	}

	public static final Set<ResourceLocation> GENERATE_BIOMES = null;
	private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46428_);
	/**
	 * Fetched on the first placement attempt in an accepted dimension and reused by every later
	 * call on this instance.
	 */
	private StructureTemplate template = null;

	public TemploFeature() {
		super(NoneFeatureConfiguration.f_67815_);
	}

	public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
		// The dimension key reached through the context must be in generate_dimensions; any other
		// level returns false before the template is fetched.
		if (!this.generate_dimensions.contains(context.m_159774_().m_6018_().m_46472_()))
			return false;
		if (this.template == null)
			this.template = context.m_159774_().m_6018_().m_8875_()
					.m_74341_(new ResourceLocation("addstrcutures", "templo"));
		// A failed lookup leaves the field null, so the next call tries the lookup again.
		if (this.template == null)
			return false;
		boolean anyPlaced = false;
		// rare spawn chance, out of 1,000,000
		if (context.m_159776_().nextInt(1000000) + 1 <= 500) {
			// nextInt(1) is always 0, so count is always 1 and the loop body runs once.
			int count = context.m_159776_().nextInt(1) + 1;
			for (int i = 0; i < count; i++) {
				// Adds 0 to 15 to the position's coordinate; for example, an origin x of 32 gives
				// an x from 32 to 47.
				int x = context.m_159777_().m_123341_() + context.m_159776_().nextInt(16);
				int z = context.m_159777_().m_123343_() + context.m_159776_().nextInt(16);
				// Taking one off the heightmap value sinks the template's anchor one block into
				// the surface.
				int y = context.m_159774_().m_6924_(Heightmap.Types.OCEAN_FLOOR_WG, x, z) - 1;
				BlockPos spawnTo = new BlockPos(x + 0, y + 0, z + 0);
				// The Mirror index is 0 or 1 and the Rotation index 0 to 2. Any true result from
				// placement marks this call as successful.
				if (this.template.m_74536_(context.m_159774_(), spawnTo, spawnTo,
						new StructurePlaceSettings().m_74377_(Mirror.values()[context.m_159776_().nextInt(2)])
								.m_74379_(Rotation.values()[context.m_159776_().nextInt(3)]).m_74390_(context.m_159776_())
								.m_74383_(BlockIgnoreProcessor.f_74046_).m_74392_(false),
						context.m_159776_(), 2))
					anyPlaced = true;
			}
		}
		// False when the roll fails or the placement call returns false.
		return anyPlaced;
	}
}
