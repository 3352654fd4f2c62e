/*
 * Mod entry point: constructing the mod attaches the feature registry to the mod event bus, so the
 * structure features get registered.
 */
package net.mcreator.addstrcutures;

import net.mcreator.addstrcutures.init.AddstrcuturesModFeatures;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("addstrcutures")
public class AddstrcuturesMod {
	public AddstrcuturesMod() {
		AddstrcuturesModFeatures.REGISTRY.register(FMLJavaModLoadingContext.get().getModEventBus());
	}
}
