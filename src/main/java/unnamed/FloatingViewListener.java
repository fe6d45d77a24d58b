/*
 * Callback that receives the FloatingMagnetView involved in an event.
 */
package unnamed;

import com.imuxuan.floatingview.FloatingMagnetView;

public interface FloatingViewListener {
    void onFloatingViewEvent(FloatingMagnetView floatingMagnetView);
}
