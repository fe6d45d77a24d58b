/*
 * Keeps one StickyLiveData per string key, created the first time that key is requested, and
 * changes how observers attach to it. Lifecycle-bound observers register normally, then have
 * LiveData's private state adjusted by reflection. Forever observers are wrapped once in a
 * GuardedObserver, which drops a delivery when a particular frame is on the call stack, and an
 * original-to-wrapper map lets removeObserver find the wrapper.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * livedata 缓存仓库
 */
public final class LiveDataStore {
    /**
     * bus表
     */
    public final Map<String, StickyLiveData<Object>> liveDataMap;

    private LiveDataStore() {
        liveDataMap = new HashMap<>();
    }

    /**
     * All three holders expose the object built here, so every INSTANCE field refers to the same
     * store.
     */
    public static class LazyHolder {
        public static final LiveDataStore INSTANCE = new LiveDataStore();
    }
    public static class Holder {
        public static final LiveDataStore INSTANCE = LazyHolder.INSTANCE;
    }
    public static class SingletonHolder {
        public static final LiveDataStore INSTANCE = LazyHolder.INSTANCE;
    }

    /**
     * 根据key获取一个liveData
     *
     * @param key key
     */
    public MutableLiveData getLiveData(String key) {
        // A missing key gets a new StickyLiveData, so calling getLiveData("a") twice returns the
        // same object.
        if (!liveDataMap.containsKey(key)) {
            liveDataMap.put(key, new StickyLiveData<>());
        }
        return liveDataMap.get(key);
    }

    /**
     * 订阅时通过反射同步订阅者状态的LiveData
     *
     * @param <T> t
     */
    public static class StickyLiveData<T> extends MutableLiveData<T> {
        /**
         * 原订阅者与observeForever时包装出的代理订阅者的对应表
         */
        public Map<Observer, Observer> observerMap;

        private StickyLiveData() {
            observerMap = new HashMap<>();
        }

        /**
         * 通过反射把LiveData上的字段值同步到该订阅者的包装对象上
         *
         * @param observer 订阅者
         */
        public final void syncObserverState(@NonNull Observer<? super T> observer) throws Exception {
            // Reads a private field of LiveData, then calls a one-argument method on that field's
            // value with the observer to find its registration entry.
            Field liveDataField = LiveData.class.getDeclaredField(StringDecoder.decode(""));
            liveDataField.setAccessible(true);
            Object liveDataObject = liveDataField.get(this);
            Method lookupMethod = liveDataObject.getClass().getDeclaredMethod(StringDecoder.decode(""), Object.class);
            lookupMethod.setAccessible(true);
            Object objectEntry = lookupMethod.invoke(liveDataObject, observer);
            Object objectSafeEntry = null;
            // Only a Map.Entry result counts; its value is the wrapper LiveData made for the
            // observer.
            if (objectEntry instanceof Map.Entry<?, ?>) {
                objectSafeEntry = ((Map.Entry<?, ?>) objectEntry).getValue();
            }
            // A missing entry throws here; after that, the target field is looked up on the
            // wrapper's superclass and set equal to LiveData's own field.
            if (objectSafeEntry == null)
                throw new NullPointerException(StringDecoder.decode(""));
            //包装对象父类上的字段
            Field targetField = objectSafeEntry.getClass().getSuperclass().getDeclaredField(StringDecoder.decode(""));
            targetField.setAccessible(true);
            //liveData上的字段
            Field sourceField = LiveData.class.getDeclaredField(StringDecoder.decode(""));
            sourceField.setAccessible(true);
            //将liveData上的字段值赋给包装对象上的字段
            targetField.set(objectSafeEntry, sourceField.get(this));
        }

        /**
         * 订阅后同步订阅者状态
         *
         * @param owner    lifecycleOwner
         * @param observer 订阅者
         */
        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
            // super.observe must run first: the wrapper exists only after registration, and
            // otherwise the lookup in syncObserverState finds no entry and throws.
            super.observe(owner, observer);
            try {
                //同步订阅者状态
                syncObserverState(observer);
                try {
                    // Runs only if the sync succeeded; it forces an int field of LiveData to -1,
                    // and its own catch keeps a failure here separate from a sync failure.
                    Field resetField = LiveData.class.getDeclaredField(StringDecoder.decode(""));
                    resetField.setAccessible(true);
                    int current = ((Integer) resetField.get(this)).intValue();
                    if (current != -1) {
                        //重置为-1
                        resetField.set(this, -1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * 这里为观察者套上包装类
         *
         * @param observer 订阅者
         */
        @Override
        public void observeForever(@NonNull Observer<? super T> observer) {
            // Each original observer gets one wrapper, reused on repeat calls so LiveData always
            // receives the same wrapper object for it.
            if(!observerMap.containsKey(observer)) {
                observerMap.put(observer, new GuardedObserver<>(observer));
            }
            super.observeForever(observerMap.get(observer));
        }

        /**
         * 移除一个订阅者的时候，需要查表将真正的订阅者找到移除
         *
         * @param observer 订阅者
         */
        @Override
        public void removeObserver(@NonNull Observer<? super T> observer) {
            // A mapped observer leaves the map and its wrapper is unregistered; others, such as
            // those added through observe, pass through unchanged.
            super.removeObserver(observerMap.containsKey(observer) ? observerMap.remove(observer) : observer);
        }
    }

    /**
     * 订阅者包装类，回调时根据调用栈过滤特定来源的分发
     *
     * @param <T>
     */
    public static class GuardedObserver<T> implements Observer<T> {
        public Observer<T> delegate;

        public GuardedObserver(Observer<T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onChanged(@Nullable T t) {
            if (delegate != null) {
                //检查调用栈中的类名和方法名
                boolean filterDelegate = false;
                // The whole current call stack is scanned for a frame matching a fixed class name
                // and method name; one match suppresses this delivery, otherwise the value reaches
                // the delegate.
                StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
                if (stackTraceElements != null && stackTraceElements.length > 0) {
                    for (StackTraceElement stackTraceElement : stackTraceElements) {
                        if (StringDecoder.decode("").equals(stackTraceElement.getClassName())
                                && StringDecoder.decode("").equals(stackTraceElement.getMethodName())) {
                            filterDelegate = true;
                            break;
                        }
                    }
                }
                //调用栈匹配时不分发
                if (filterDelegate) {
                    return;
                }
                delegate.onChanged(t);
            }
        }
    }
}
