// Stand-in for the Minecraft client: starts the mods as Fabric Loader does, plays one attack and renders the HUD frames after it.
package net.minecraft.client.main;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.*;

import javax.imageio.ImageIO;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.loader.Agent;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public class Main {
    // The plain frame on screen when no PNG is given: alpha 128, red 100, green 200, blue 50.
    public static final int PLAIN = 0x8064C832;

    public static void main(String[] args) throws Exception {
        start();
        play(args).forEach(System.out::println);
    }

    public static void start() throws ReflectiveOperationException {
        for (String kind : List.of("main", "client")) {
            for (JsonObject mod : Agent.MODS) {
                // Main entrypoints run before client ones, as in Fabric Loader, but each mod needs
                // an entrypoints object and each entry must be a class name; Fabric also allows
                // objects naming an adapter.
                for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(kind) instanceof JsonArray names ? names : new JsonArray()) {
                    // Only a no-argument constructor is used, where Fabric's default adapter also
                    // accepts static fields and methods.
                    Object entrypoint = Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
                    if (kind.equals("main")) {
                        ((ModInitializer) entrypoint).onInitialize();
                    } else {
                        ((ClientModInitializer) entrypoint).onInitializeClient();
                    }
                }
            }
        }
        for (class_304 key : class_310.method_1551().keyBindings) {
            System.out.println("key binding " + key.key() + ", key code " + key.code() + ", category " + key.category().id());
        }
        new MinecraftServer().method_3735();
    }

    public static List<String> play(String... args) throws IOException {
        Map<String, String> options = options(args);
        attack(options);
        return frames(options);
    }

    public static Map<String, String> options(String... args) {
        Map<String, String> options = new HashMap<>(Map.of("held", "mace", "fall", "3", "chest", "none", "target", "living", "frames", "10", "ticks", "1"));
        for (String arg : args) {
            String[] pair = arg.split("=", 2);
            options.put(pair[0], pair[1]);
        }
        return options;
    }

    public static void attack(Map<String, String> options) throws IOException {
        class_310 client = class_310.method_1551();
        BufferedImage png = options.containsKey("screen") ? ImageIO.read(new File(options.get("screen"))) : null;
        client.framebuffer.pixels = new class_1011(png == null ? 8 : png.getWidth(), png == null ? 4 : png.getHeight(), false);
        for (int x = 0; x < client.framebuffer.pixels.method_4307(); x++) {
            for (int y = 0; y < client.framebuffer.pixels.method_4323(); y++) {
                client.framebuffer.pixels.method_61941(x, y, png == null ? PLAIN : png.getRGB(x, y));
            }
        }
        class_746 player = new class_746(client);
        player.mainHand = stack(options.get("held"));
        player.equipped.put(class_1304.field_6174, stack(options.get("chest")));
        player.field_6017 = Double.parseDouble(options.get("fall"));
        player.onGround = Boolean.parseBoolean(options.get("ground"));
        player.climbing = Boolean.parseBoolean(options.get("climbing"));
        player.touchingWater = Boolean.parseBoolean(options.get("water"));
        player.spectator = Boolean.parseBoolean(options.get("spectator"));
        player.gliding = Boolean.parseBoolean(options.get("gliding"));
        class_1297 target = switch (options.get("target")) {
            case "living" -> new class_1309();
            case "other" -> new class_1297();
            default -> null;
        };
        client.field_1765 = target == null ? null : new class_3966(target);
        if (target != null) {
            new class_636().method_2918(player, target);
        }
        player.method_6104(class_1268.field_5808);
    }

    public static List<String> frames(Map<String, String> options) throws IOException {
        class_310 client = class_310.method_1551();
        List<String> frames = new ArrayList<>();
        class_2960 last = null;
        // One fixed tick count serves every frame, while Minecraft's counter changes from frame to
        // frame.
        class_9779 tickCounter = new class_9779(Float.parseFloat(options.get("ticks")));
        for (int i = 1; i <= Integer.parseInt(options.get("frames")); i++) {
            class_318.taken = 0;
            class_332 context = new class_332(client.framebuffer.pixels.method_4307(), client.framebuffer.pixels.method_4323());
            HudRenderCallback.EVENT.invoker().onHudRender(context, tickCounter);
            frames.add("frame " + i + ": " + (class_318.taken > 0 ? "screenshot taken, " : "") + "drew " + (context.drawn.isEmpty() ? "nothing" : String.join(", ", context.drawn)));
            last = context.last != null ? context.last : last;
        }
        if (options.containsKey("out") && last != null) {
            class_1011 image = ((class_1043) client.textures.textures.get(last)).image;
            BufferedImage png = new BufferedImage(image.method_4307(), image.method_4323(), BufferedImage.TYPE_INT_ARGB);
            for (int x = 0; x < png.getWidth(); x++) {
                for (int y = 0; y < png.getHeight(); y++) {
                    png.setRGB(x, y, image.method_61940(x, y));
                }
            }
            ImageIO.write(png, "png", new File(options.get("out")));
            frames.add("wrote " + last + " to " + options.get("out"));
        }
        return frames;
    }

    private static class_1799 stack(String item) {
        return item.equals("mace") ? new class_1799(class_1802.field_49814) : item.equals("elytra") ? new class_1799(class_1802.field_8833) : class_1799.EMPTY;
    }
}
