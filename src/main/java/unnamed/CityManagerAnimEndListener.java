/*
 * Animator listener that, once the animation ends, passes the stored activity and view to the
 * static CityManagerActivity.rotateView.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.obraren.weather.citymanager.CityManagerActivity;

public class CityManagerAnimEndListener extends AnimatorListenerAdapter {

    public final CityManagerActivity activity;

    public final View view;

    public CityManagerAnimEndListener(CityManagerActivity cityManagerActivity, View view){
        this.activity = cityManagerActivity;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The adapter's own callbacks do nothing, so this super call has no effect.
        super.onAnimationEnd(animation);
        CityManagerActivity.rotateView(activity, view);
    }
}
