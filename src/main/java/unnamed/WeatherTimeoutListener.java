/*
 * When location loading times out, shows an AlertDialog2 on the fragment's activity, with a
 * WeatherRefreshListener for the same fragment as its listener.
 */
package unnamed;

import com.obraren.littleweather.page.fragment.GreatWeatherFragment;

public final class WeatherTimeoutListener implements LocationLoadingDialog.TimeoutListener {
    public final GreatWeatherFragment fragment;

    public WeatherTimeoutListener(GreatWeatherFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public final void onTimeout() {
        GreatWeatherFragment fragment2 = this.fragment;
        String myTag = GreatWeatherFragment.logTag;
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the timeout fires.
        AlertDialog2 alertDialog2 = new AlertDialog2(fragment2.requireActivity());
        alertDialog2.listener = new WeatherRefreshListener(fragment2);
        alertDialog2.show();
    }
}
