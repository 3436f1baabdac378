// Stand-in for Minecraft's ClientPlayerEntity.
package net.minecraft;

public class class_746 extends class_1657 {
    protected final class_310 field_3937;

    public class_746(class_310 client) {
        this.field_3937 = client;
    }

    /**
     * Empty, where Minecraft swings and sends a packet.
     */
    public void method_6104(class_1268 hand) {
    }
}
