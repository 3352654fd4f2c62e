// Stand-in for Minecraft's ServerLevel: a dimension whose ground heights come from a formula (the
// nether's with a roof above them), and which records the templates placed into it instead of
// holding blocks. The real game provides it.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntBinaryOperator;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureManager;

public class ServerLevel extends Level implements WorldGenLevel {
	public final List<Placement> placements = new ArrayList<>();
	private final StructureManager structureManager;
	private final IntBinaryOperator heights;
	/**
	 * The nether's roof, solid from its underside to its top: as in the game, the world-gen
	 * heightmap of a nether column reports the first free block above it.
	 */
	private static final int NETHER_ROOF_UNDERSIDE = 100, NETHER_ROOF_TOP = 127;

	public ServerLevel(ResourceKey<Level> dimension, StructureManager structureManager, IntBinaryOperator heights) {
		super(dimension);
		this.structureManager = structureManager;
		this.heights = heights;
	}

	public ServerLevel m_6018_() {
		return this;
	}

	public int m_6924_(Heightmap.Types type, int x, int z) {
		return m_46472_() == f_46429_ ? NETHER_ROOF_TOP + 1 : heights.applyAsInt(x, z);
	}

	public boolean m_46859_(BlockPos pos) {
		if (m_46472_() == f_46429_ && pos.y() >= NETHER_ROOF_UNDERSIDE && pos.y() <= NETHER_ROOF_TOP)
			return false;
		return pos.y() >= heights.applyAsInt(pos.x(), pos.z());
	}

	public StructureManager m_8875_() {
		return structureManager;
	}

	public record Placement(ResourceLocation template, BlockPos pos, Mirror mirror, Rotation rotation) {
	}
}
