// Stand-in for Minecraft's Heightmap: only the type this mod asks for. The real game provides it.
package net.minecraft.world.level.levelgen;

public class Heightmap {
	public enum Types {
		OCEAN_FLOOR_WG
	}
}
