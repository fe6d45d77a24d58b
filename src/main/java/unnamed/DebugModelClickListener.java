/*
 * Click handler for a debug tool list row. It runs the model's runnable if one is set; otherwise
 * it opens the second page for that model using the row's context. Either way, it then reports the
 * click to the analytics tracker.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xm.ark.debugtools.DebugToolSecondPageActivity;
import com.xm.ark.debugtools.adapter.DebugToolPageAdapter;
import com.xm.ark.debugtools.model.DebugModel;

public final class DebugModelClickListener
  implements View.OnClickListener
{
  public final DebugModel model;
  public final DebugToolPageAdapter.DebugToolPageViewHolder viewHolder;
  
  public DebugModelClickListener(DebugModel paramDebugModel, DebugToolPageAdapter.DebugToolPageViewHolder paramDebugToolPageViewHolder)
  {
    this.model = paramDebugModel;
    this.viewHolder = paramDebugToolPageViewHolder;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    DebugModel localDebugModel = this.model;
    RecyclerView.ViewHolder localViewHolder = this.viewHolder;
    // A runnable takes priority, so a model that has one never opens the second page.
    if (localDebugModel.getRunnable() != null) {
      localDebugModel.getRunnable().run();
    } else {
      // The context comes from the row view held by the view holder captured at construction.
      DebugToolSecondPageActivity.start(localViewHolder.itemView.getContext(), localDebugModel);
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
  }
}
