// Stand-in for Minecraft's VoxelShape (class_265): the maximum x, y and z of a shape, none when empty.
package net.minecraft;

public class class_265 {
    private final double[] max;

    public class_265(double... max) {
        this.max = max;
    }

    public boolean method_1110() {
        return max.length == 0;
    }

    public double method_1105(class_2350.class_2351 axis) {
        return max[axis.ordinal()];
    }
}
