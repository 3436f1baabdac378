// Stand-in for Minecraft's DrawContext: records what is drawn, so the host can show it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    private final int width;
    private final int height;
    public final List<String> drawn = new ArrayList<>();
    public class_2960 last;

    public class_332(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int method_51421() { return width; }
    public int method_51443() { return height; }

    /**
     * Only logs id, position and size; Minecraft draws the texture.
     */
    public void method_25290(Object pipeline, class_2960 id, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        drawn.add(id + " at " + x + "," + y + " size " + width + "x" + height);
        last = id;
    }
}
