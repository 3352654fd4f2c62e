// Stand-in for Forge's ForgeRegistries: only the registry this mod uses. Forge provides it.
package net.minecraftforge.registries;

import net.minecraft.world.level.levelgen.feature.Feature;

public class ForgeRegistries {
	public static final IForgeRegistry<Feature<?>> FEATURES = new IForgeRegistry<>();
}
