// Stand-in for Minecraft's ServerLevel: a dimension whose column heights come from a formula, and
// which records the templates placed into it instead of holding blocks. The real game provides it.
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

	public ServerLevel(ResourceKey<Level> dimension, StructureManager structureManager, IntBinaryOperator heights) {
		super(dimension);
		this.structureManager = structureManager;
		this.heights = heights;
	}

	public ServerLevel m_6018_() {
		return this;
	}

	public int m_6924_(Heightmap.Types type, int x, int z) {
		return heights.applyAsInt(x, z);
	}

	public StructureManager m_8875_() {
		return structureManager;
	}

	public record Placement(ResourceLocation template, BlockPos pos, Mirror mirror, Rotation rotation) {
	}
}
