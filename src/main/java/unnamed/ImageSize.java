/*
 * Immutable width-by-height pair, with an optional rotation that swaps the sides.
 */
package unnamed;

public class ImageSize {
    public final int width;
    public final int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        // Prints as width, "x", height; for example, 640 and 480 give "640x480".
        StringBuilder sb = new StringBuilder(9);
        sb.append(this.width);
        sb.append("x");
        sb.append(this.height);
        return sb.toString();
    }

    /**
     * Example: (640, 480, 90) stores 480 by 640. A rotation of 180, 0 or -180 leaves the sides as
     * given, because Java's remainder of -180 by 180 is 0.
     */
    public ImageSize(int width, int height, int rotation) {
        // Swap the sides unless the rotation is a multiple of 180 degrees
        if (rotation % 180 == 0) {
            this.width = width;
            this.height = height;
            return;
        }
        this.width = height;
        this.height = width;
    }
}
