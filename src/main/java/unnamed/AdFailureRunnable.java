/*
 * Runnable that reports an ad load failure to its owning group's ad listener, and does nothing
 * when that listener is null.
 */
package unnamed;

import com.xm.ark.adcore.core.IAdListener;

public final class AdFailureRunnable implements Runnable{
    public final AdLoaderGroup owner;

    public AdFailureRunnable(AdLoaderGroup owner) {
        this.owner = owner;
    }


    @Override
    public final void run(){
        IAdListener l = owner.adListener;
        if (l!=null){
            l.onAdFailed(StringDecoder.decode(""));
        }
    }
}
