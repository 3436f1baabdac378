// Stand-in for Minecraft's RenderTickCounter: the ticks that passed in this frame.
package net.minecraft;

public record class_9779(float ticks) {
    public float method_60636() { return ticks; }
}
