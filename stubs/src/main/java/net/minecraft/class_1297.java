// Stand-in for Minecraft's Entity.
package net.minecraft;

public class class_1297 {
    public double field_6017;
    public boolean onGround;
    public boolean touchingWater;
    /**
     * Client by default; Minecraft's constructor sets it.
     */
    public class_1937 world = new class_1937(true);

    public boolean method_24828() { return onGround; }
    public boolean method_5799() { return touchingWater; }
    public class_1937 method_73183() { return world; }
}
