// Stand-in for Minecraft's GenerationStep: the two stages this mod uses, in the game's order. The
// real game provides it.
package net.minecraft.world.level.levelgen;

public class GenerationStep {
	public enum Decoration {
		UNDERGROUND_STRUCTURES, SURFACE_STRUCTURES
	}
}
