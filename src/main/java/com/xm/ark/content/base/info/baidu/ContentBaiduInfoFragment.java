/*
 * Shows Baidu news items as a plain list of titles. onCreateView reads the ContentConfig from the
 * fragment arguments, builds an InfoRequest from its contentPosId and starts a BaiduInfoLoader
 * with this fragment as the listener. The loader reports back through onLoadedContent or
 * onLoadedContentError. Loaded items go into infoList, which the inner adapter reads directly, so
 * every change to that list has to be followed by notifyDataSetChanged. Loading and error states
 * are pushed to pluginViewState, which the host sets; while it is null those updates are skipped.
 */
package com.xm.ark.content.base.info.baidu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.xm.ark.content.base.IPluginViewState;
import com.xm.ark.content.base.info.InfoData;
import com.xm.ark.content.base.info.InfoNativeListener;
import com.xm.ark.content.base.info.InfoParams;
import com.xm.ark.content.base.model.ContentConfig;
import com.xm.ark.content.base.model.constants.IntentExtra;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaiduInfoLoader;
import unnamed.ContentInfoItemClickListener;
import unnamed.InfoDataWrapper;
import unnamed.InfoItem;
import unnamed.InfoRequest;

/**
 * 百度资讯列表（原生数据）。配置由参数传入，加载状态交给 {@link #pluginViewState}
 */
public final class ContentBaiduInfoFragment extends Fragment implements InfoNativeListener {

    /**
     * Set by the host; when null, loading and error changes are not shown anywhere.
     */
    public IPluginViewState pluginViewState;
    /**
     * Backing data of adapter; cleared when the view is created and appended to by
     * onLoadedContent.
     */
    public final List<InfoItem> infoList = new ArrayList<>();
    public final InfoListAdapter adapter = new InfoListAdapter();
    public BaiduInfoLoader loader;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        ListView listView = new ListView(inflater.getContext());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ContentInfoItemClickListener(this));

        Bundle arguments = getArguments();
        // A missing arguments Bundle and a missing config are both treated as a load error, but
        // the empty list view is still returned so the fragment has a view.
        ContentConfig config = arguments == null ? null : (ContentConfig) arguments.getSerializable(IntentExtra.CONFIG);
        if (config == null) {
            onLoadedContentError(null);
            return listView;
        }
        // Clear before a new load so a recreated view does not keep items from an earlier load,
        // and tell the adapter at once so the list matches.
        infoList.clear();
        adapter.notifyDataSetChanged();
        InfoParams params = InfoParams.newBuilder(config.contentPosId).build();
        InfoRequest request = new InfoRequest(params, config, null);
        loader = new BaiduInfoLoader(inflater.getContext(), request, this);
        // Without a cpuManager nothing is requested here, so neither callback is triggered by this
        // method.
        if (loader.cpuManager != null) {
            loader.cpuManager.loadAd(1, request.getChannelId(), true);
        }
        return listView;
    }

    @Override
    public void onLoadedContent(String infoId, List<InfoData> list) {
        // Appends rather than replaces, so each delivery adds to the items already shown; each
        // InfoData is wrapped so it fits the InfoItem list.
        for (InfoData data : list) {
            infoList.add(new InfoDataWrapper(data));
        }
        adapter.notifyDataSetChanged();
        if (pluginViewState != null) {
            pluginViewState.changeLoading(View.GONE);
        }
    }

    @Override
    public void onLoadedContentError(String message) {
        // The message is not used; only the error view is shown, and the loading state is left as
        // it is.
        if (pluginViewState != null) {
            pluginViewState.changeError(View.VISIBLE);
        }
    }

    /**
     * 每行一条资讯标题
     */
    public final class InfoListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return infoList.size();
        }

        @Override
        public InfoItem getItem(int position) {
            return infoList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses convertView only when it is a TextView, otherwise creates a new one; each row
         * shows just the item's title.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            view.setText(getItem(position).getTitle());
            return view;
        }
    }
}
