/*
 * Client options that AutoConfig loads and saves under the name red_effects. FreezeFrames decides
 * whether a frame is captured and drawn over the HUD.
 */
package me.dravatec.client.config;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Config(name = "red_effects")
@Environment(EnvType.CLIENT)
public class ModConfig implements ConfigData {
    public boolean FreezeFrames = true;
    public boolean RotateMace = true;
    public float MaceRotationSpeed = 1.5f;
}
