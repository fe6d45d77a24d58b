/*
 * Mutable holder for one city's weather page settings: name and codes, index and rank, location,
 * visibility and refresh flags, the CityInfo and WeatherInfo objects, and many string fields that
 * start either as empty text or as decoded defaults. All fields are public and are read and
 * written directly by other code. The constructor only calls StringCipher.decode and sets no field
 * beyond the initializers.
 */
package unnamed;

import com.obraren.database.bean.CityInfo;
import com.obraren.weather.model.bean.WeatherInfo;

import java.util.List;

public class WeatherConfig {
    public String cityName;
    public int cityIndex;
    public String cityCode;
    public String provinceName;
    public String districtName;
    public List<Class<?>> cityClasses;
    public boolean isLocated;
    public CityInfo cityInfo;
    public int cityRank;
    public boolean isVisible;
    public String emptyText = "";
    public String defaultKey = StringCipher.decode("");
    public String emptyUrl = "";
    public String emptyTitle = "";
    public String emptyContent = "";
    public String emptyTag = "";
    /**
     * Starts at 0; isEnabled is set false explicitly, and the other booleans get Java's default of
     * false.
     */
    public int retryCount = 0;
    public String emptyDesc = "";
    public String emptyIcon = "";
    public String emptyLabel = "";
    public String emptyExtra = "";
    public String emptyKey2 = "";
    public String emptyValue = "";
    public WeatherInfo weatherInfo;
    public String emptyName = "";
    public String defaultName = StringCipher.decode("");
    public String defaultTag = StringCipher.decode("");
    public String emptyPath = "";
    public boolean isAutoRefresh;
    public boolean isEnabled = false;
    public String defaultTitle = StringCipher.decode("");
    public String defaultDesc = StringCipher.decode("");
    public String streetName;

    public WeatherConfig() {
        StringCipher.decode("");
        StringCipher.decode("");
        StringCipher.decode("");
        StringCipher.decode("");
        StringCipher.decode("");
    }
}
