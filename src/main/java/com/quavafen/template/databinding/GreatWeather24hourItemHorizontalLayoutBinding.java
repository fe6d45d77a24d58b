/*
 * Binds a 24-hour item layout. bind looks up the weather icon, an inner LinearLayout and the
 * temperature and time text views by id under the given root, and builds the binding only when all
 * four are found. The root itself serves as both rootView and llRoot. The first lookup that fails
 * throws NullPointerException naming that view's resource.
 */
package com.quavafen.template.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.solnetor.server.ctsbroach.R;

import unnamed.StringDecoder;

public final class GreatWeather24hourItemHorizontalLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTime;

  public GreatWeather24hourItemHorizontalLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivWeather, @NonNull LinearLayout ll, @NonNull LinearLayout llRoot,
      @NonNull TextView tvTemperature, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivWeather = ivWeather;
    this.ll = ll;
    this.llRoot = llRoot;
    this.tvTemperature = tvTemperature;
    this.tvTime = tvTime;
  }

  @NonNull
  public static GreatWeather24hourItemHorizontalLayoutBinding bind(@NonNull View rootView) {
    // 逐个查找布局中的控件，缺少任何一个时抛出异常并带上缺失控件的资源名
    int id = R.id.iv_weather;
    // Each failed lookup breaks out of this block with id still holding the id just tried, and the
    // code after the block reports that id.
    missingId: {
      ImageView ivWeather = rootView.findViewById(id);
      if (ivWeather == null) {
        break missingId;
      }
      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }
      // Not looked up: the root must itself be a LinearLayout, or this cast throws
      // ClassCastException.
      LinearLayout llRoot = (LinearLayout) rootView;
      id = R.id.tv_temperature;
      TextView tvTemperature = rootView.findViewById(id);
      if (tvTemperature == null) {
        break missingId;
      }
      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }
      return new GreatWeather24hourItemHorizontalLayoutBinding((LinearLayout) rootView, ivWeather, ll,
          llRoot, tvTemperature, tvTime);
    }
    // Example: if tv_temperature is absent, id was set to R.id.tv_temperature just before the
    // break, so its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
