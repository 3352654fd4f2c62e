// Stand-in for Minecraft's PlacedFeature: a configured feature as a biome places it. The real game
// provides it.
package net.minecraft.world.level.levelgen.placement;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public record PlacedFeature(Holder<? extends ConfiguredFeature<?, ?>> feature) {
	public boolean place(WorldGenLevel level, Random random, BlockPos origin) {
		return feature.value().place(level, random, origin);
	}
}
