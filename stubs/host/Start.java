// Stand-in for the host's part: loads the mod as Fabric Loader does and plays the example in a server world.
package host;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import veltera.MobCardCapture;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;

public class Start {
    /** Calls the entry points that fabric.mod.json names, main before client, as the loader does. */
    public static void loadMod() throws Exception {
        try (Reader reader = new InputStreamReader(Start.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            JsonObject entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
            for (JsonElement name : entrypoints.getAsJsonArray("main")) {
                ((ModInitializer) Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
            }
            // This stub reads the client list unconditionally, so a fabric.mod.json without a
            // client array makes getAsJsonArray return null and the loop throw, whereas Fabric
            // Loader treats an absent entry-point list as empty.
            for (JsonElement name : entrypoints.getAsJsonArray("client")) {
                ((ClientModInitializer) Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()).onInitializeClient();
            }
        }
    }

    /** Builds a creative tab's entries through the listeners registered for it. */
    public static List<class_1792> tabEntries(class_5321<?> tab) {
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(tab).listeners.forEach(listener -> listener.modifyEntries(entries));
        return entries.items;
    }

    /** Puts a new mob of a registered type, such as "zombie", at a block of the world. */
    public static class_1309 spawn(class_3218 world, String type, class_2338 pos) {
        class_2960 id = class_2960.method_60655("minecraft", type);
        class_1309 mob = (class_1309) class_7923.field_41177.method_29107(class_5321.method_29179(class_7924.field_41266, id))
                .method_5888(world, null, pos, class_3730.field_16465, false, false);
        world.method_8649(mob);
        return mob;
    }

    public static void main(String[] args) throws Exception {
        loadMod();
        System.out.println("Tools tab: " + tabEntries(class_7706.field_41060).stream().map(class_7923.field_41178::method_10221).toList());

        class_3218 world = new class_3218();
        class_1309 zombie = spawn(world, "zombie", new class_2338(3, 64, 0));
        class_1657 player = new class_1657(world);
        player.method_5814(0.5, 64, 0.5);
        class_1799 card = new class_1799(MobCardCapture.MOB_CARD_CAPTURE_ITEM);
        player.hands.put(class_1268.field_5808, card);

        card.item.method_7847(card, player, zombie, class_1268.field_5808);
        player.messages.forEach(message -> System.out.println("Message: " + message.getString()));
        player.messages.clear();
        System.out.println("Tooltip:");
        card.item.method_67187(card, null, null, line -> System.out.println("  " + line.getString()), null);

        player.sneaking = true;
        player.rotationVector = new class_243(1, 0, 0);
        card.item.method_7836(world, player, class_1268.field_5808);
        player.messages.forEach(message -> System.out.println("Message: " + message.getString()));
        class_243 pos = world.entities.get(0).method_19538();
        System.out.println("The zombie stands at " + pos.field_1352 + " " + pos.field_1351 + " " + pos.field_1350);
    }
}
