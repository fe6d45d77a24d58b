/*
 * A final download engine that only passes its context to the base engine.
 */
package unnamed;

import android.content.Context;

public final class ContextDownloadEngine extends BaseDownloadEngine {
	public static final String TAG = StringDecoder.decode("");
	
	public ContextDownloadEngine(Context context) {
		super(context);
	}
}
