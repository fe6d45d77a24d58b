/*
 * Callback for a network request, with one method for the parsed data and one for failure code and
 * message.
 */
package com.obraren.tool.network.response;

/**
 * 网络请求的结果回调；泛型参数为 data 的类型（解析响应时按实现类的泛型参数解析）
 */
public interface IResponse<T> {

    void onSuccess(T data);

    void onFailure(String code, String msg);
}
