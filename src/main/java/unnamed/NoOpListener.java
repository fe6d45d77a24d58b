/*
 * A ResultCallback5 whose onResult ignores the AppInfoProvider it gets.
 */
package unnamed;

/**
 * 空实现的监听器
 */
public class NoOpListener implements ResultCallback5 {

    @Override
    public void onResult(AppInfoProvider appInfoProvider) {
    }
}
