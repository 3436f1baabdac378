/*
 * Holds the user settings that AutoConfig persists under the name red_effects, with each field
 * shown with a tooltip in the generated config screen.
 */
package me.dravatec.client.config;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Config(name = "red_effects")
@Environment(EnvType.CLIENT)
public class ModConfig implements ConfigData {

    /**
     * Zero or less turns the effect off, because both the HUD callback and the mixin check this
     * value before freezing.
     */
    @ConfigEntry.Gui.Tooltip
    public int FreezeFrames = 4;

    @ConfigEntry.Gui.Tooltip
    public boolean RotateOnFall = true;

    @ConfigEntry.Gui.Tooltip
    public float WeaponRotationAcceleration = 1.0f;

    @ConfigEntry.Gui.Tooltip
    public float WeaponRotationSpeed = 1.0f;

    @ConfigEntry.Gui.Tooltip
    public float WeaponRotateBackSpeed = 1.0f;

    @ConfigEntry.Gui.Tooltip
    public float WeaponSidewaysRotation = 15f;
}
