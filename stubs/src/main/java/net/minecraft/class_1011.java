// Stand-in for Minecraft's NativeImage: ARGB pixels in memory.
package net.minecraft;

public class class_1011 implements AutoCloseable {
    public boolean closed;
    private final int width;
    private final int[] argb;

    public class_1011(int width, int height, boolean clear) {
        this.width = width;
        this.argb = new int[width * height];
    }

    /**
     * Only flags it; Minecraft frees the pixels, so later reads throw.
     */
    public void close() { closed = true; }
    public int method_4307() { return width; }
    public int method_4323() { return argb.length / width; }
    public void method_4317(class_1011 other) { System.arraycopy(other.argb, 0, argb, 0, argb.length); }
    public int method_61940(int x, int y) { return argb[y * width + x]; }
    public void method_61941(int x, int y, int color) { argb[y * width + x] = color; }
}
