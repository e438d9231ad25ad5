/*
 * A card item that saves a living entity's data into the stack's custom-data compound, removes the
 * entity, and later spawns a new entity of the same type from that data. Capture goes through
 * method_7847 and captureMob. Release goes through method_7836 and method_7884, both of which call
 * releaseMob, which calls clearCapturedMob once the spawn succeeds. All of these, plus the
 * tooltip, share the three key constants. A card counts as full only when the CapturedMob entry
 * exists. When world.field_9236 is set, each handler only returns a result and changes nothing.
 */
package veltera.item;

import java.util.Optional;
import java.util.function.Consumer;

import veltera.MobCardCapture;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1510;
import net.minecraft.class_1528;
import net.minecraft.class_1550;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_5321;
import net.minecraft.class_7260;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class MobCardCaptureItem extends class_1792 {

    /**
     * Holds the entity's saved compound; hasCapturedMob checks only this key.
     */
    private static final String CAPTURED_MOB_KEY = "CapturedMob";
    /**
     * Stores the entity type's registry id as a string, which releaseMob parses back to find the
     * type.
     */
    private static final String MOB_TYPE_KEY = "MobType";
    /**
     * Read only by the tooltip; release does not use it.
     */
    private static final String MOB_NAME_KEY = "MobName";

    public MobCardCaptureItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * The checks run in a fixed order: side, full card, boss, player. A refusal shows a red
     * message and returns field_5814. Only when every check passes is the entity captured, the
     * sound played, and the entity removed.
     */
    @Override
    public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) {
        class_1937 world = user.method_37908();
        if (world.field_9236) {
            return class_1269.field_5812;
        }

        if (hasCapturedMob(stack)) {
            user.method_7353(class_2561.method_43470("This card already holds a mob! Use another card or release it first.").method_27692(class_124.field_1061), true);
            return class_1269.field_5814;
        }

        if (isBossEntity(entity)) {
            user.method_7353(class_2561.method_43470("This entity cannot be captured!").method_27692(class_124.field_1061), true);
            return class_1269.field_5814;
        }

        // class_1657 is also the type of the card's user, so entities of the user's own type are
        // refused.
        if (entity instanceof class_1657) {
            user.method_7353(class_2561.method_43470("Players cannot be captured!").method_27692(class_124.field_1061), true);
            return class_1269.field_5814;
        }

        // The data is saved before method_31472 is called on the entity, so the stored compound
        // reflects the entity as it was when captured.
        captureMob(stack, entity);
        playSound(world, user.method_24515());
        entity.method_31472();

        user.method_7353(class_2561.method_43470("Captured: " + entity.method_5477().getString()).method_27692(class_124.field_1060), true);
        return class_1269.field_5812;
    }

    /**
     * Releases with no block target. Passing a null context makes releaseMob place the entity two
     * blocks along the user's look vector. Without sneaking, the handler only shows a hint and
     * returns field_5812, so nothing is released.
     */
    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        if (world.field_9236) {
            return hasCapturedMob(stack) ? class_1269.field_5812 : class_1269.field_5811;
        }

        if (!hasCapturedMob(stack)) {
            return class_1269.field_5811;
        }

        if (!user.method_5715()) {
            user.method_7353(class_2561.method_43470("Sneak + right-click to release the captured mob.").method_27692(class_124.field_1054), true);
            return class_1269.field_5812;
        }

        // releaseMob needs a class_3218. Any other world type falls through to field_5811 at the
        // end.
        if (world instanceof class_3218 serverWorld) {
            class_1297 releasedEntity = releaseMob(stack, serverWorld, user, null);
            if (releasedEntity != null) {
                playSound(world, user.method_24515());
                user.method_7353(class_2561.method_43470("Released: " + releasedEntity.method_5477().getString()).method_27692(class_124.field_1075), true);
                return class_1269.field_5812;
            } else {
                user.method_7353(class_2561.method_43470("Failed to release mob!").method_27692(class_124.field_1061), true);
                return class_1269.field_5814;
            }
        }

        return class_1269.field_5811;
    }

    /**
     * Same flow as method_7836, except the context is passed so the entity appears on top of the
     * clicked block. A null user ends the handler early because the sneak check and the messages
     * need a player. Unlike method_7836, the early branch also requires sneaking before it returns
     * field_5812.
     */
    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_1657 user = context.method_8036();
        class_1799 stack = context.method_8041();

        if (user == null) {
            return class_1269.field_5811;
        }

        if (world.field_9236) {
            return hasCapturedMob(stack) && user.method_5715() ? class_1269.field_5812 : class_1269.field_5811;
        }

        if (!hasCapturedMob(stack)) {
            return class_1269.field_5811;
        }

        if (!user.method_5715()) {
            user.method_7353(class_2561.method_43470("Sneak + right-click to release the captured mob.").method_27692(class_124.field_1054), true);
            return class_1269.field_5812;
        }

        if (world instanceof class_3218 serverWorld) {
            class_1297 releasedEntity = releaseMob(stack, serverWorld, user, context);
            if (releasedEntity != null) {
                playSound(world, user.method_24515());
                user.method_7353(class_2561.method_43470("Released: " + releasedEntity.method_5477().getString()).method_27692(class_124.field_1075), true);
                return class_1269.field_5812;
            } else {
                user.method_7353(class_2561.method_43470("Failed to release mob!").method_27692(class_124.field_1061), true);
                return class_1269.field_5814;
            }
        }

        return class_1269.field_5811;
    }

    /**
     * The four refused types match the four names the empty-card tooltip lists as uncapturable.
     */
    private boolean isBossEntity(class_1309 entity) {
        return entity instanceof class_1510
                || entity instanceof class_1528
                || entity instanceof class_1550
                || entity instanceof class_7260;
    }

    /**
     * Reads the current custom-data compound, or the field_49302 default when there is none. It
     * adds the three entries and writes the result back as a new component, so any other entries
     * already in the compound are kept. It also sets component field_49631 to the entity's name,
     * which clearCapturedMob later removes.
     */
    private void captureMob(class_1799 stack, class_1309 entity) {
        class_2487 stackNbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();

        class_2487 mobNbt = new class_2487();
        entity.method_5786(mobNbt);
        stackNbt.method_10566(CAPTURED_MOB_KEY, mobNbt);

        // The id comes from the registry's own key for the entity's type, in namespace:path form,
        // which the tooltip later splits on ':'.
        class_2960 entityTypeId = class_7923.field_41177.method_10221(entity.method_5864());
        stackNbt.method_10582(MOB_TYPE_KEY, entityTypeId.toString());
        stackNbt.method_10582(MOB_NAME_KEY, entity.method_5477().getString());

        stack.method_57379(class_9334.field_49628, class_9279.method_57456(stackNbt));
        stack.method_57379(class_9334.field_49631, class_2561.method_43470(entity.method_5477().getString()));
    }

    /**
     * Each failed step returns null before anything on the stack is changed, so a failed release
     * leaves the card full. In order, it needs both keys, a non-empty type string, an id that
     * parses, a type the registry contains, and a non-null spawn. Only after the spawn succeeds is
     * the card cleared.
     */
    private class_1297 releaseMob(class_1799 stack, class_3218 world, class_1657 user, class_1838 context) {
        class_2487 stackNbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();

        if (!stackNbt.method_10545(MOB_TYPE_KEY) || !stackNbt.method_10545(CAPTURED_MOB_KEY)) {
            return null;
        }

        String entityTypeStr = stackNbt.method_10558(MOB_TYPE_KEY).orElse("");
        if (entityTypeStr.isEmpty()) return null;

        class_2960 entityTypeId = class_2960.method_12829(entityTypeStr);
        if (entityTypeId == null) return null;
        if (!class_7923.field_41177.method_10250(entityTypeId)) return null;

        class_5321<class_1299<?>> entityTypeKey = class_5321.method_29179(class_7924.field_41266, entityTypeId);
        class_1299<?> entityType = class_7923.field_41177.method_29107(entityTypeKey);
        if (entityType == null) return null;

        // If the lookup yields nothing, an empty compound is loaded, and the entity spawns without
        // the saved data.
        class_2487 mobNbt = stackNbt.method_10562(CAPTURED_MOB_KEY).orElse(new class_2487());

        // On a block: above the clicked block's top face; otherwise two blocks along the look direction
        class_243 releasePos;
        if (context != null) {
            class_2338 clickedPos = context.method_8037();
            class_2680 clickedState = context.method_8045().method_8320(clickedPos);
            class_265 shape = clickedState.method_26220(context.method_8045(), clickedPos);

            // Example: clicking a block at y=64 whose shape gives 0.5 from method_1105 on the Y
            // axis yields topY 64.5. An empty shape uses the fixed +1.0 and yields 65.0.
            double topY = clickedPos.method_10264();
            if (!shape.method_1110()) {
                topY += shape.method_1105(class_2350.class_2351.field_11052);
            } else {
                topY += 1.0;
            }

            class_243 hitPos = context.method_17698();
            // X and Z come from the exact hit point, so the entity appears where on the block the
            // user clicked, at height topY.
            releasePos = new class_243(hitPos.field_1352, topY, hitPos.field_1350);
        } else {
            // Example: a user at (10, 64, 10) with look vector (1, 0, 0) gives a release point of
            // (12, 64, 10).
            releasePos = user.method_19538().method_1019(user.method_5720().method_1021(2.0));
        }

        // method_5888 takes a block position, so a whole-block position is derived here. The exact
        // double coordinates are applied afterwards by method_5814.
        class_2338 spawnPos = class_2338.method_49638(releasePos);
        class_1297 entity = entityType.method_5888(world, null, spawnPos, class_3730.field_16465, false, false);

        if (entity != null) {
            entity.method_5651(mobNbt);
            // The position is set after the saved compound is loaded, so the release point
            // overrides any position stored when the entity was captured.
            entity.method_5814(releasePos.field_1352, releasePos.field_1351, releasePos.field_1350);
            world.method_8649(entity);
            // Clearing happens only on this path. If method_5888 returned null, the card keeps its
            // data.
            clearCapturedMob(stack);
            return entity;
        }

        return null;
    }

    /**
     * Removes the three entries. If the compound is then empty, the whole custom-data component is
     * dropped; otherwise the remaining entries are written back. The field_49631 component set by
     * captureMob is removed either way.
     */
    private void clearCapturedMob(class_1799 stack) {
        class_2487 stackNbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
        stackNbt.method_10551(CAPTURED_MOB_KEY);
        stackNbt.method_10551(MOB_TYPE_KEY);
        stackNbt.method_10551(MOB_NAME_KEY);

        if (stackNbt.method_33133()) {
            stack.method_57381(class_9334.field_49628);
        } else {
            stack.method_57379(class_9334.field_49628, class_9279.method_57456(stackNbt));
        }
        stack.method_57381(class_9334.field_49631);
    }

    /**
     * Only the CapturedMob entry decides the result. A stack holding only MobType or MobName reads
     * as empty.
     */
    public static boolean hasCapturedMob(class_1799 stack) {
        class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
        return nbt.method_10545(CAPTURED_MOB_KEY);
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return hasCapturedMob(stack);
    }

    /**
     * An empty card gets three lines and returns. A full card gets a header, name, type, health,
     * any recognised attributes, and a footer with the release hint.
     */
    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();

        if (!hasCapturedMob(stack)) {
            textConsumer.accept(class_2561.method_43470("Empty Card").method_27692(class_124.field_1080));
            textConsumer.accept(class_2561.method_43470("Right-click a mob to capture it").method_27692(class_124.field_1063));
            textConsumer.accept(class_2561.method_43470("Cannot capture: Dragon, Wither, Elder Guardian, Warden").method_27695(class_124.field_1061, class_124.field_1056));
            return;
        }

        // The fallbacks cover compounds that lack these entries, since only CapturedMob was
        // checked above.
        String mobName = nbt.method_10558(MOB_NAME_KEY).orElse("Unknown");
        String mobType = nbt.method_10558(MOB_TYPE_KEY).orElse("unknown");

        textConsumer.accept(class_2561.method_43470("═══════════════════").method_27692(class_124.field_1065));
        textConsumer.accept(class_2561.method_43470("  ★ MOB CARD ★").method_27695(class_124.field_1065, class_124.field_1067));
        textConsumer.accept(class_2561.method_43470("═══════════════════").method_27692(class_124.field_1065));
        textConsumer.accept(class_2561.method_43470(""));

        textConsumer.accept(class_2561.method_43470("Name: ").method_27692(class_124.field_1054)
                .method_10852(class_2561.method_43470(mobName).method_27695(class_124.field_1068, class_124.field_1067)));

        // Example: "minecraft:iron_golem" becomes "iron golem". An id without ':' keeps its
        // namespace-free text and only has its underscores replaced.
        String typeDisplay = mobType.contains(":") ? mobType.split(":")[1] : mobType;
        typeDisplay = typeDisplay.replace("_", " ");
        textConsumer.accept(class_2561.method_43470("Type: ").method_27692(class_124.field_1054)
                .method_10852(class_2561.method_43470(typeDisplay).method_27692(class_124.field_1075)));

        textConsumer.accept(class_2561.method_43470(""));

        class_2487 mobNbt = nbt.method_10562(CAPTURED_MOB_KEY).orElse(new class_2487());
        // Reads "Health" from the saved compound. A missing entry shows "0.0", and 20.0F formats
        // as "20.0".
        float health = mobNbt.method_10583("Health").orElse(0.0F);

        textConsumer.accept(class_2561.method_43470("Health: ").method_27692(class_124.field_1061)
                .method_10852(class_2561.method_43470(String.format("%.1f", health)).method_27692(class_124.field_1068)));

        // Entries that are not compounds are skipped. Each id is matched by substring, so the
        // branch order decides which label a matching id gets. The armor branch excludes ids
        // containing "toughness", so such an entry is not shown as Armor. The value shown is the
        // stored "base", e.g. a speed of 0.25 prints as "0.250" with "%.3f".
        Optional<class_2499> attributesListOpt = mobNbt.method_10554("Attributes");
        if (attributesListOpt.isPresent()) {
            class_2499 attributesList = attributesListOpt.get();
            for (int i = 0; i < attributesList.size(); i++) {
                Optional<class_2487> attrOpt = attributesList.method_10602(i);
                if (attrOpt.isEmpty()) continue;

                class_2487 attr = attrOpt.get();
                String attrName = attr.method_10558("id").orElse("");
                double attrBase = attr.method_10574("base").orElse(0.0);

                if (attrName.contains("max_health")) {
                    textConsumer.accept(class_2561.method_43470("Max Health: ").method_27692(class_124.field_1079)
                            .method_10852(class_2561.method_43470(String.format("%.1f", attrBase)).method_27692(class_124.field_1068)));
                } else if (attrName.contains("attack_damage")) {
                    textConsumer.accept(class_2561.method_43470("Attack: ").method_27692(class_124.field_1062)
                            .method_10852(class_2561.method_43470(String.format("%.1f", attrBase)).method_27692(class_124.field_1068)));
                } else if (attrName.contains("movement_speed")) {
                    textConsumer.accept(class_2561.method_43470("Speed: ").method_27692(class_124.field_1060)
                            .method_10852(class_2561.method_43470(String.format("%.3f", attrBase)).method_27692(class_124.field_1068)));
                } else if (attrName.contains("armor") && !attrName.contains("toughness")) {
                    textConsumer.accept(class_2561.method_43470("Armor: ").method_27692(class_124.field_1078)
                            .method_10852(class_2561.method_43470(String.format("%.1f", attrBase)).method_27692(class_124.field_1068)));
                }
            }
        }

        textConsumer.accept(class_2561.method_43470(""));
        textConsumer.accept(class_2561.method_43470("═══════════════════").method_27692(class_124.field_1065));
        textConsumer.accept(class_2561.method_43470("Sneak + right-click to release").method_27695(class_124.field_1060, class_124.field_1056));
    }

    /**
     * Both callers pass the user's block position, so the sound plays where the user stands, not
     * where the entity was captured or released.
     */
    private void playSound(class_1937 world, class_2338 pos) {
        world.method_43128(
                null,
                pos.method_10263(),
                pos.method_10264(),
                pos.method_10260(),
                MobCardCapture.MOB_CARD_CAPTURE_SOUND,
                class_3419.field_15248,
                0.8F,
                1.0F
        );
    }
}
