/*
 * Rewrites the float returned by method_6055 on class_1309 while FrameFreezer.fixSwing is set, and
 * otherwise returns it unchanged.
 */
package me.dravatec.client.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import me.dravatec.client.freezer.FrameFreezer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Environment(EnvType.CLIENT)
@Mixin(class_1309.class)
public class SwingProgressMixin {
    @ModifyReturnValue(method = "method_6055", at = @At("RETURN"))
    private float ModifySwingProgress(float original) {
        if(FrameFreezer.fixSwing) {
            // The value is mapped as 0 to 0.25, 0.5 to 0.625 and 1 to 1, and the clamp keeps any
            // result within 0 to 1.
            return Math.clamp(original * 0.75f + 0.25f, 0.0f, 1.0f);
        }
        return original;
    }
}
