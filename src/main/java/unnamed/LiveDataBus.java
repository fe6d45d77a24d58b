/*
 * Acts as a process-wide event bus of named LiveData channels. One lazily built singleton keeps a
 * single channel per key, and that channel is created on first use by either a post or an observe.
 * String and integer posts go through post, which sets the value directly on the main thread and
 * otherwise queues it for the main thread.
 */
package unnamed;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.obraren.tool.core.bus.ProtectedUnPeekLiveData;

import java.util.HashMap;
import java.util.Map;

public class LiveDataBus {


    public final Map<String, ProtectedUnPeekLiveData> channels;

    public static final String busName = StringDecoder.decode("");

    public static class LiveDataBusHolder {
        /**
         * The holder class is initialized only on first access, which gives a lazily built
         * singleton without explicit locking.
         */
        public static final LiveDataBus instance = new LiveDataBus();
    }
    public static class Holder {
        public static final LiveDataBus INSTANCE = LiveDataBusHolder.instance;
    }

    private LiveDataBus() {
        channels = new HashMap<>();
    }

    /**
     * 对外提供订阅实例（String），owner为null时永久订阅
     *
     * @param key
     */
    public static void observeString(String key, @NonNull LifecycleOwner owner, Observer<String> observer) {
        // Unlike observeInteger, this method does not filter out a null observer.
        LiveData channel = LiveDataBusHolder.instance.getChannel(key);
        // Despite the NonNull annotation, a null owner falls through to observeForever, which
        // stays registered until it is removed explicitly.
        if (owner != null) {
            channel.observe(owner, observer);
        } else {
            channel.observeForever(observer);
        }
    }

    public static void observeInteger(String key, @NonNull LifecycleOwner owner, Observer<Integer> observer) {
        if (observer != null) {
            LiveData channel = LiveDataBusHolder.instance.getChannel(key);
            if (owner != null) {
                channel.observe(owner, observer);
            } else {
                channel.observeForever(observer);
            }
        }
    }

    /**
     * 对外提供发布实例（String）
     *
     * @param key
     * @param value
     */
    public static void postString(String key, String value) {
        LiveDataBusHolder.instance.post(key, String.class, value);
    }

    /**
     * 对外提供发布实例（Integer）
     *
     * @param key
     * @param value
     */
    public static void postInteger(String key, int value) {
         LiveDataBusHolder.instance.post(key, Integer.class, value);
    }
    public final <T> void post(String key, Class<T> valueType, T value) {
        MutableLiveData mutableLiveData = getChannel(key);
        // This is true on the main thread, where setValue delivers at once; postValue from other
        // threads delivers later on the main thread.
        boolean isPost = Looper.getMainLooper() == Looper.myLooper();
        if (isPost) {
            mutableLiveData.setValue(value);
        } else {
            mutableLiveData.postValue(value);
        }
    }
    /**
     * 根据key返回Channel(LiveData)
     *
     * @param key
     * @return
     */
    public final synchronized MutableLiveData getChannel(String key) {
        // The method is synchronized so that concurrent first calls for the same key share one
        // channel instead of each creating its own.
        if (!channels.containsKey(key)) {
            channels.put(key, new ProtectedUnPeekLiveData<>());
        }

        return channels.get(key);
    }
}
