/*
 * Runnable that hides the sign-in dialog's video ad button by setting its visibility to 8,
 * Android's View.GONE.
 */
package unnamed;

import com.xm.ark.support.functions.signInDialog.SignInDialog;

public final class SignInViewHider implements Runnable {
    public final SignInDialog callback;

    public SignInViewHider(SignInDialog callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.videoAdButton.setVisibility(8);
    }
}
