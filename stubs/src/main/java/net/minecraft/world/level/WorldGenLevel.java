// Stand-in for Minecraft's WorldGenLevel: the level a feature places into. The real game provides it.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.levelgen.Heightmap;

public interface WorldGenLevel {
	ServerLevel m_6018_();

	/**
	 * The height of the column at x, z: the first free block above its topmost solid block, which
	 * in the nether is the roof.
	 */
	int m_6924_(Heightmap.Types type, int x, int z);

	/**
	 * True where the block at pos is air.
	 */
	boolean m_46859_(BlockPos pos);
}
