// Stand-in for Minecraft's ResourceLocation: a namespace and a path. The real game provides it.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
	/**
	 * Reads "namespace:path"; without a colon the namespace is "minecraft".
	 */
	public ResourceLocation(String id) {
		this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
	}

	@Override
	public String toString() {
		return namespace + ":" + path;
	}
}
