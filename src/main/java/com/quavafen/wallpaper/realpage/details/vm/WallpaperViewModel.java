/*
 * View model that holds one category's paging state and a LiveData slot for its records. load()
 * remembers the category name and passes the request to WallPaperSourceRequester. The response
 * goes to a WallpaperResponseHandler built from this view model, the first-page flag and the
 * category id.
 */
package com.quavafen.wallpaper.realpage.details.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quavafen.wallpaper.bean.WallPaperSourceBean;

import java.util.List;

import unnamed.WallPaperSourceRequester;
import unnamed.WallpaperResponseHandler;

/**
 * 一个分类的壁纸，按页取
 */
public class WallpaperViewModel extends ViewModel {

    public final MutableLiveData<List<WallPaperSourceBean.RecordsBean>> recordsLiveData = new MutableLiveData<>();

    /**
     * A single requester is reused for every page this view model loads.
     */
    public final WallPaperSourceRequester requester = new WallPaperSourceRequester();

    /**
     * 每页条数
     */
    public int pageSize = 20;

    public int totalPages;

    public String categoryName;

    /**
     * 至少取到过一页
     */
    public boolean loaded;

    /**
     * 取分类的第 pageIndex 页（从 1 起）；第一页的结果记下已取过
     */
    public void load(int categoryId, int pageSize, int source, int type, int pageIndex, String categoryName) {
        this.categoryName = categoryName;
        // Page numbers of 1 or less, including 0 and negative values, are all treated as the first
        // page.
        boolean firstPage = pageIndex <= 1;
        // Source and category id are sent as strings, and the pageSize argument is used instead of
        // the pageSize field.
        requester.requestWallPapers(firstPage, String.valueOf(source), pageIndex, pageSize, categoryId, type,
                new WallpaperResponseHandler(this, firstPage, String.valueOf(categoryId)));
    }
}
