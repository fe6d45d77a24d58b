/*
 * Marker interface that adds no members of its own to ClassDescriptor.
 */
package unnamed;

public interface WallpaperCallback extends ClassDescriptor {
}
