/*
 * RxJava observer that passes each emitted list to a city list callback's onSuccess and each
 * error, as text, to onFailed. Subscription and completion do nothing.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ListCallbackObserver implements Observer {
    public final CityRepository.CityListCallback callback;

    public ListCallbackObserver(CityRepository repository, CityRepository.CityListCallback callback) {
        this.callback=callback;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {//开始

    }

    @Override
    public void onNext(@NonNull Object value) {//对象
        if (callback != null) {
            // Every onNext calls onSuccess, so a stream that emits several lists reports several
            // successes. The value is cast to a raw List.
            callback.onSuccess((List) value);
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {//异常
        if (callback != null) {
            // Throwable.toString gives the class name plus the message, if there is one.
            callback.onFailed(e.toString());
        }
    }

    @Override
    public void onComplete() {//完成
    }

}
