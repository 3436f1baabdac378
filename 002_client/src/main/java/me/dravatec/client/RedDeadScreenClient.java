/*
 * Client entry point that registers one key binding, loads the settings into a static field that
 * the freezer and mixin read, and then hooks the frame freezer into HUD rendering.
 */
package me.dravatec.client;

import me.dravatec.client.config.ModConfig;
import me.dravatec.client.freezer.FrameFreezer;
import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.Toml4jConfigSerializer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;

@Environment(EnvType.CLIENT)
public class RedDeadScreenClient implements ClientModInitializer {

	public static ModConfig config;
	public static class_304 SpinKey;

	private static final class_304.class_11900 CATEGORY = class_304.class_11900.method_74698(class_2960.method_60655("red_effects", "keys"));

	@Override
	public void onInitializeClient() {
		SpinKey = KeyBindingHelper.registerKeyBinding(new class_304("key.red_effects.spin", class_3675.class_307.field_1668, 1, CATEGORY));

		// The config class must be registered with AutoConfig before its holder can be fetched, so
		// these two lines keep this order.
		AutoConfig.register(ModConfig.class, Toml4jConfigSerializer::new);
		config = AutoConfig.getConfigHolder(ModConfig.class).getConfig();

		FrameFreezer.init();
	}

}
