// Stand-in for Cloth Config's AutoConfig: loads each registered config class through its serializer.
package me.shedaniel.autoconfig;

import java.util.HashMap;
import java.util.Map;

import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.serializer.ConfigSerializer;

public class AutoConfig {
    private static final Map<Class<?>, ConfigHolder<?>> HOLDERS = new HashMap<>();

    public static <T extends ConfigData> void register(Class<T> configClass, ConfigSerializer.Factory<T> factory) {
        try {
            T config = factory.create(configClass.getAnnotation(Config.class), configClass).deserialize();
            // This holder only returns the instance loaded here; Cloth Config's holder can also
            // save and reload it.
            HOLDERS.put(configClass, () -> config);
        } catch (Exception e) {
            throw new IllegalStateException("Config " + configClass.getName() + " could not be loaded", e);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends ConfigData> ConfigHolder<T> getConfigHolder(Class<T> configClass) {
        if (!HOLDERS.containsKey(configClass)) {
            throw new IllegalStateException("Config " + configClass.getName() + " is not registered");
        }
        return (ConfigHolder<T>) HOLDERS.get(configClass);
    }
}
