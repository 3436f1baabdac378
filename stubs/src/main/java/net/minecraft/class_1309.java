// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    public int field_6235;
    public int field_6279;
    public boolean gliding;
    public boolean climbing;
    public class_1799 mainHand = class_1799.EMPTY;
    public final Map<class_1304, class_1799> equipped = new EnumMap<>(class_1304.class);

    /**
     * tickDelta is ignored; Minecraft interpolates the swing progress by it.
     */
    public float method_6055(float tickDelta) { return field_6279 / 6.0f; }
    public class_1799 method_6047() { return mainHand; }
    public boolean method_6128() { return gliding; }
    public class_1799 method_6118(class_1304 slot) { return equipped.getOrDefault(slot, class_1799.EMPTY); }
    public boolean method_6101() { return climbing; }
}
