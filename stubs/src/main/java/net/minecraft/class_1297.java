package net.minecraft;

/** Stand-in for Minecraft's entity: an id, a position and whether it is invisible. */
public class class_1297 {

    // Ids are never reused in a run, as in the game.
    private static int lastId;

    public final int    id = ++lastId;
    public final double x, y, z;
    public boolean      invisible;

    public class_1297(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public boolean method_5767() {
        return invisible;
    }

    public double method_5858(class_1297 other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }
}
