/*
 * Mutable pair of x and y offsets; both are zero when built with no arguments.
 */
package unnamed;

public class Offset {

    public int offsetX = 0;

    public int offsetY = 0;

    public Offset(){

    }
    public Offset(int offsetX, int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }
}
