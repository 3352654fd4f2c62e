// Stand-in for Minecraft's Rotation, with the game's values in order. The real game provides it.
package net.minecraft.world.level.block;

public enum Rotation {
	NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90
}
