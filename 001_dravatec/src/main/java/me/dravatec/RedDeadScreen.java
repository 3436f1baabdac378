/*
 * Common mod entry point: it defines the mod ID used for the logger and the texture ID, and logs
 * one message when initialized.
 */
package me.dravatec;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RedDeadScreen implements ModInitializer {
    public static final String MOD_ID = "red_effects";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Hello Fabric world!");
    }
}
