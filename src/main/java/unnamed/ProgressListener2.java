/*
 * Receives playback progress, duration, position, buffer and completion updates, and exposes the
 * current PlayerState.
 */
package unnamed;

public interface ProgressListener2 {

    public PlayerState getPlayerState();
    
    public void onProgressChanged(int progress);

    public void onDurationChanged(long duration);

    public void onPositionChanged(long position);

    public void onBufferChanged(int progress);

    public void onFinished();

}
