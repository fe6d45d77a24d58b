/*
 * Holds the ContentBaiduInfoFragment it was built for, as a ContentBaiduInfoLoadView load listener
 * that overrides no listener methods itself.
 */
package unnamed;

import com.xm.ark.content.base.info.baidu.ContentBaiduInfoFragment;
import com.xm.ark.content.base.info.baidu.ContentBaiduInfoLoadView;

public class BaiduInfoLoadViewCallback implements ContentBaiduInfoLoadView.LoadListener {

    public final ContentBaiduInfoFragment fragment;

    public BaiduInfoLoadViewCallback(ContentBaiduInfoFragment fragment) {
        this.fragment = fragment;
    }
}
