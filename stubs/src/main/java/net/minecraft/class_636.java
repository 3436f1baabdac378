// Stand-in for Minecraft's ClientPlayerInteractionManager: an attack hurts a living target.
package net.minecraft;

public class class_636 {
    public void method_2918(class_1657 player, class_1297 target) {
        if (target instanceof class_1309 living) {
            living.field_6235 = 10;
        }
    }
}
