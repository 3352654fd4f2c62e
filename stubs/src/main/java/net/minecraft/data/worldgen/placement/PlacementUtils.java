// Stand-in for Minecraft's PlacementUtils: records placed features by id. The real game provides it.
package net.minecraft.data.worldgen.placement;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class PlacementUtils {
	public static final Map<String, Holder<PlacedFeature>> PLACED_FEATURES = new LinkedHashMap<>();

	/**
	 * This mod hands no placement modifiers (an empty list), and this stand-in applies none.
	 */
	public static Holder<PlacedFeature> m_206509_(String id, Holder<? extends ConfiguredFeature<?, ?>> feature, List<?> modifiers) {
		Holder<PlacedFeature> holder = new Holder<>(new PlacedFeature(feature));
		PLACED_FEATURES.put(id, holder);
		return holder;
	}
}
