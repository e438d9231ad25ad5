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
    static class_1792 card;
    final class_3218 world = new class_3218();
    final class_1657 player = new class_1657(world);
    final class_1799 stack;

    MobCardCaptureTest() {
        player.method_5814(0.5, 64, 0.5);
        stack = new class_1799(card);
        player.hands.put(HAND, stack);
    }

    @BeforeAll
    static void load() throws Exception {
        Start.loadMod();
        card = MobCardCapture.MobCardCapture_ITEM;
    }

    @Test
    void loadRegistersTheCardAndItsSoundAndFillsTheToolsTab() {
        class_2960 id = class_2960.method_60655(MobCardCapture.MOD_ID, "veltera");
        assertSame(card, class_7923.field_41178.method_29107(class_5321.method_29179(class_7924.field_41197, id)));
        assertEquals(1, card.maxCount);
        assertTrue(class_7923.field_41172.method_10250(class_2960.method_60655(MobCardCapture.MOD_ID, "mob_card_capture")));
        assertTrue(Start.tabEntries(class_7706.field_41060).contains(card));
    }
}
