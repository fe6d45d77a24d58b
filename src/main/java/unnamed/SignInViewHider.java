package unnamed;

import com.xm.ark.support.functions.signInDialog.SignInDialog$1;

public final class SignInViewHider implements Runnable {
    public final SignInDialog$1 callback;

    public SignInViewHider(SignInDialog$1 callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.this$0.loadingView.setVisibility(8);
    }
}
