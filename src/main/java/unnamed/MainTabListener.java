/*
 * Callback contract with a no-argument hook and a hook that receives the selected main tab.
 */
package unnamed;

import com.obraren.tools.bean.MainTabBean;

import org.jetbrains.annotations.NotNull;

public interface MainTabListener{
    void invoke();
    void onMainTabSelected(@NotNull MainTabBean bean);
}
