// Stand-in for Minecraft's Framebuffer: the pixels now on screen.
package net.minecraft;

public class class_276 {
    public class_1011 pixels;
}
