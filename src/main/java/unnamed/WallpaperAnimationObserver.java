/*
 * RxJava observer bound to a ResetWallpaperService. On subscription it stores the Disposable in
 * the service so the service can cancel it. Each tick then plays the looping finger animation
 * inside a long toast at the bottom of the screen. The tick value is unused, and errors and
 * completion are ignored.
 */
package unnamed;

import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.obraren.weather.service.ResetWallpaperService;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class WallpaperAnimationObserver implements Observer<Long> {
    public final ResetWallpaperService service;

    public WallpaperAnimationObserver(ResetWallpaperService resetWallpaperService) {
        this.service = resetWallpaperService;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.service.disposable = disposable;
    }

    @Override
    public void onNext(Long l) {
        // The finger view and its animation must both exist; otherwise the tick is skipped.
        if (this.service.fingerView != null) {
            LottieAnimationView fingerAnimation = this.service.fingerAnimation;
            if (fingerAnimation != null) {
                // A repeat count of -1 is Lottie's infinite setting, so the animation repeats
                // until it is cancelled.
                fingerAnimation.setRepeatCount(-1);
                this.service.fingerAnimation.loop(true);
                this.service.fingerAnimation.setAnimation(StringDecoder.decode(""));
                // The previous toast is cancelled before a new one replaces it, so repeated ticks
                // do not stack toasts.
                if (this.service.toast != null) {
                    this.service.toast.cancel();
                }
                this.service.fingerAnimation.playAnimation();
                this.service.toast = new Toast(ContextHolder.Holder.owner.getContext());
                this.service.toast.setView(this.service.fingerView);
                this.service.toast.setDuration(Toast.LENGTH_LONG);
                // Gravity 80 is Gravity.BOTTOM, with no x or y offset.
                this.service.toast.setGravity(80, 0, 0);
                this.service.toast.show();
            }
        }
    }

    @Override
    public void onError(Throwable th) {
    }

    @Override
    public void onComplete() {
    }
}
