// Stand-in for Minecraft's NoneFeatureConfiguration: a feature that takes no settings. The real
// game provides it.
package net.minecraft.world.level.levelgen.feature.configurations;

public class NoneFeatureConfiguration implements FeatureConfiguration {
	/**
	 * Stands where the game has this configuration's codec.
	 */
	public static final Class<NoneFeatureConfiguration> f_67815_ = NoneFeatureConfiguration.class;
}
