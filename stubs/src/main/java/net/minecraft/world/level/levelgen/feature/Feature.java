// Stand-in for Minecraft's Feature: something a chunk's generation places. The real game provides it.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public abstract class Feature<FC extends FeatureConfiguration> {
	/**
	 * The game takes the configuration's codec here; this stand-in takes its class.
	 */
	protected Feature(Class<FC> configuration) {
	}

	/**
	 * Places the feature; true when something was placed.
	 */
	public abstract boolean m_142674_(FeaturePlaceContext<FC> context);
}
