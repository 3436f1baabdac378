/*
 * JUnit tests that boot the stubbed client once, check the key binding and the TOML file written
 * at startup, then replay mace attacks through Main.play and encode each HUD frame as S, D or -.
 * Deleting the config file first makes the serializer write the defaults, which the second test
 * reads back.
 */
package me.dravatec.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import me.dravatec.client.freezer.FrameFreezer;

import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class RedDeadScreenTest {
    @BeforeAll
    static void start() throws Exception {
        Files.deleteIfExists(Path.of("config/red_effects.toml"));
        Main.start();
    }

    // S: screenshot taken, D: frame drawn, -: neither
    static String frames(List<String> frames) {
        return frames.stream().map(f -> f.contains("screenshot") ? "S" : f.contains("death") ? "D" : "-").collect(Collectors.joining());
    }

    @Test
    void clientStartRegistersTheSpinKeyAndWritesTheConfig() throws Exception {
        // getFirst relies on the mod's key being the first one KeyBindingHelper appended.
        class_304 key = class_310.method_1551().keyBindings.getFirst();
        assertEquals("key.red_effects.spin red_effects:keys", key.key() + " " + key.category().id());
        // The default FreezeFrames is 4, the same value noFreezeWhenFreezeFramesIsZero restores.
        assertEquals("FreezeFrames = 4", Files.readAllLines(Path.of("config/red_effects.toml")).getFirst());
    }

    @Test
    void maceSmashCapturesTwoTicksInAndDrawsUntilTheCountdownEnds() throws Exception {
        List<String> frames = Main.play("held=mace", "fall=3", "target=living");

        // Ten one-tick frames: capture on frame 3, drawing on frames 4 to 6.
        assertEquals("--SDDD----", frames(frames));
        assertEquals("frame 6: drew red_effects:death at 0,0 size 8x4", frames.get(5));
        assertEquals(true, FrameFreezer.image.closed);
        // At 2.5 ticks per frame the capture moves to frame 2 and only frame 3 draws.
        assertEquals("-SD-------", frames(Main.play("ticks=2.5")));
    }

    @ParameterizedTest
    @ValueSource(strings = {"ground=true", "climbing=true", "water=true", "spectator=true", "gliding=true chest=elytra", "target=other"})
    void noFreezeWithoutAMaceFallOnALivingEntity(String args) throws Exception {
        // Space-separated cases set several options at once, e.g. gliding with an elytra in the
        // chest slot.
        assertEquals("----------", frames(Main.play(args.split(" "))));
    }

    @Test
    void noFreezeWhenFreezeFramesIsZero() throws Exception {
        RedDeadScreenClient.config.FreezeFrames = 0;
        try {
            assertEquals("----------", frames(Main.play()));
        } finally {
            RedDeadScreenClient.config.FreezeFrames = 4;
        }
    }
}
