/*
 * Callback told the index of a clicked button, its position in the button list.
 */
package unnamed;

/**
 * 网页标题栏按钮的点击处理：index 为按钮在列表中的位置
 */
public interface ActionBarAdapter {
    void onButtonClick(int index);
}
