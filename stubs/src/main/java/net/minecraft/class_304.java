// Stand-in for Minecraft's KeyBinding and its Category.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

/**
 * Building one registers nothing, unlike Minecraft's KeyBinding.
 */
public record class_304(String key, class_3675.class_307 type, int code, class_304.class_11900 category) {
    public record class_11900(class_2960 id) {
        private static final Set<class_2960> CREATED = new HashSet<>();

        public static class_11900 method_74698(class_2960 id) {
            if (!CREATED.add(id)) {
                throw new IllegalArgumentException("Key category already exists: " + id);
            }
            return new class_11900(id);
        }
    }
}
