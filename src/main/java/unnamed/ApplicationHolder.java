/*
 * Holds an Application as a RequestHeaderHandler and adds no behaviour beyond keeping that
 * reference.
 */
package unnamed;

import android.app.Application;

public final class ApplicationHolder implements RequestHeaderHandler {
	public final Application application;

	public ApplicationHolder(Application application) {
		this.application = application;
	}
}
