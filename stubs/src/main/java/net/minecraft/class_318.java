// Stand-in for Minecraft's ScreenshotRecorder: copies the framebuffer into a new image.
package net.minecraft;

import java.util.function.Consumer;

public class class_318 {
    public static int taken;

    public static void method_71641(class_276 framebuffer, int downscale, Consumer<class_1011> consumer) {
        class_1011 shot = new class_1011(framebuffer.pixels.method_4307(), framebuffer.pixels.method_4323(), false);
        shot.method_4317(framebuffer.pixels);
        taken++;
        consumer.accept(shot);
    }
}
