// Stand-in for Minecraft's Direction (class_2350): only its Axis.
package net.minecraft;

public class class_2350 {
    public enum class_2351 {
        field_11048, field_11052, field_11051
    }
}
