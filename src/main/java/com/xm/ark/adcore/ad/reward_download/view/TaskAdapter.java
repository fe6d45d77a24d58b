/*
 * RecyclerView adapter that shows download tasks as rows kept sorted by TaskComparator. setTasks
 * replaces the whole list, and update swaps in one task matched by appId; both re-sort and refresh
 * every row. Each bound row shows an action button chosen by the task's status. Its close button
 * opens a GiveUpTaskDialog built from the activity of the dialogHost's taskDialog.
 */
package com.xm.ark.adcore.ad.reward_download.view;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.R;
import com.xm.ark.base.net.imageLoader.ImageOptionUtils;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import unnamed.LoadingDialog2;
import unnamed.DownloadTask;
import unnamed.ImageLoader;
import unnamed.TaskClickListener;
import unnamed.TaskComparator;
import unnamed.TaskDialogListener;

public class TaskAdapter extends RecyclerView.Adapter {

    public List<DownloadTask> tasks = new LinkedList<>();

    public LayoutInflater inflater;

    public Comparator<DownloadTask> taskComparator = TaskComparator.INSTANCE;
    public DialogHost dialogHost;
    public ItemListener itemListener;

    @Override
    public int getItemCount() {
        return tasks != null ? tasks.size() : 0;
    }


    /**
     * A null collection is ignored and the current rows stay. Otherwise the list is replaced,
     * sorted and the whole adapter refreshed, so an empty collection clears all rows.
     */
    public void setTasks(Collection<DownloadTask> collection) {
        if (collection != null) {
            tasks.clear();
            tasks.addAll(collection);
            if (tasks != null && !tasks.isEmpty()) {
                Collections.sort(tasks, taskComparator);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final int count = tasks.size();
        // Guards against a position past the current list size, in which case the holder is left
        // unchanged.
        if (count > position) {
            TaskViewHolder viewHolder = (TaskViewHolder) holder;
            final DownloadTask app = tasks.get(position);
            viewHolder.appName.setText(app.getAppName());
            ImageLoader.getInstance()
                    .displayImage(app.getAppIcon(), viewHolder.icon, ImageOptionUtils.getDefaultOption());
            // Hides the divider on the last row only while keeping its space: with 3 tasks,
            // position 2 is INVISIBLE and positions 0 and 1 are VISIBLE.
            viewHolder.bhLine.setVisibility(position == count - 1 ? View.INVISIBLE : View.VISIBLE);

            viewHolder.closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // dialogHost must be a TaskDialogListener because it is cast without a check.
                    // A null host only skips the dialog, and the click is still tracked.
                    DialogHost host = TaskAdapter.this.dialogHost;
                    if (host != null) {
                        LoadingDialog2 dialog = ((TaskDialogListener) host).taskDialog;
                        new GiveUpTaskDialog(dialog.activity).showForTask(app);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // Status picks one button: 0 shows downloading, -2 shows install and 1 shows get
            // reward, while any other value hides all three.
            int status = app.getStatus();

            viewHolder.downloadingBtn.setVisibility(status == 0 ?
                    View.VISIBLE : View.GONE);
            viewHolder.installBtn.setVisibility(status == -2 ?
                    View.VISIBLE : View.GONE);
            viewHolder.getRewardBtn.setVisibility(status == 1 ?
                    View.VISIBLE : View.GONE);
            // Click listeners are rebuilt on every bind so they hold the task now at this
            // position, not one left from a recycled row.
            viewHolder.installBtn.setOnClickListener(new TaskClickListener(this, app));
            viewHolder.getRewardBtn.setOnClickListener(new TaskClickListener(this, app));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The inflater is taken from the first parent's context and reused for every later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(viewGroup.getContext());
        }

        View convertView = inflater.inflate(R.layout.scenesdk_reward_download_task_item, viewGroup, false);
        return new TaskViewHolder(convertView);
    }


    public static class TaskViewHolder extends RecyclerView.ViewHolder {

        public final View closeBtn;
        public final ImageView icon;
        public final TextView appName;
        public final View bhLine;
        public final View downloadingBtn;
        public final View installBtn;
        public final View getRewardBtn;

        public TaskViewHolder(@NonNull View itemView) {
            super(itemView);
            closeBtn = itemView.findViewById(R.id.close_btn);
            icon = itemView.findViewById(R.id.icon);
            appName = itemView.findViewById(R.id.app_name);
            bhLine = itemView.findViewById(R.id.bh_line);
            downloadingBtn = itemView.findViewById(R.id.downloading_btn);
            installBtn = itemView.findViewById(R.id.install_btn);
            getRewardBtn = itemView.findViewById(R.id.get_reward_btn);
        }
    }

    /**
     * Replaces only the first task whose appId matches, with two null appIds counting as equal,
     * then re-sorts and refreshes. A null task, or one not already in the list, changes nothing
     * and is not added.
     */
    public void update(DownloadTask task) {
        if (task == null) {
            return;
        }
        for (int i = 0; i < tasks.size(); i++) {
            DownloadTask localTask = tasks.get(i);
            if (localTask != null && TextUtils.equals(localTask.getAppId(), task.getAppId())) {
                tasks.set(i, task);
                if (tasks != null && !tasks.isEmpty()) {
                    Collections.sort(tasks, taskComparator);
                }
                notifyDataSetChanged();
                break;
            }
        }
    }

    public interface ItemListener {
    }

    public interface DialogHost {
    }
}
