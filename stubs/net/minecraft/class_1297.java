// Stand-in for Minecraft's Entity (class_1297): a type in a world, with a position, a look and saved data; no custom names.
package net.minecraft;

import java.util.List;

public class class_1297 {
    private final class_1299<?> type;
    private final class_1937 world;
    private class_243 pos = new class_243(0, 0, 0);
    public class_243 rotationVector = new class_243(0, 0, 1);
    public boolean sneaking;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_1937 method_37908() {
        return world;
    }

    public class_2338 method_24515() {
        return class_2338.method_49638(pos);
    }

    public class_243 method_19538() {
        return pos;
    }

    public class_243 method_5720() {
        return rotationVector;
    }

    public boolean method_5715() {
        return sneaking;
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(type.name);
    }

    public class_1299<?> method_5864() {
        return type;
    }

    /**
     * Removal takes the entity out of the world's list at once; in Minecraft, discarding only
     * marks it removed and the world drops it afterwards.
     */
    public void method_31472() {
        world.entities.remove(this);
    }

    public void method_5786(class_2487 nbt) {
        nbt.method_10582("id", class_7923.field_41177.method_10221(type).toString());
        writeNbt(nbt);
    }

    protected void writeNbt(class_2487 nbt) {
        class_2499 position = new class_2499();
        position.addAll(List.of(pos.field_1352, pos.field_1351, pos.field_1350));
        nbt.method_10566("Pos", position);
    }

    public void method_5651(class_2487 nbt) {
        nbt.method_10554("Pos").ifPresent(position -> method_5814((Double) position.get(0), (Double) position.get(1), (Double) position.get(2)));
    }

    public void method_5814(double x, double y, double z) {
        pos = new class_243(x, y, z);
    }
}
