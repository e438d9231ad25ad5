/*
 * Tests the mob card item against the stubbed game: load runs the mod's entry points once and
 * keeps the registered card, and since JUnit builds a new instance per test, each test gets a
 * fresh server world and a player at 0.5, 64, 0.5 holding a new card stack. Helpers capture a mob,
 * set an owner and read back the card's stored compound, the last message, the tooltip lines and
 * the newest entity's position. Each test drives the item's entity, air, block or tooltip call,
 * then checks those read-backs together with the world's entities and logged sounds.
 */
package veltera;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import host.Start;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import veltera.item.MobCardCaptureItem;

class MobCardCaptureTest {
    static final class_1269 SUCCESS = class_1269.field_5812, FAIL = class_1269.field_5814, PASS = class_1269.field_5811;
    static final class_1268 HAND = class_1268.field_5808;
    /**
     * Filled by load before any instance exists; the constructor builds its stack from it, so it
     * must be set first.
     */
    static class_1792 card;
    final class_3218 world = new class_3218();
    final class_1657 player = new class_1657(world);
    final class_1799 stack;

    MobCardCaptureTest() {
        // Release positions in the sneak tests are worked out from this spot, e.g. 0.5 + 2 * 1 =
        // 2.5 for a look along x.
        player.method_5814(0.5, 64, 0.5);
        stack = new class_1799(card);
        // The item is handed this same stack, so whatever it writes is what data(), tooltip() and
        // the glint check read back.
        player.hands.put(HAND, stack);
    }

    @BeforeAll
    static void load() throws Exception {
        Start.loadMod();
        card = MobCardCapture.MOB_CARD_CAPTURE_ITEM;
    }

    /**
     * Start.spawn centres the mob on its block, here 2.5, 64, 0.5; health 15 differs from the
     * default 20, so a stored or restored 15 shows the actual value was carried. The item's result
     * is dropped, and tests that need it call the item directly.
     */
    class_1309 capture(String type) {
        class_1309 mob = Start.spawn(world, type, new class_2338(2, 64, 0));
        mob.health = 15.0F;
        card.method_7847(stack, player, mob, HAND);
        return mob;
    }

