// Stand-in for Minecraft's ResourceKey: names one entry, such as a dimension. The real game provides it.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {
	@Override
	public String toString() {
		return location.toString();
	}
}
