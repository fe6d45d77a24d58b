/*
 * Configuration for reporting ad uploads, bound by fastjson, with a nested object of frequency,
 * fill and share settings read from the adReqFreqConfigDto key.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class AdUploadConfig {

    /**
     * The JSON key is singular while the field is plural; the annotation keeps the two bound.
     */
    @JSONField(name = "uploadMissPosition")
    public List<String> uploadMissPositions;
    /**
     * This is a boxed Integer, so it stays null when the key is absent. The nested class's int
     * fields default to 0 instead.
     */
    @JSONField(name = "uploadRate")
    public Integer uploadRate;
    @JSONField(name = "adReqFreqConfigDto")
    public AdReqFreqConfig adReqFreqConfig;

    public static class AdReqFreqConfig {
        @JSONField(name = "freqAdIdCeil")
        public int freqAdIdCeil;
        @JSONField(name = "freqTime")
        public int freqTime;
        @JSONField(name = "fillSkipRate")
        public int fillSkipRate;
        @JSONField(name = "fillAudience")
        public ArrayList<String> fillAudience;

        /**
         * Primitive booleans read as false when their key is missing, while shareEcpm stays null.
         */
        @JSONField(name = "shareStatus")
        public boolean shareStatus;
        @JSONField(name = "shareEcpm")
        public Double shareEcpm;
        @JSONField(name = "mergeStatus")
        public boolean mergeStatus;
    }

}
