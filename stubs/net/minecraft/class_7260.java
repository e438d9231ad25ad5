// Stand-in for Minecraft's WardenEntity (class_7260), a boss.
package net.minecraft;

public class class_7260 extends class_1309 {
    public class_7260(class_1299<?> type, class_1937 world) {
        super(type, world);
    }
}
