/*
 * An RxJava Observer that passes a loaded list to a CityRepository callback. It reports errors to
 * that callback as text. It shows a toast when NetworkGate.enabled is set.
 */
package unnamed;

import com.xm.ark.base.utils.toast.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ListSubscriber implements Observer {
    public final CityRepository presenter;
    public final CityRepository.CityListCallback callback;

    public ListSubscriber(CityRepository presenter, CityRepository.CityListCallback listener) {
        this.presenter = presenter;
        this.callback = listener;
    }

    @Override
    public void onSubscribe(@NonNull Disposable disposable) {

    }

    @Override
    public void onError(@NonNull Throwable e) {
        if (callback != null) {
            // The callback receives the throwable's toString, which holds its class name and
            // message.
            callback.onFailed(e.toString());
        }
        // The toast depends only on this static flag, not on whether a callback exists.
        boolean b = NetworkGate.enabled;
        if (b) {
            ToastUtils.showSingleToast(presenter.appContext, uj.o0O0o0oO(""));
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(@NonNull Object o) {
        // Each emitted item must be a List, otherwise the cast throws ClassCastException.
        List beans = (List) o;
        if (callback != null) {
            callback.onSuccess(beans);
        }
    }
}
