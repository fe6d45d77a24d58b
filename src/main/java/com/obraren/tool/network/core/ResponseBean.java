/*
 * Outer envelope of an API response; the payload type is chosen by T.
 */
package com.obraren.tool.network.core;

/**
 * 接口响应的外层，data 为业务数据
 */
public class ResponseBean<T> {

    public T data;
}
