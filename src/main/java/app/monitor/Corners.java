/*
 * An immutable holder of five integers, named for four corner positions and a center.
 */
package app.monitor;

public final class Corners {
    public final int topLeft;
    public final int center;
    public final int bottomLeft;
    public final int bottomRight;
    public final int topRight;

    /**
     * The arguments run clockwise from top-left (top-right, bottom-right, bottom-left) with center
     * last, which differs from the field order.
     */
    public Corners(final int topLeft, final int topRight, final int bottomRight, final int bottomLeft, final int center) {
        this.topLeft = topLeft;
        this.center = center;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
        this.topRight = topRight;
    }
}
