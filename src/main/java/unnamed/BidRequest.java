/*
 * Fastjson data model for a bid request. JSONField names map fields to keys such as id, imp, app,
 * device, ext and cur, following OpenRTB naming. Fields and nested classes without JSONField
 * (imps, user, App, Device, Imp, User) carry extra data under their Java names. Nullable fields
 * and boxed types mark values that may be left out.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * bid请求
 */
public class BidRequest {

    @JSONField(name = "id")
    public String requestId;
    /**
     * One entry per impression slot being bid on.
     */
    @JSONField(name = "imp")
    public List<BidImp> impressions;
    @JSONField(name = "app")
    public BidApp app;
    @JSONField(name = "device")
    public BidDevice device;
    @JSONField(name = "ext")
    public BidExt ext;
    /**
     * Optional currency list; null means none is given.
     */
    @JSONField(name = "cur")
    @Nullable
    public List<String> currencies;
    /**
     * Separate impression list of the Imp type; it has no JSON name, unlike impressions.
     */
    public List<Imp> imps;
    public User user;

    /**
     * Adds a package name to the serialized app fields.
     */
    public static class App extends BidApp {
        public String packageName;
    }

    /**
     * Extends the serialized device fields with screen size, hardware identifiers, carrier and a
     * nested id group.
     */
    public static class Device extends BidDevice {
        public int screenHeight;
        public int screenWidth;
        public String imei;
        public Ext ext;
        public String manufacturer;
        public String carrier;
        public Ids ids;

        public static class Ext {
            public String value;
        }

        public static class Ids {
            public String oaid;
            public String androidId;
        }
    }

    public static class Imp {
        public String id;
        public Size size;
        public String placementId;

        public static class Size {
            public int height;
            public int width;
        }
    }

    public static class User {
        public String buyerId;
    }

    public static class BidApp {
        @JSONField(name = "id")
        public String appId;
        @JSONField(name = "name")
        @Nullable
        public String appName;
        @JSONField(name = "bundle")
        public String bundle;
    }

    public static class BidDevice {
        /**
         * The device "ext" key carries DeviceIds: time zone, OAID and Android id.
         */
        @JSONField(name = "ext")
        public DeviceIds deviceIds;
        @JSONField(name = "geo")
        @Nullable
        public Geo geo;
        @JSONField(name = "ipv6")
        public String ipv6;
        @JSONField(name = "language")
        @Nullable
        public String language;
        /**
         * Width and height are primitives, so an unset size is sent as 0 rather than left out.
         */
        @JSONField(name = "w")
        public int width;
        @JSONField(name = "h")
        public int height;
        /**
         * os starts from a preset value, unlike the other nullable strings, which start as null.
         */
        @JSONField(name = "os")
        @Nullable
        public String os = StringDecoder.decode("");
        @JSONField(name = "osv")
        @Nullable
        public String osVersion;
        @JSONField(name = "make")
        @Nullable
        public String make;
        @JSONField(name = "model")
        @Nullable
        public String model;
        @JSONField(name = "ua")
        public String userAgent;
        @JSONField(name = "ip")
        public String ip;
        /**
         * Primitive int, so an unset connection type is sent as 0.
         */
        @JSONField(name = "connectiontype")
        public int connectionType;
        @JSONField(name = "devicetype")
        @Nullable
        public String deviceType;
        @JSONField(name = "ifa")
        public String ifa;

        public static class Geo {
            @JSONField(name = "lat")
            public String lat;
            /**
             * Mapped to "long" because long is a Java keyword and cannot be the field name.
             */
            @JSONField(name = "long")
            public String lon;
            @JSONField(name = "country")
            public String country;
        }

        public static class DeviceIds {

            @JSONField(name = "time_zone")
            @Nullable
            public String timeZone;

            @JSONField(name = "oaid")
            public String oaid;

            @JSONField(name = "android_id")
            public String androidId;
        }
    }

    public static class BidImp {
        @JSONField(name = "id")
        public String impId;
        @JSONField(name = "tagid")
        public String tagId;
        @JSONField(name = "bidfloorcur")
        public String bidFloorCurrency;

        @JSONField(name = "video")
        @Nullable
        public BidVideo video;

        public static class BidVideo {

            /**
             * Durations are boxed Integers so that absent values stay null, while h and w default
             * to 0.
             */
            @JSONField(name = "minduration")
            @Nullable
            public Integer minDuration;
            @JSONField(name = "maxduration")
            @Nullable
            public Integer maxDuration;
            @JSONField(name = "h")
            public int height;
            @JSONField(name = "w")
            public int width;
        }

    }

    public static class BidExt {

        @JSONField(name = "buyer_id")
        public String buyerId;

        /**
         * Boxed Booleans let null stand for "unknown" instead of false.
         */
        @JSONField(name = "wx_installed")
        @Nullable
        public Boolean walletInstalled;

        @JSONField(name = "opensdk_ver")
        @Nullable
        public String openSdkVersion;

        @JSONField(name = "support_splash_zoomout")
        @Nullable
        public Boolean supportSplashZoomout;
        @JSONField(name = "support_h265")
        @Nullable
        public Boolean supportH265;
    }

}
