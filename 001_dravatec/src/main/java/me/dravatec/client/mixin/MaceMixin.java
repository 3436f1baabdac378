/*
 * Injects at the start of method_6104 on class_746. When the held item is field_49814, method_8608
 * holds and the fall check passes, it sets field_6279 to 4. If the client's field_1765 is an
 * entity hit on a class_1309, it also records that entity as FrameFreezer's Victim and arms a
 * 7-count freeze with a capture delay of 2.
 */
package me.dravatec.client.mixin;

import me.dravatec.client.freezer.FrameFreezer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_3966;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_746.class)
public abstract class MaceMixin {
    @Shadow @Final protected class_310 field_3937;

    @Inject(
            method = "method_6104",
            at = @At("HEAD")
    )
    private void onTargetDamaged(class_1268 hand, CallbackInfo info) {
        class_746 self = (class_746)(Object) this;

        // The helper is the last operand, so it runs only after the item and method_8608 checks
        // pass.
        if (self.method_6047().method_31574(class_1802.field_49814) && self.method_73183().method_8608() && shouldDealAdditionalDamageFixed(self)) {
            self.field_6279 = 4;

            // Both pattern matches must succeed before anything is armed. Any other hit result
            // leaves FrameFreezer untouched.
            if (this.field_3937.field_1765 instanceof class_3966 entityHitResult) {
                if (entityHitResult.method_17782() instanceof class_1309 livingEntity) {
                    FrameFreezer.Victim = livingEntity;
                    FrameFreezer.freezeFrames(7, 2);
                }
            }
        }
    }

    @Unique
    private static boolean shouldDealAdditionalDamageFixed(class_746 attacker) {
        // Needs field_6017 above 1.5. When method_6128 is true, the chest slot must also not hold
        // field_8833.
        return attacker.field_6017 > 1.5 && (!attacker.method_6128() || !attacker.method_6118(class_1304.field_6174).method_31574(class_1802.field_8833));
    }
}
