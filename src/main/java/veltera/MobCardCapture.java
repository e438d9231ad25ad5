/*
 * Mod entry point that creates a sound event and one item under the MOD_ID namespace and adds the
 * item to a creative tab. The sound object is built when the class loads, but it is only
 * registered when onInitialize runs. MOB_CARD_CAPTURE_ITEM is filled in during the same call.
 * MobCardCaptureItem.playSound reads MOB_CARD_CAPTURE_SOUND from here, so it plays the same
 * instance that was registered.
 */
package veltera;

import java.util.function.Function;

import veltera.item.MobCardCaptureItem;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MobCardCapture implements ModInitializer {
    /**
     * Used as the namespace of both identifiers below and as the logger name.
     */
    public static final String MOD_ID = "mob-card-capture-mux4vo4y";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public static final class_2960 SOUND_ID = class_2960.method_60655(MOD_ID, "mob_card_capture");
    public static final class_3414 MOB_CARD_CAPTURE_SOUND = class_3414.method_47908(SOUND_ID);

    /**
     * Not final, and null until onInitialize assigns it, so nothing may read it before
     * initialization.
     */
    public static class_1792 MOB_CARD_CAPTURE_ITEM;

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Mob Card Capture Mod!");

        class_2378.method_10230(class_7923.field_41172, SOUND_ID, MOB_CARD_CAPTURE_SOUND);

        // Mob Card Capture item
        class_2960 itemId = class_2960.method_60655(MOD_ID, "veltera");
        // The same key goes both into the settings and into the registry call, so the item's
        // settings and its registry entry share one identifier.
        class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);

        MOB_CARD_CAPTURE_ITEM = registerItem(
                itemKey,
                MobCardCaptureItem::new,
                new class_1792.class_1793().method_63686(itemKey).method_7889(1)
        );

        // Add item to creative inventory
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> {
            // This listener runs when the tab's entries are built, which is after
            // MOB_CARD_CAPTURE_ITEM has been assigned.
            entries.method_45421(MOB_CARD_CAPTURE_ITEM);
        });

        LOGGER.info("Mob Card Capture Mod Initialized!");
    }

    // Builds the item from settings carrying its registry key and registers it
    private static <T extends class_1792> T registerItem(class_5321<class_1792> key, Function<class_1792.class_1793, T> factory, class_1792.class_1793 settings) {
        // The key is attached before the factory runs, so the item is constructed from settings
        // that already carry its key.
        class_1792.class_1793 idSettings = settings.method_63686(key);
        T item = factory.apply(idSettings);
        // Returns the registered instance typed as T, so the caller keeps the concrete item class.
        return class_2378.method_39197(class_7923.field_41178, key, item);
    }
}
