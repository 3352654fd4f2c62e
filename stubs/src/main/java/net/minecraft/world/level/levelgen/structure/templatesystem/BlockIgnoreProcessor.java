// Stand-in for Minecraft's BlockIgnoreProcessor: f_74046_ is the one that skips structure blocks.
// The real game provides it.
package net.minecraft.world.level.levelgen.structure.templatesystem;

public class BlockIgnoreProcessor {
	public static final BlockIgnoreProcessor f_74046_ = new BlockIgnoreProcessor();
}
