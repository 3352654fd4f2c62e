// Stand-in for Minecraft's BlockPos: only what this mod and the stand-in server call. The real game provides it.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
	public int m_123341_() {
		return x;
	}

	public int m_123343_() {
		return z;
	}

	@Override
	public String toString() {
		return x + " " + y + " " + z;
	}
}
