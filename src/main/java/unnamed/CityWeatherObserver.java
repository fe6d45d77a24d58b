/*
 * Serves one of two roles, chosen by the constructor. As an RxJava Observer it notifies a
 * CityWeatherSavedListener on each emitted value, and on error it shows a toast while
 * NetworkGate.enabled is set. As a LiveData Observer it asks the CityWeatherFragment to refresh
 * its weather UI.
 */
package unnamed;

import com.xm.ark.base.utils.toast.ToastUtils;
import com.obraren.weather.CityWeatherFragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 城市天气的两种观察：
 * 城市管理中写库结果（rx）：成功后通知 {@link CityWeatherSavedListener}；
 * 城市天气页的天气更新通知（LiveData）：用已有数据刷新首页标题栏的天气
 */
public class CityWeatherObserver implements Observer<Object>, androidx.lifecycle.Observer<Object> {
    public final CityRepository repository;
    public final CityWeatherSavedListener listener;
    public final CityWeatherFragment fragment;

    /**
     * Rx role: repository supplies the toast context and listener receives the save notice.
     * fragment stays null.
     */
    public CityWeatherObserver(CityRepository repository, CityWeatherSavedListener listener) {
        this.repository = repository;
        this.listener = listener;
        this.fragment = null;
    }

    /**
     * LiveData role: only fragment is set.
     */
    public CityWeatherObserver(CityWeatherFragment fragment) {
        this.repository = null;
        this.listener = null;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        fragment.refreshWeatherUi();
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object value) {
        if (listener != null) {
            listener.onWeatherSaved();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (NetworkGate.enabled) {
            ToastUtils.showSingleToast(repository.appContext, StringDecoder.decode(""));
        }
    }

    @Override
    public void onComplete() {
    }
}
