/*
 * Mutable holder of a rectangle's start and end coordinates, with equality over all four values
 * and a string form built from them.
 */
package unnamed;

public class RectBounds {

    public int startX;
    public int startY;
    public int endX;
    public int endY;

    /**
     * Leaves all four coordinates at 0.
     */
    public RectBounds() {

    }

    public RectBounds(int startX, int startY, int endX, int endY) {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
    }

    @Override
    public boolean equals(Object obj) {
        // Any non-RectBounds argument, including null, compares unequal.
        if (obj instanceof RectBounds) {
            RectBounds rectBounds = (RectBounds) obj;
            return startX == rectBounds.startX && startY == rectBounds.startY
                    && endX == rectBounds.endX && endY == rectBounds.endY;
        }
        return false;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(""));
        // The string lists the coordinates as startX, startY, endX, endY, with decoded separators
        // between them.
        StringBuilderHelper.appendIntPair(builder, startX, "");
        builder.append(startY);
        StringBuilderHelper.appendIntPair(builder, endX, "");
        return builder.append(endY).append(StringDecoder.decode("")).toString();
    }
}
