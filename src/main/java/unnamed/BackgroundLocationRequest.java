/*
 * Handles the background-location step of a permission request. It either passes straight on to
 * requestPermissions() or asks for ACCESS_BACKGROUND_LOCATION through the invisible fragment.
 */
package unnamed;

import com.permissionx.guolindev.request.InvisibleFragment;

import java.util.List;

public class BackgroundLocationRequest extends PermissionRequest {
   public BackgroundLocationRequest(PermissionRequestConfig config) {
      super(config);
   }

   @Override
   public void execute() {
      PermissionRequestConfig config = this.config;
      // Background location is requested through onDenied(null) only when it is required and fine
      // or coarse location is already granted. In every other case control goes to
      // requestPermissions().
      if (config.backgroundRequired) {
         boolean locationFineEnabled = AppHelper.hasPermission(config.parent, "android.permission.ACCESS_FINE_LOCATION");
         boolean locationCoarseEnabled = AppHelper.hasPermission(this.config.parent, "android.permission.ACCESS_COARSE_LOCATION");
         if (locationFineEnabled || locationCoarseEnabled) {
            this.onDenied(null);
            return;
         }
      }

      this.requestPermissions();
   }

   @Override
   public void onDenied(List<String> deniedPermissions) {
      PermissionRequestConfig config = this.config;
      InvisibleFragment fragment = config.getFragment();
      // The fragment receives the config and this request before the system request is made with
      // request code 2.
      fragment.ooOo0oOO = config;
      fragment.O00O000O = this;
      fragment.requestPermissions(new String[]{"android.permission.ACCESS_BACKGROUND_LOCATION"}, 2);
   }
}
