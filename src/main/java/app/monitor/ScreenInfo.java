/*
 * An immutable snapshot of screen width, height, orientation, horizontal and vertical DPI, and a
 * timestamp.
 */
package app.monitor;

public final class ScreenInfo {
    public final long timestamp;
    public final int width;
    public final int height;
    public final int orientation;
    public final float xDpi;
    public final float yDpi;

    /**
     * The parameter order differs from the field order: timestamp comes second and orientation
     * comes last.
     */
    public ScreenInfo(final int width, final long timestamp, final int height, final float xDpi, final float yDpi, final int orientation) {
        this.width = width;
        this.height = height;
        this.xDpi = xDpi;
        this.yDpi = yDpi;
        this.orientation = orientation;
        this.timestamp = timestamp;
    }
}
