/*
 * Holds one direct-ad plan as a serializable bean whose fields map to JSON keys through fastjson
 * annotations, with accessors generated by Lombok's @Data. Being Serializable, it can travel as an
 * intent extra. Its methods check whether a usable download target exists and build a JSON launch
 * payload that embeds the plan's own full JSON form. makeDownLoadLaunch may fill
 * commonAdDownloadInfo from the plain fields first, so calling it mutates the object before
 * serializing it. toString replaces the Lombok version with a labelled field list.
 */
package com.xm.ark.adcore.ad.adsources.zhike_ad.data;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.launch.strategy.data.CommonAdDownloadInfo;

import java.io.Serializable;
import java.lang.reflect.Method;

import lombok.Data;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.SceneJumpHelper;
import unnamed.StringDecoder;

/**
 * 广告信息类
 */
@Data
public class AdPlanDto implements Serializable {

    /**
     * 方案id
     */
    @JSONField(name = "planId")
    private String planId;
    /**
     * 方案单元id
     */
    @JSONField(name = "prdId")
    private String prdId;
    /**
     * 广告类型
     */
    @JSONField(name = "adType")
    private int adType;
    /**
     * 素材id
     */
    @JSONField(name = "materialId")
    private String materialId;
    /**
     * 原始素材id
     */
    @JSONField(name = "creativeId")
    private String creativeId;
    /**
     * 广告主名称，品牌名
     */
    @JSONField(name = "appName")
    private String appName;
    /**
     * 下载链接
     */
    @JSONField(name = "downloadLink")
    private String downloadLink;
    /**
     * 应用的包名
     */
    @JSONField(name = "packageName")
    private String packageName;
    /**
     * 广告样式
     */
    @JSONField(name = "adStyle")
    private int adStyle;

    /**
     * 创意的标题
     */
    @JSONField(name = "title")
    private String title;

    /**
     * app图标url
     */
    @JSONField(name = "icon")
    private String icon;
    /**
     * 图片url
     */
    @JSONField(name = "imageUrl")
    private String imageUrl;

    @JSONField(name = "remark")
    private String remark;
    /**
     * 广告标签
     */
    @JSONField(name = "adTag")
    private String adTag;

    /**
     * 广告推广计划原始点位eCPM，未加成
     */
    @JSONField(name = "")
    private double promotionPrdEcpm;

    /**
     * 业务层用的实体信息
     */
    @JSONField(name = "commonAdDownloadInfo")
    private CommonAdDownloadInfo commonAdDownloadInfo;

    /**
     * 官方包埋点信息
     */
    @JSONField(name = "statisticsAdBean")
    private StatisticsAdBean statisticsAdBean;

    /**
     * 是否存在有效的下载地址
     */
    public boolean effectiveDownload() {
        // Both values must be non-empty; for example, a valid link with a null packageName returns
        // false.
        return !TextUtils.isEmpty(downloadLink) && !TextUtils.isEmpty(packageName);
    }

    /**
     * Returns a two-key JSON string: one key holds the decoded key constant, the other holds this
     * plan's fastjson output reparsed as a nested object.
     */
    public String makeDownLoadLaunch() {
        // Fills the info only when it is absent, so an info object already present is kept
        // unchanged; a new one copies name, package and link and has notification turned off.
        if (commonAdDownloadInfo == null) {
            commonAdDownloadInfo = new CommonAdDownloadInfo();
            commonAdDownloadInfo.setAppName(appName);
            commonAdDownloadInfo.setPackageName(packageName);
            commonAdDownloadInfo.setNeedNotify(false);
            commonAdDownloadInfo.setDownloadUrl(downloadLink);
        }
        String key = StringDecoder.decode("");
        // Serialization happens after the info has been filled, so the embedded plan always
        // includes a non-null commonAdDownloadInfo.
        String adPlanString = JSON.toJSONString(this);
        Method launchAdMethod = SceneJumpHelper.launchAdMethod;
        JSONObject extendjsonObject = new JSONObject();
        try {
            extendjsonObject.put(StringDecoder.decode(""), key);
            extendjsonObject.put(StringDecoder.decode(""), new JSONObject(adPlanString));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return extendjsonObject.toString();
    }

    @Override
    public String toString() {
        // Concatenates a decoded label before each field in declaration order, with a trailing
        // label at the end; nested beans use their own toString, and null fields print as "null".
        return StringDecoder.decode("") + getPlanId()
                + StringDecoder.decode("") + getPrdId()
                + StringDecoder.decode("") + getAdType()
                + StringDecoder.decode("") + getMaterialId()
                + StringDecoder.decode("") + getCreativeId()
                + StringDecoder.decode("") + getAppName()
                + StringDecoder.decode("") + getDownloadLink()
                + StringDecoder.decode("") + getPackageName()
                + StringDecoder.decode("") + getAdStyle()
                + StringDecoder.decode("") + getTitle()
                + StringDecoder.decode("") + getIcon()
                + StringDecoder.decode("") + getImageUrl()
                + StringDecoder.decode("") + getRemark()
                + StringDecoder.decode("") + getAdTag()
                + StringDecoder.decode("") + getPromotionPrdEcpm()
                + StringDecoder.decode("") + getCommonAdDownloadInfo()
                + StringDecoder.decode("") + getStatisticsAdBean() + StringDecoder.decode("");
    }
}
