/*
 * Builds the download task list dialog in code: a white vertical layout holds a RecyclerView
 * backed by TaskAdapter and, below it, a plain action view. onCreate wires the adapter to a
 * TaskDialogListener and a TaskActionHandler, both given this dialog, then fills it with every
 * DownloadTask held by the AdTaskManager singleton.
 */
package com.xm.ark.adcore.ad.reward_download.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.LoadingDialog2;
import unnamed.AdTaskManager;
import unnamed.AppInfoProvider;
import unnamed.DownloadTask;
import unnamed.TaskActionHandler;
import unnamed.TaskDialogListener;

/**
 * 激励下载的任务列表弹窗：列出下载中、待安装、可领奖的任务；actionView 是引导操作的视图，操作后隐藏
 */
public class TaskDialog extends LoadingDialog2 {

    /**
     * Assigned in onCreate, so it is null until the dialog has been created.
     */
    public View actionView;
    public final TaskAdapter adapter = new TaskAdapter();

    public TaskDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);

        RecyclerView taskList = new RecyclerView(context);
        taskList.setLayoutManager(new LinearLayoutManager(context));
        // Both adapter hooks are set before any tasks are handed to the adapter.
        adapter.dialogHost = new TaskDialogListener(this);
        adapter.itemListener = new TaskActionHandler(this);
        taskList.setAdapter(adapter);
        content.addView(taskList, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        actionView = new View(context);
        content.addView(actionView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(content);

        AdTaskManager manager = AdTaskManager.getInstance();
        List<DownloadTask> tasks = new ArrayList<>();
        // Tasks are copied into a new list while holding the manager's monitor, so later changes
        // to manager.tasks do not alter the list given to the adapter.
        synchronized (manager) {
            for (AppInfoProvider task : manager.tasks.values()) {
                // Entries of other AppInfoProvider types are skipped; an empty map gives the
                // adapter an empty list.
                if (task instanceof DownloadTask) {
                    tasks.add((DownloadTask) task);
                }
            }
        }
        adapter.setTasks(tasks);
    }
}
