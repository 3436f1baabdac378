// Stand-in for Minecraft's integrated server.
package net.minecraft.server;

public class MinecraftServer {
    public void method_3735() {
        System.out.println("world loaded");
    }
}
