/*
 * Binds an ad loader to the lifecycle of the Activity that shows it and relays each lifecycle
 * event to an overridable hook. preDoShow moves one lazily created observer from its previous
 * registry into a new one built for the given Activity, a fragment-based registry for
 * FragmentActivity and a plain one otherwise. Each event goes through a private handler that logs
 * under tag() and then calls the matching empty hook for subclasses. postDoShow, when the click
 * point type is one of the given source types, arranges for the observer to be removed once the
 * container view is removed.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleObserver;

import com.xm.ark.adcore.ad.lifecycle.AutoUnregisterLifeObserver;
import com.xm.ark.adcore.global.AdSourceType;
import com.xm.ark.base.utils.log.LogUtils;

import unnamed.ActivityObserverRegistry;
import unnamed.AppHelper;
import unnamed.FragmentObserverRegistry;
import unnamed.ObserverRegistry;
import unnamed.StringDecoder;

public abstract class LifeCycleLoader {

    /**
     * Built once by getLifecycleObserver and reused, so removeObserver can detach the same
     * instance that was added.
     */
    public LifecycleObserver lifecycleObserver;
    /**
     * Registry holding the observer; null until reInitObservable first runs with a live Activity.
     */
    public ObserverRegistry observable;
    private String tag = StringDecoder.decode("");

    public LifeCycleLoader() {
    }


    /**
     * Called after showing; only has an effect for the listed source types.
     */
    public void postDoShow(ViewGroup effectiveContainer, int clickPointType, AdSourceType[] types) {
        checkAndRemoveInSpecialType(effectiveContainer, clickPointType, types);

    }

    /**
     * Called before showing so events come from the Activity now in use.
     */
    public void preDoShow(Activity activity) {
        reInitObservable(activity);
    }

    public void removeObserver() {
        // Nothing to remove before the first registration.
        if (observable != null) {
            LogUtils.logi(tag, StringDecoder.decode(""));
            observable.removeObserver(getLifecycleObserver());
        }
    }

    /**
     * 检测 clickPointType 是不是在 types 里面，
     * 在则移除
     */
    public void checkAndRemoveInSpecialType(ViewGroup viewGroup, int clickPointType, AdSourceType[] types) {
        // Linear scan: types {1, 2} with clickPointType 2 matches; an empty array never matches
        // and returns.
        boolean isExist = false;
        for (AdSourceType curType : types) {
            if (curType.getType() == clickPointType) {
                isExist = true;
                break;
            }
        }
        if (!isExist) {
            return;
        }
        if (viewGroup != null) {
            // Ties removal to the container going away; a null container leaves the observer
            // registered.
            AppHelper.attachRemoveListener(viewGroup, null, this::removeObserver);
        }

    }

    public void reInitObservable(Activity activity) {
        // Detached first so the observer does not stay in the previous Activity's registry; if the
        // new Activity is null or destroyed, observable still points at the old registry.
        removeObserver();
        if (activity != null && !activity.isDestroyed()) {
            LifecycleObserver lifecycleObserver = getLifecycleObserver();

            ObserverRegistry observable = null;
            // FragmentActivity gets the fragment-based registry, any other Activity the plain one.
            if (activity instanceof FragmentActivity) {
                FragmentActivity fragmentActivity = (FragmentActivity) activity;
                observable = new FragmentObserverRegistry(fragmentActivity);
            } else {
                observable = new ActivityObserverRegistry(activity);
            }
            observable.addObserver(lifecycleObserver);
            this.observable = observable;
        }
    }

    public LifecycleObserver getLifecycleObserver() {
        // Lazily created on first use and kept for the loader's lifetime.
        if (lifecycleObserver == null) {
            lifecycleObserver = new AutoUnregisterLifeObserver() {
                @Override
                public void onDestroy2() {
                    // onDestroy2 is the destroy callback this observer type exposes; it feeds
                    // handlerOnDestroy.
                    handlerOnDestroy();
                }

                @Override
                public void onCreate() {
                    handlerOnCreate();
                }

                @Override
                public void onPause() {
                    handlerOnPause();
                }

                @Override
                public void onResume() {
                    handlerOnResume();
                }

                @Override
                public void onStart() {
                    handlerOnStart();
                }

                @Override
                public void onStop() {
                    handlerOnStop();
                }
            };
        }
        return lifecycleObserver;
    }

    /**
     * Empty hooks; subclasses override only the events they need.
     */
    public void onResume() {

    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onStart() {
    }

    public void onStop() {

    }

    public void onCreate() {
    }


    /**
     * Each handler logs this loader and then calls its hook, so overrides need not log.
     */
    private void handlerOnDestroy() {
        LogUtils.logi(tag(), this + StringDecoder.decode(""));
        onDestroy();
    }

    private void handlerOnCreate() {
        LogUtils.logi(tag(), this + StringDecoder.decode(""));
        onCreate();
    }

    private void handlerOnPause() {
        LogUtils.logi(tag(), this + StringDecoder.decode(""));
        onPause();
    }

    private void handlerOnResume() {
        LogUtils.logi(tag(), this + StringDecoder.decode(""));
        onResume();
    }

    private void handlerOnStart() {
        LogUtils.logi(tag(), this + StringDecoder.decode(""));
        onStart();
    }

    private void handlerOnStop() {
        LogUtils.logi(tag(), this + StringDecoder.decode(""));
        onStop();
    }

    private String tag() {
        // AdLoader subclasses log under their own AD_LOG_TAG; any other subclass uses the class's
        // default tag.
        if (this instanceof AdLoader) {
            return ((AdLoader) this).AD_LOG_TAG;
        } else {
            return tag;
        }
    }

}
