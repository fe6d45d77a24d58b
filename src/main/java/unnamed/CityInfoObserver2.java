/*
 * RxJava observer for a CityRepository city operation. Each emitted item is cast to CityInfo and
 * passed to the callback's onSaved. An error goes to onFailed as its string form and, when
 * NetworkGate is enabled, also shows a single toast using the repository's app context.
 */
package unnamed;

import com.xm.ark.base.utils.toast.ToastUtils;
import com.obraren.database.bean.CityInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

    public class CityInfoObserver2 implements Observer {
        public final CityRepository presenter;
        public final CityRepository.CityInfoCallback callback;

        public CityInfoObserver2(CityRepository presenter, CityRepository.CityInfoCallback callback) {
            this.presenter = presenter;
            this.callback = callback;
        }

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(Object o) {
            // Unchecked cast: an emission of any other type throws ClassCastException here.
            CityInfo cityInfo = (CityInfo) o;
            if (null != callback) {
                callback.onSaved(cityInfo);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (null != callback) {
                callback.onFailed(e.toString());
            }
            if (NetworkGate.enabled) {
                ToastUtils.showSingleToast(presenter.appContext, StringDecoder.decode(""));
            }
        }

        @Override
        public void onComplete() {
        }
    }
