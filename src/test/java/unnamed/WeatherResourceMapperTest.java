/*
 * Walks AQI values across five levels and asserts that the background, the day icon and the night
 * colour chip from WeatherResourceMapper each match that level's entry in three parallel arrays.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.obraren.weather.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The AQI value gives the air quality page's background and the level's icon (day) or colour chip (night). */
@RunWith(RobolectricTestRunner.class)
public class WeatherResourceMapperTest {

    @Test
    public void theAqiLevelsEndAt50_100_150And200() {
        // Each row holds sample values at the edges of one level: -1, 0 and 50 fall in the first,
        // 51 starts the second, and 201 and 500 both give the last. The row index picks the
        // expected resource in each array.
        int[][] levels = {{-1, 0, 50}, {51, 100}, {101, 150}, {151, 200}, {201, 500}};
        int[] backgrounds = {R.drawable.bg_air_ff89d674_ff48c852, R.drawable.bg_air_ffffcb5a_ffffc836,
                R.drawable.bg_air_ffffc546_ffffb823, R.drawable.bg_air_ffff9b36_ffff8b14, R.drawable.bg_air_ffff8536_ffff652d};
        int[] dayIcons = {R.drawable.aqic_01, R.drawable.aqic_02, R.drawable.aqic_03, R.drawable.aqic_04, R.drawable.aqic_05};
        int[] nightChips = {R.drawable.corners_8_solid_51d698, R.drawable.corners_8_solid_f5d00e,
                R.drawable.corners_8_solid_ffae03, R.drawable.corners_8_solid_ff7b00, R.drawable.corners_8_solid_d23b08};
        for (int level = 0; level < levels.length; level++) {
            for (int aqi : levels[level]) {
                assertEquals("background of " + aqi, backgrounds[level], WeatherResourceMapper.getAirQualityBackground(aqi));
                assertEquals("icon of " + aqi, dayIcons[level], WeatherResourceMapper.getAqicIconRes(aqi, true));
                assertEquals("chip of " + aqi, nightChips[level], WeatherResourceMapper.getAqicIconRes(aqi, false));
            }
        }
    }
}
