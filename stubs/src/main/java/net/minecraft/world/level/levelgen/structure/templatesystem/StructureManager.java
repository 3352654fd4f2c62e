// Stand-in for Minecraft's StructureManager: finds a template by id among the resources. The
// template's contents are not read. The real game provides it.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.resources.ResourceLocation;

public class StructureManager {
	private final ClassLoader resources;

	public StructureManager(ClassLoader resources) {
		this.resources = resources;
	}

	/**
	 * The template stored as data/<namespace>/structures/<path>.nbt, or null where there is none.
	 */
	public StructureTemplate m_74341_(ResourceLocation id) {
		if (resources.getResource("data/" + id.namespace() + "/structures/" + id.path() + ".nbt") == null)
			return null;
		return new StructureTemplate(id);
	}
}
