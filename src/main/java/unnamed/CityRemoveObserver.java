/*
 * Logs each city code emitted after a sort-order write. On error it shows a toast only while
 * NetworkGate.enabled is set.
 */
package unnamed;

import android.util.Log;

import com.xm.ark.base.utils.toast.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 城市排序写库的结果
 */
public class CityRemoveObserver implements Observer<String> {
    public final CityRepository repository;

    public CityRemoveObserver(CityRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(String cityCode) {
        Log.i(CityRepository.logTag, StringDecoder.decode("") + cityCode);
    }

    @Override
    public void onError(Throwable e) {
        // With the gate off, an error is dropped without any message.
        if (NetworkGate.enabled) {
            ToastUtils.showSingleToast(repository.appContext, StringDecoder.decode(""));
        }
    }

    @Override
    public void onComplete() {
    }
}
