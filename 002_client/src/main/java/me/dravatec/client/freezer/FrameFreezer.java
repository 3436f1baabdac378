/*
 * Shows a brightened still of the screen over the HUD for a short countdown. freezeFrames arms the
 * static counters, and the HUD callback from init counts them down on each render. At
 * frameToFreeze the callback requests one asynchronous capture, which renderNormal brightens and
 * uploads as a texture that is drawn until the counter reaches zero.
 */
package me.dravatec.client.freezer;

import java.awt.Color;

import me.dravatec.client.RedDeadScreenClient;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_10799;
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
    public static boolean isFreezing = false;

    public static void init() {
        HudRenderCallback.EVENT.register((context, tickCounter) -> {
            // The texture is stretched over the full scaled screen, and the config is checked
            // again on each render.
            if (deathTex != null && RedDeadScreenClient.config.FreezeFrames > 0)
                context.method_25290(class_10799.field_56883, deathTex, 0, 0, 0, 0, context.method_51421(), context.method_51443(), context.method_51421(), context.method_51443());

            if (framesFrozen > 0) {
                // With freezeFrames(6, 2) the counter starts at 6 and frameToFreeze is 4, so
                // capture is requested once the truncated counter reaches 4; isLoading and
                // isFreezing keep it to a single request per freeze.
                if (frameToFreeze >= (int) framesFrozen && !isLoading) {
                    isLoading = true;
                    if (!isFreezing) {
                        freezeFrameDelayed();
                        isFreezing = true;
                    }
                }

                framesFrozen -= tickCounter.method_60636();
                // The cast truncates, so the overlay is cleared as soon as the counter drops below
                // 1.
                if ((int) framesFrozen <= 0) {
                    unFreezeFrame();
                    isLoading = false;
                }
            } else {
                framesFrozen = 0;
            }
        });
    }

    public static void unFreezeFrame() {
        deathTex = null;
    }

    public static void freezeFrameDelayed() {
        if (RedDeadScreenClient.config.FreezeFrames <= 0)
            return;

        class_310 client = class_310.method_1551();
        // The texture keeps the copy made in renderNormal, which is why the captured image can be
        // closed right after.
        class_318.method_71641(client.method_1522(), 1, capturedImage -> {
            FrameFreezer.image = capturedImage;
            renderNormal();
            capturedImage.close();
        });
    }

    public static void freezeFrames(int amount, int delay) {
        FrameFreezer.isFreezing = false;
        FrameFreezer.framesFrozen = amount;
        frameToFreeze = amount - delay;
    }

    public static void renderNormal() {
        class_310 client = class_310.method_1551();

        class_1011 _image = new class_1011(image.method_4307(), image.method_4323(), false);
        _image.method_4317(image);

        // Brighten every pixel of the captured frame by 50%
        for (int x = 0; x < _image.method_4307(); x++) {
            for (int y = 0; y < _image.method_4323(); y++) {
                int color = _image.method_61940(x, y);

                // Each channel is scaled by 1.5 and capped, so 100 becomes 150 and 200 becomes
                // 255, while alpha stays unchanged.
                int r = (int) Math.clamp(new Color(color).getRed()*1.5f, 0, 255);
                int g = (int) Math.clamp(new Color(color).getGreen()*1.5f, 0, 255);
                int b = (int) Math.clamp(new Color(color).getBlue()*1.5f, 0, 255);
                int alpha = new Color(color, true).getAlpha();

                _image.method_61941(x, y, new Color(r, g, b, alpha).getRGB());
            }
        }

        class_2960 deathID = class_2960.method_60655("red_effects", "death");
        class_1043 deathImg = new class_1043(() -> "death", _image);

        // Destroying the previous texture first lets repeated freezes reuse one id.
        client.method_1531().method_4615(deathID);
        client.method_1531().method_4616(deathID, deathImg);

        deathTex = deathID;
    }
}
