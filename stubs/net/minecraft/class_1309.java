// Stand-in for Minecraft's LivingEntity (class_1309): an entity whose saved data holds its health and attributes.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    public float health = 20.0F;
    public final Map<String, Double> attributes = new LinkedHashMap<>(Map.of("minecraft:max_health", 20.0));

    public class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void writeNbt(class_2487 nbt) {
        super.writeNbt(nbt);
        nbt.method_10566("Health", health);
        class_2499 list = new class_2499();
        attributes.forEach((id, base) -> {
            class_2487 attribute = new class_2487();
            attribute.method_10582("id", id);
            attribute.method_10566("base", base);
            list.add(attribute);
        });
        nbt.method_10566("Attributes", list);
    }

    @Override
    public void method_5651(class_2487 nbt) {
        super.method_5651(nbt);
        // Health is taken as saved without clamping, whereas Minecraft's setHealth limits it to
        // between zero and the maximum health.
        health = nbt.method_10583("Health").orElse(health);
        nbt.method_10554("Attributes").ifPresent(list -> list.forEach(element -> {
            class_2487 attribute = (class_2487) element;
            attributes.put(attribute.method_10558("id").orElse(""), attribute.method_10574("base").orElse(0.0));
        }));
    }
}
