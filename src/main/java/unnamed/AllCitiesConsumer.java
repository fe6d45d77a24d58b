/*
 * RxJava observer that passes the city list, or the error's text, to an optional callback. It does
 * nothing on subscription or completion.
 */
package unnamed;

import com.obraren.database.bean.CityInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 把读到的全部城市交给回调（主线程）
 */
public class AllCitiesConsumer implements Observer<List<CityInfo>> {
    public final CityRepository repository;
    public final CityRepository.CityListCallback callback;

    public AllCitiesConsumer(CityRepository repository, CityRepository.CityListCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(List<CityInfo> cities) {
        // With a null callback, the result is dropped.
        if (callback != null) {
            callback.onSuccess(cities);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (callback != null) {
            // Only e.toString() reaches the callback, so the stack trace is not passed on.
            callback.onFailed(e.toString());
        }
    }

    @Override
    public void onComplete() {
    }
}