    /**
     * Set before capture so tests can check that the owner survives both capture and release.
     */
    void giveOwner() {
        class_2487 own = new class_2487();
        own.method_10582("Owner", "Alex");
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(own));
    }

    /**
     * Reads the compound the card keeps under this component; when the stack has none, the given
     * fallback is returned instead.
     */
    class_2487 data() {
        return stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
    }

    /**
     * Throws if no message has been sent, so call it only after an action that messages the
     * player.
     */
    String lastMessage() {
        return player.messages.get(player.messages.size() - 1).getString();
    }

    List<String> tooltip() {
        List<String> lines = new ArrayList<>();
        // Context, display component and tooltip type are passed as null; each line is collected
        // as a plain string.
        card.method_67187(stack, null, null, line -> lines.add(line.getString()), null);
        return lines;
    }

    double[] releasedAt() {
        // The world keeps entities in insertion order, so the last one is the mob a release just
        // added.
        class_243 pos = world.entities.get(world.entities.size() - 1).method_19538();
        return new double[] {pos.field_1352, pos.field_1351, pos.field_1350};
    }

    @Test
    void loadRegistersTheCardAndItsSoundAndFillsTheToolsTab() {
        class_2960 id = class_2960.method_60655(MobCardCapture.MOD_ID, "veltera");
        // The card must be registered under the id path veltera, while mob_card_capture is
        // expected in a second registry checked below.
        assertSame(card, class_7923.field_41178.method_29107(class_5321.method_29179(class_7924.field_41197, id)));
        assertEquals(1, card.maxCount);
        assertTrue(class_7923.field_41172.method_10250(class_2960.method_60655(MobCardCapture.MOD_ID, "mob_card_capture")));
        // The card must reach this creative tab through the entries listeners the mod registered.
        assertTrue(Start.tabEntries(class_7706.field_41060).contains(card));
    }

    @Test
    void captureStoresTheMobOnTheCardAndTakesItOut() {
        giveOwner();
        class_1309 zombie = capture("zombie");

        class_2487 data = data();
        assertEquals("Alex", data.method_10558("Owner").orElseThrow());
        assertEquals("minecraft:zombie", data.method_10558("MobType").orElseThrow());
        assertEquals("Zombie", data.method_10558("MobName").orElseThrow());
        // 15.0 is the health capture() gave the mob, read back as a float from the saved entity
        // data.
        assertEquals(15.0F, data.method_10562("CapturedMob").orElseThrow().method_10583("Health").orElseThrow());
        assertEquals("Zombie", stack.method_58695(class_9334.field_49631, null).getString());
        assertFalse(world.entities.contains(zombie));
        // The sound is expected at 0, 64, 0, the floored player position (0.5, 64, 0.5), not the
        // mob's block at 2, 64, 0.
        assertEquals(List.of("mob-card-capture-mux4vo4y:mob_card_capture at 0.0 64.0 0.0"), world.sounds);
        assertEquals("Captured: Zombie", lastMessage());
    }

    @Test
    void captureRefusesBossesPlayersAndFullCardsAndLeavesClientsAlone() {
        // These bosses and the player below are built with a null type, so reading their name
        // would throw in the stubs; the refusal has to come before that.
        for (class_1309 boss : List.of(new class_1510(null, world), new class_1528(null, world), new class_1550(null, world), new class_7260(null, world))) {
            assertEquals(FAIL, card.method_7847(stack, player, boss, HAND));
            assertEquals("This entity cannot be captured!", lastMessage());
        }
        assertEquals(FAIL, card.method_7847(stack, player, new class_1657(world), HAND));
        assertEquals("Players cannot be captured!", lastMessage());
        assertFalse(MobCardCaptureItem.hasCapturedMob(stack));

        class_1309 second = Start.spawn(world, "zombie_villager", new class_2338(1, 64, 0));
        // A click from a client-side player is expected to report success without storing the mob
        // or taking it out of the world.
        assertEquals(SUCCESS, card.method_7847(stack, new class_1657(new class_1937(true)), second, HAND));
        assertFalse(MobCardCaptureItem.hasCapturedMob(stack));
        capture("zombie");
        // With a zombie already on the card, a second capture must fail and leave both the card's
        // data and the zombie villager untouched.
        assertEquals(FAIL, card.method_7847(stack, player, second, HAND));
        assertEquals("This card already holds a mob! Use another card or release it first.", lastMessage());
        assertEquals("Zombie", data().method_10558("MobName").orElseThrow());
        assertTrue(world.entities.contains(second));
    }

    @Test
    void sneakReleaseInTheAirPutsTheMobTwoBlocksAlongTheLook() {
        player.sneaking = true;
        giveOwner();
        // Worked positions: look (1, 0, 0) gives 2.5, 64, 0.5 and look (0, -0.6, 0.8) gives 0.5,
        // 62.8, 2.1; the 1e-9 tolerance absorbs floating-point error in the second.
        for (class_243 look : List.of(new class_243(1, 0, 0), new class_243(0, -0.6, 0.8))) {
            capture("zombie");
            player.rotationVector = look;
            assertEquals(SUCCESS, card.method_7836(world, player, HAND));
            assertArrayEquals(new double[] {0.5 + 2 * look.field_1352, 64 + 2 * look.field_1351, 0.5 + 2 * look.field_1350}, releasedAt(), 1e-9);
            // Index 0 is the released mob, because capture removed the spawned one and the list
            // was cleared after the previous round.
            assertEquals(15.0F, ((class_1309) world.entities.get(0)).health);
            assertEquals("Released: Zombie", lastMessage());
            world.entities.clear();
        }
        class_2487 left = data();
        assertTrue(left.method_10545("Owner"));
        // Release must strip every mob key but keep the owner.
        assertFalse(left.method_10545("CapturedMob") || left.method_10545("MobType") || left.method_10545("MobName"));
        assertNull(stack.method_58695(class_9334.field_49631, null));
        // Two captures and two releases, one sound each.
        assertEquals(4, world.sounds.size());
    }

    @Test
    void sneakReleaseOnABlockPutsTheMobOnTopOfItsCollisionShape() {
        player.sneaking = true;
        class_2338 slab = new class_2338(4, 64, 4);
        // The slab's collision shape tops out at 0.5, so a release on it should land at 64 + 0.5 =
        // 64.5; the other block is absent, reads as air with an empty shape, and gives 65.0, the
        // top of that block.
        world.blocks.put(slab, new class_2680(new class_265(1, 0.5, 1)));
        for (class_2338 block : List.of(slab, new class_2338(6, 64, 6))) {
            capture("zombie");
            // x and z come from the hit position, 0.25 and 0.75 into the block; the hit's y of 65
            // is not what decides the height.
            assertEquals(SUCCESS, card.method_7884(new class_1838(world, player, stack, block, new class_243(block.x() + 0.25, 65, block.z() + 0.75))));
            assertArrayEquals(new double[] {block.x() + 0.25, block == slab ? 64.5 : 65.0, block.z() + 0.75}, releasedAt());
        }
        // With no owner set, emptying the card is expected to remove the whole component rather
        // than leave an empty compound.
        assertNull(stack.method_58695(class_9334.field_49628, null));
    }

    @Test
    void releaseFailuresAndRefusalsKeepTheMobOnTheCard() {
        // Using an empty card in the air without sneaking does nothing.
        assertEquals(PASS, card.method_7836(world, player, HAND));
        capture("zombie");
        class_2338 block = new class_2338(0, 63, 0);
        class_243 hit = new class_243(0.5, 64, 0.5);
        // Without sneaking, a full card answers both air and block use with success and a hint,
        // and keeps its mob.
        assertEquals(SUCCESS, card.method_7836(world, player, HAND));
        assertEquals(SUCCESS, card.method_7884(new class_1838(world, player, stack, block, hit)));
        assertEquals("Sneak + right-click to release the captured mob.", lastMessage());
        // A block click with no player passes.
        assertEquals(PASS, card.method_7884(new class_1838(world, null, stack, block, hit)));

        class_1657 client = new class_1657(new class_1937(true));
        client.hands.put(HAND, stack);
        class_1838 clientClick = new class_1838(client.method_37908(), client, stack, block, hit);
        // On the client side the card claims air use at once; a block click passes unless the
        // player sneaks, and nothing is released into the server world.
        assertEquals(SUCCESS, card.method_7836(client.method_37908(), client, HAND));
        assertEquals(PASS, card.method_7884(clientClick));
        client.sneaking = true;
        assertEquals(SUCCESS, card.method_7884(clientClick));

        player.sneaking = true;
        class_2487 data = data();
        // An unregistered id and a string that fails id parsing both make release fail while the
        // mob stays on the card.
        for (String type : List.of("minecraft:unicorn", "Not An Id")) {
            data.method_10582("MobType", type);
            stack.method_57379(class_9334.field_49628, class_9279.method_57456(data));
            assertEquals(FAIL, card.method_7836(world, player, HAND));
            assertEquals("Failed to release mob!", lastMessage());
            assertTrue(MobCardCaptureItem.hasCapturedMob(stack));
        }
        // Only the capture's sound was played, and no entity was ever released.
        assertEquals(1, world.sounds.size());
        assertTrue(world.entities.isEmpty());
    }

    @Test
    void tooltipShowsAnEmptyCardAFullCardAndFallbacks() {
        // An empty card shows a usage hint and the list of refused bosses.
        assertEquals(List.of("Empty Card", "Right-click a mob to capture it", "Cannot capture: Dragon, Wither, Elder Guardian, Warden"), tooltip());

        class_1309 villager = Start.spawn(world, "zombie_villager", new class_2338(2, 64, 0));
        villager.health = 12.5F;
        // Armor toughness is set but has no line in the expected tooltip; Max Health 20.0 comes
        // from the stub living entity's default attribute map, and speed is shown with three
        // decimals (0.23 as 0.230).
        villager.attributes.put("minecraft:attack_damage", 3.0);
        villager.attributes.put("minecraft:movement_speed", 0.23);
        villager.attributes.put("minecraft:armor", 2.0);
        villager.attributes.put("minecraft:armor_toughness", 1.0);
        card.method_7847(stack, player, villager, HAND);
        assertEquals(List.of("═══════════════════", "  ★ MOB CARD ★", "═══════════════════", "",
                "Name: Zombie Villager", "Type: zombie villager", "", "Health: 12.5",
                "Max Health: 20.0", "Attack: 3.0", "Speed: 0.230", "Armor: 2.0",
                "", "═══════════════════", "Sneak + right-click to release"), tooltip());

        // A CapturedMob with no fields must fall back to Unknown, unknown and health 0.0;
        // subList(4, 8) skips the four header lines.
        class_2487 bare = new class_2487();
        bare.method_10566("CapturedMob", new class_2487());
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(bare));
        assertEquals(List.of("Name: Unknown", "Type: unknown", "", "Health: 0.0"), tooltip().subList(4, 8));
    }

    @Test
    void aFullCardGlints() {
        // The card is expected to glint when full and not when empty.
        assertFalse(card.method_7886(stack));
        capture("zombie");
        assertTrue(card.method_7886(stack));
    }
}
