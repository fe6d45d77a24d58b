/*
 * Lottie listener that prints the stack trace of the Throwable it receives; the constructor
 * argument is not stored.
 */
package unnamed;

import com.airbnb.lottie.LottieListener;
import com.obraren.common.view.refreshlayout.CommonSmartRefreshHeaderView;

public class LottieErrorListener implements LottieListener{

    public LottieErrorListener(CommonSmartRefreshHeaderView mLottieEmbeddedResult) {

    }

    /**
     * Any result that is not a Throwable makes this cast throw ClassCastException.
     */
    @Override
    public void onResult(Object result) {
        ((Throwable)result).printStackTrace();
    }
}
