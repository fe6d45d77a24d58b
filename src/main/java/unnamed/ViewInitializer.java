/*
 * Called with a custom layout's root view so that its child views can be set up.
 */
package unnamed;

import android.view.View;

/**
 * 自定义布局的控件初始化
 */
public interface ViewInitializer {
    void initViews(View view);
}
