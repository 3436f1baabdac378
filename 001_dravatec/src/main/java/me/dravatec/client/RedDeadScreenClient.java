/*
 * Client entry point: it registers ModConfig with AutoConfig using a TOML serializer and keeps the
 * loaded instance in a static field. It then installs the frame freezer's HUD hook.
 */
package me.dravatec.client;

import me.dravatec.client.config.ModConfig;
import me.dravatec.client.freezer.FrameFreezer;
import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.Toml4jConfigSerializer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class RedDeadScreenClient implements ClientModInitializer {
    public static ModConfig config;
    @Override
    public void onInitializeClient() {
        AutoConfig.register(ModConfig.class, Toml4jConfigSerializer::new);
        // config must be assigned before FrameFreezer.init, because the HUD callback and
        // freezeFrameDelayed both read config.FreezeFrames.
        config = AutoConfig.getConfigHolder(ModConfig.class).getConfig();

        FrameFreezer.init();
    }
}
