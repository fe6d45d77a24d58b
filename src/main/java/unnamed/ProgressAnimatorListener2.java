/*
 * Animator listener that passes each animated value to the progress view of the web task view,
 * through setProgressWithAnim.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.xm.ark.adcore.ad.view.WebTaskView;

public class ProgressAnimatorListener2 implements ValueAnimator.AnimatorUpdateListener {

    public final WebTaskView webView;

    public ProgressAnimatorListener2(WebTaskView webView){
        this.webView = webView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

        // The animator must produce Float values; any other type fails this cast.
        float newValue = (float) animation.getAnimatedValue();
        webView.progressView.setProgressWithAnim(newValue);

    }
}
