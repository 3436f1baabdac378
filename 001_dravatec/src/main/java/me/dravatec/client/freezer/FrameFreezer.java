/*
 * Captures a frame after an entity hit starts a countdown, brightens it, and draws it across the
 * HUD until the countdown ends. freezeFrames arms the shared static state. The HUD callback from
 * init then lowers framesFrozen on each render, calls freezeFrameDelayed once the count reaches
 * frameToFreeze, and clears deathTex when the count ends. freezeFrameDelayed passes the captured
 * image to renderNormal, which stores a brightened copy as a texture and publishes its ID through
 * deathTex for the callback to draw.
 */
package me.dravatec.client.freezer;

import java.awt.Color;

import me.dravatec.RedDeadScreen;
import me.dravatec.client.RedDeadScreenClient;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_10799;
import net.minecraft.class_1309;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_318;

@Environment(EnvType.CLIENT)
public class FrameFreezer {
    public static boolean fixSwing = false;
    public static class_1011 image;
    public static class_2960 deathTex;
    public static float framesFrozen = 0;
    public static int frameToFreeze = 0;
    public static boolean isLoading = false;
    public static class_1309 Victim = null;

    public static void init() {
        HudRenderCallback.EVENT.register((context, tickCounter) -> {
            if (deathTex != null) {
                if(RedDeadScreenClient.config.FreezeFrames) {
                    // The saved texture is stretched over the area given by method_51421 and
                    // method_51443, with the same values used as the source size.
                    context.method_25290(class_10799.field_56883, deathTex, 0, 0, 0, 0, context.method_51421(), context.method_51443(), context.method_51421(), context.method_51443());
                }
            }
            if (framesFrozen > 0) {
                // the countdown has passed the delay, capture the frame once
                if (frameToFreeze >= (int)framesFrozen) {
                    // isLoading lets the capture run only once per countdown, and it is reset only
                    // when the countdown ends.
                    if (!isLoading) {
                        isLoading = true;
                        // A capture also needs the victim's field_6235 to be positive. Victim is
                        // cleared whether or not a capture happened, so a later countdown captures
                        // only if a new hit sets it again.
                        if(Victim != null) {
                            if (Victim.field_6235 > 0) {
                                freezeFrameDelayed();
                            }
                        }
                        Victim = null;
                    }
                }
                framesFrozen -= tickCounter.method_60636();
                // A fraction below 1 truncates to 0, so the overlay ends once framesFrozen falls
                // under 1, not exactly at 0.
                if ((int)framesFrozen <= 0) {
                    unFreezeFrame();
                    isLoading = false;
                }
            } else {
                // A count at zero or below is pinned to 0, so a negative leftover cannot carry
                // into the next freezeFrames call.
                framesFrozen = 0;
            }
        });
    }

    public static void unFreezeFrame() {
        deathTex = null;
    }

    public static void freezeFrameDelayed() {
        if(!RedDeadScreenClient.config.FreezeFrames) {
           return;
        }

        var client = class_310.method_1551();

        // renderNormal reads FrameFreezer.image, so the callback stores it first and closes it
        // only after the brightened copy has been made.
        class_318.method_71641(client.method_1522(), 1, (image) -> {
            FrameFreezer.image = image;
            renderNormal();
            image.close();
        });
    }

    public static void freezeFrames(int amount, int delay) {
        // For freezeFrames(7, 2), framesFrozen starts at 7 and frameToFreeze is 5, so the capture
        // fires once (int)framesFrozen drops to 5.
        framesFrozen = amount;
        frameToFreeze = amount - delay;
    }

    public static void renderNormal() {
        var client = class_310.method_1551();

        var _image = new class_1011(image.method_4307(), image.method_4323(), false);

        _image.method_4317(image);

        // brighten every pixel of the captured frame
        for (int x = 0; x < _image.method_4307(); x++) {
            for (int y = 0; y < _image.method_4323(); y++) {
                int color = _image.method_61940(x, y);

                // Each channel is scaled by 1.5 and clamped, so 100 becomes 150 and 200 becomes
                // 255. Alpha is read with the alpha-aware constructor and kept unchanged.
                int r = (int) Math.clamp(new Color(color).getRed() * 1.5f, 0, 255);
                int g = (int) Math.clamp(new Color(color).getGreen() * 1.5f, 0, 255);
                int b = (int) Math.clamp(new Color(color).getBlue() * 1.5f, 0, 255);
                int alpha = new Color(color, true).getAlpha();

                _image.method_61941(x, y, new Color(r, g, b, alpha).getRGB());
            }
        }

        var deathID = class_2960.method_60655(RedDeadScreen.MOD_ID, "death");
        class_1043 deathImg = new class_1043(() -> "death", _image);

        // method_4615 is called on the same deathID before method_4616 takes the new texture, so
        // each capture reuses one ID.
        client.method_1531().method_4615(deathID);
        client.method_1531().method_4616(deathID, deathImg);

        // deathTex is set last, so the HUD callback draws only after the texture has been handed
        // over.
        deathTex = deathID;
    }
}
