/*
 * Three font sizes for the news detail page, from smallest to largest.
 */
package com.xm.ark.content.base.info;

/**
 * 资讯详情字号
 */
public enum InfoTextSize {
    SMALL,
    NORMAL,
    LARGE
}
