// Stand-in for Minecraft's EntityType (class_1299): a name and a factory of its entities.
package net.minecraft;

import java.util.function.BiFunction;
import java.util.function.Consumer;

public class class_1299<T extends class_1297> {
    final String name;
    private final BiFunction<class_1299<T>, class_1937, T> factory;

    public class_1299(String name, BiFunction<class_1299<T>, class_1937, T> factory) {
        this.name = name;
        this.factory = factory;
    }

    public T method_5888(class_3218 world, Consumer<T> afterConsumer, class_2338 pos, class_3730 reason, boolean alignPosition, boolean invertY) {
        // The afterConsumer is never called here, unlike Minecraft, which applies it to the new
        // entity.
        T entity = factory.apply(this, world);
        entity.method_5814(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
        return entity;
    }
}
