// Stand-in for Minecraft's Registries (class_7923), holding a few of the game's entity types.
package net.minecraft;

public class class_7923 {
    public static final class_2378<class_3414> field_41172 = new class_2378<>();
    public static final class_2378<class_1792> field_41178 = new class_2378<>();
    public static final class_2378<class_1299<?>> field_41177 = new class_2378<>();

    static {
        class_2378.method_10230(field_41177, class_2960.method_60655("minecraft", "zombie"), new class_1299<>("Zombie", class_1309::new));
        class_2378.method_10230(field_41177, class_2960.method_60655("minecraft", "zombie_villager"), new class_1299<>("Zombie Villager", class_1309::new));
    }
}
