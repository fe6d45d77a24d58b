/*
 * Rx consumer that ignores its input and opens the route held in route through PageLauncher. It
 * uses the shared app context, the flags true and false, and an empty trailing string.
 */
package unnamed;

import com.obraren.weather.smartnotify.SmartNotifyFragment;

import io.reactivex.functions.Consumer;

public final class SmartNotifyClickHandler implements Consumer {
    public static final SmartNotifyClickHandler INSTANCE = new SmartNotifyClickHandler();

    @Override
    public final void accept(Object obj) {
        int state = SmartNotifyFragment.DEFAULT_CODE;
        String route = StringDecoder.decode("");
        PageLauncher.launch(
                ContextProvider.Holder.INSTANCE.getContext(),
                route, true, false, "");
    }
}
