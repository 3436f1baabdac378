/*
 * Before the targeted method's body runs, this checks the player's state and held item and, for a
 * living target, schedules a frame freeze.
 */
package me.dravatec.client.mixin;

import me.dravatec.client.RedDeadScreenClient;
import me.dravatec.client.freezer.FrameFreezer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1802;
import net.minecraft.class_636;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_636.class)
public abstract class MaceMixin {

	@Inject(method = "method_2918", at = @At("HEAD"))
	private void onAttackEntity(class_1657 player, class_1297 target, CallbackInfo ci) {
		boolean isFalling = !player.method_24828() && player.field_6017 > 1.5D && !player.method_6101() && !player.method_5799() && !player.method_7325();
		boolean isGliding = player.method_6128() && player.method_6118(class_1304.field_6174).method_31574(class_1802.field_8833);
		boolean heldMace = player.method_6047().method_31574(class_1802.field_49814);
		// A freeze is armed only when the held-item match, all the fall conditions and the negated
		// glide check hold together.
		boolean canMace = heldMace && isFalling && !isGliding;

		if (target instanceof class_1309 && canMace && RedDeadScreenClient.config.FreezeFrames > 0) {
			// The delay of 2 makes frameToFreeze equal FreezeFrames; with a value of 4, the
			// counter starts at 6 and the capture is requested once its truncated value reaches 4.
			FrameFreezer.freezeFrames(2 + RedDeadScreenClient.config.FreezeFrames, 2);
		}
	}
}
