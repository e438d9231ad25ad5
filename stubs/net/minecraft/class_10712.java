// Stand-in for Minecraft's TooltipDisplayComponent (class_10712), passed through only.
package net.minecraft;

public class class_10712 {
}
