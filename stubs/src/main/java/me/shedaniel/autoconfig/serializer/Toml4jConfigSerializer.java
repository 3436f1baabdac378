// Stand-in for Cloth Config's Toml4jConfigSerializer: reads config/<name>.toml, writing the defaults when it is missing.
package me.shedaniel.autoconfig.serializer;

import java.io.File;

import com.moandjiezana.toml.Toml;
import com.moandjiezana.toml.TomlWriter;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

public class Toml4jConfigSerializer<T extends ConfigData> implements ConfigSerializer<T> {
    private final File file;
    private final Class<T> configClass;

    public Toml4jConfigSerializer(Config definition, Class<T> configClass) {
        // Resolved against the working directory, where Cloth Config uses Fabric's config folder.
        this.file = new File("config", definition.name() + ".toml");
        this.configClass = configClass;
    }

    @Override
    public T deserialize() throws Exception {
        if (file.exists()) {
            return new Toml().read(file).to(configClass);
        }
        T config = configClass.getDeclaredConstructor().newInstance();
        file.getParentFile().mkdirs();
        new TomlWriter().write(config, file);
        return config;
    }
}
