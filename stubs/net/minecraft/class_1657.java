// Stand-in for Minecraft's PlayerEntity (class_1657): holds stacks in its hands and receives messages.
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class class_1657 extends class_1309 {
    public final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);
    public final List<class_2561> messages = new ArrayList<>();

    public class_1657(class_1937 world) {
        super(null, world);
    }

    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message);
    }

    public class_1799 method_5998(class_1268 hand) {
        return hands.get(hand);
    }
}
