/*
 * Immutable record for one information-flow item. Every field is a non-null string except the list
 * of image addresses. The ad flag is a string rather than a boolean, so callers compare its text.
 * @Keep stops code shrinking from removing or renaming the class.
 */
package com.obraren.weather.health.bean

import androidx.annotation.Keep

@Keep
data class InfoFlow(
        //用于点击后打开的链接
        val clickUrl : String,
        //创意类型
        val creativeType : String,
        //图片地址列表
        val imageList : List<String>,
        //交互类型
        val interactionType : String,
        //是否广告
        val isAd : String,
        //信息流ID
        val msgId : String,
        //信息流来源
        val msgOrigin : String,
        //信息源
        val source : String,
        //标题内容
        val title : String,
        //更新时间
        val updateTime : String
)
