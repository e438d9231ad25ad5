// Stand-in for Minecraft's NbtCompound (class_2487): named values (strings, numbers, compounds, lists).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class class_2487 {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public boolean method_10545(String key) {
        return values.containsKey(key);
    }

    public Optional<String> method_10558(String key) {
        return get(key, String.class);
    }

    public Optional<class_2487> method_10562(String key) {
        return get(key, class_2487.class);
    }

    public Optional<class_2499> method_10554(String key) {
        return get(key, class_2499.class);
    }

    public Optional<Float> method_10583(String key) {
        return get(key, Float.class);
    }

    public Optional<Double> method_10574(String key) {
        return get(key, Double.class);
    }

    public void method_10566(String key, Object element) {
        values.put(key, element);
    }

    public void method_10582(String key, String value) {
        values.put(key, value);
    }

    public void method_10551(String key) {
        values.remove(key);
    }

    public boolean method_33133() {
        return values.isEmpty();
    }

    public class_2487 copy() {
        class_2487 copy = new class_2487();
        values.forEach((key, value) -> copy.values.put(key, copyOf(value)));
        return copy;
    }

    static Object copyOf(Object value) {
        return value instanceof class_2487 compound ? compound.copy() : value instanceof class_2499 list ? list.copy() : value;
    }

    private <T> Optional<T> get(String key, Class<T> type) {
        Object value = values.get(key);
        // A value must be the exact Java type asked for, so a Double read as a float gives empty
        // here, whereas Minecraft converts between numeric tags.
        return type.isInstance(value) ? Optional.of(type.cast(value)) : Optional.empty();
    }
}
