/*
 * Room entity for the setting_info table, one row per genId primary key; rows sharing a genId
 * collide, and categoryName is non-null with a column default.
 */
package com.tools.base.bean.db;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 设置过的壁纸：壁纸数据（字段与壁纸列表的 RecordsBean 相同）加上由地址生成的 genId
 */
@Entity(tableName = "setting_info")
public class SettingInfo {

    /**
     * 由壁纸地址生成的唯一标识
     */
    @PrimaryKey
    @NonNull
    public String genId = "";

    public String id;

    public String title;

    public String type;

    @NonNull
    @ColumnInfo(defaultValue = "")
    public String categoryName = "";

    public String sourceUrl;

    public String wpEntry;

    /**
     * Replaces the primary key; Room matches updates and deletes by this value.
     */
    public void setGenId(@NonNull String genId) {
        this.genId = genId;
    }
}
