// Stand-in for Minecraft's MinecraftClient: the one client, its framebuffer, textures, key bindings and crosshair target.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public final class_276 framebuffer = new class_276();
    public final class_1060 textures = new class_1060();
    public final List<class_304> keyBindings = new ArrayList<>();
    public class_239 field_1765;

    public static class_310 method_1551() { return INSTANCE; }
    public class_276 method_1522() { return framebuffer; }
    public class_1060 method_1531() { return textures; }
}
