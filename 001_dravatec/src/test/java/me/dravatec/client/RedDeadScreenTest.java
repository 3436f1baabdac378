/*
 * JUnit tests that boot the stubbed client once, replay a mace attack through Main.play and turn
 * each rendered HUD frame into S, D or -. The config file is deleted first so no earlier file is
 * read at startup. The client singleton, RedDeadScreenClient.config and FrameFreezer statics are
 * shared by every test, so the config and fixSwing changes are undone in finally blocks.
 */
package me.dravatec.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import me.dravatec.client.freezer.FrameFreezer;

import net.minecraft.class_1309;
import net.minecraft.class_2960;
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
        // Screenshot is tested first, so a line that also drew something counts as S.
        return frames.stream().map(f -> f.contains("screenshot") ? "S" : f.contains("death") ? "D" : "-").collect(Collectors.joining());
    }

    @Test
    void maceSmashFreezesTheBrightenedFrameOverTheHud() throws Exception {
        List<String> frames = Main.play("held=mace", "fall=3", "target=living");

        // Ten one-tick frames by default: capture on frame 3, drawing on frames 4 to 7.
        assertEquals("--SDDDD---", frames(frames));
        assertEquals("frame 4: drew red_effects:death at 0,0 size 8x4", frames.get(3));
        // Alpha 0x80 matches Main.PLAIN while each colour channel is higher, e.g. red 0x64 becomes
        // 0x96.
        assertEquals(0x8096FF4B, class_310.method_1551().textures.textures.get(class_2960.method_60655("red_effects", "death")).image.method_61940(0, 0));
        assertEquals(true, FrameFreezer.image.closed);
        // Three ticks per frame give a capture on frame 2 and a single drawn frame.
        assertEquals("-SD-------", frames(Main.play("ticks=3")));
    }

    @ParameterizedTest
    @ValueSource(strings = {"held=none", "fall=1.5", "gliding=true chest=elytra", "target=other"})
    void noFreezeWithoutAMaceSmashOnALivingEntity(String args) throws Exception {
        assertEquals("----------", frames(Main.play(args.split(" "))));
    }

    @Test
    void noCaptureOfAVictimNoLongerHurt() throws Exception {
        Map<String, String> options = Main.options();
        Main.attack(options);
        // Zeroed between the attack and render halves of Main.play; class_636 sets a living
        // target's field_6235 to 10.
        FrameFreezer.Victim.field_6235 = 0;
        assertEquals("----------", frames(Main.frames(options)));
    }

    @Test
    void noFreezeWhenFreezeFramesIsOff() throws Exception {
        RedDeadScreenClient.config.FreezeFrames = false;
        try {
            assertEquals("----------", frames(Main.play()));
        } finally {
            RedDeadScreenClient.config.FreezeFrames = true;
        }
    }

    @Test
    void swingProgressIsRemappedOnlyWhileFixSwingIsSet() {
        class_1309 entity = new class_1309();
        FrameFreezer.fixSwing = true;
        try {
            // The stub alone returns field_6279 / 6, which is 0 here, so 0.25 can only come from
            // the flag being set.
            assertEquals(0.25f, entity.method_6055(0));
            entity.field_6279 = 3;
            assertEquals(0.625f, entity.method_6055(0));
        } finally {
            FrameFreezer.fixSwing = false;
        }
        assertEquals(0.5f, entity.method_6055(0));
    }
}
