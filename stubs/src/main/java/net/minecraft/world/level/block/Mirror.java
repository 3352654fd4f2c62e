// Stand-in for Minecraft's Mirror, with the game's values in order. The real game provides it.
package net.minecraft.world.level.block;

public enum Mirror {
	NONE, LEFT_RIGHT, FRONT_BACK
}
