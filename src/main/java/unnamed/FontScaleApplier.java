/*
 * Provides one shared instance, through Holder, that forces a chosen font scale onto a Resources
 * object. The first call records the system font scale and sorts it into a level. Every call
 * writes the requested scale into the configuration only when it differs from the current one.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

import java.math.BigDecimal;

public class FontScaleApplier {

    private FontScaleApplier() {
    }

    public static class Holder {
        public static final FontScaleApplier INSTANCE = new FontScaleApplier();
    }

    /** the font scale the pages use, whatever the system font size */
    public float scale = 1.0f;
    public float scaleLevel = -1;
    public float systemFontScale = -1;

    public Resources applyFontScale(Resources resources, float setFontScale) {
        // A value of -1 means "not yet read", so the system scale is captured once, before any
        // override changes the configuration. For example, 1.1 falls in the middle band and gives
        // level 1.15, while 1.3 gives level 1.3.
        if (systemFontScale == -1) {
            systemFontScale = resources.getConfiguration().fontScale;
            if(scaleLevel == -1){
                if(systemFontScale <= 1.04){
                    scaleLevel = 1.0f;
                }else if(systemFontScale <= 1.29){
                    scaleLevel = 1.15f;
                }else{
                    scaleLevel = 1.3f;
                }
                BigDecimal b = new BigDecimal(scaleLevel);
                b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            }
        }
        // Equal values skip updateConfiguration entirely.
        if (resources.getConfiguration().fontScale != setFontScale) {
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = setFontScale;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }
}
