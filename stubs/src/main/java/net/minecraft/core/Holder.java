// Stand-in for Minecraft's Holder: a reference to one registered value. The real game provides it.
package net.minecraft.core;

public record Holder<T>(T value) {
}
