// Stand-in for Minecraft's ComponentType (class_9331): the key of an item stack's component.
package net.minecraft;

public class class_9331<T> {
}
