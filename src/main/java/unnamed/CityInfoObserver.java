/*
 * Reactive observer for a city save. Each emitted item is cast to CityInfo and passed to the
 * callback's onSaved, and an error goes to onFailed with the throwable's text. Subscription and
 * completion are ignored. When the callback is null, results and errors are dropped without a
 * callback.
 */
package unnamed;

import com.xm.ark.base.utils.toast.ToastUtils;
import com.obraren.database.bean.CityInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 *
 * 获取数据库对象订阅处理
 *
 */
public class CityInfoObserver implements Observer {

    public final CityRepository owner;
    public final CityRepository.CityInfoCallback callback;

    /**
     *
     * 保存城市信息订阅处理
     *
     * @param owner           城市信息处理对象
     * @param cityInfoCallback 城市信息回调
     */
    public CityInfoObserver(CityRepository owner, final CityRepository.CityInfoCallback cityInfoCallback) {
        this.owner = owner;
        this.callback = cityInfoCallback;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        if (callback != null) {
            callback.onFailed(e.toString());
        }

        // The error toast uses the repository's app context and appears only while
        // NetworkGate.enabled is set, whether or not a callback exists.
        if (NetworkGate.enabled) {
            ToastUtils.showSingleToast(owner.appContext, StringDecoder.decode(""));
        }
    }

    @Override
    public void onNext(Object object) {
        // An item that is not a CityInfo throws ClassCastException here.
        CityInfo cityInfo = (CityInfo) object;
        if (callback != null) {
            callback.onSaved(cityInfo);
        }
    }

    @Override
    public void onComplete() {
    }
}
