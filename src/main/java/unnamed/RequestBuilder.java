package unnamed;

import com.obraren.tool.network.response.IResponse;

/**
 * 接口请求：参数由 {@link #addParam} 添加，{@link #execute} 以 Volley 发出，结果回调给 IResponse
 */
public class RequestBuilder extends RequestBuilder2 {

    /**
     * POST 请求
     */
    public static RequestBuilder create(String url) {
        RequestBuilder builder = new RequestBuilder();
        builder.url = url;
        builder.method = 2;
        return builder;
    }

    /**
     * 发出请求，同 {@link #execute}
     */
    public <T> RequestHandle enqueue(IResponse<T> callback) {
        return execute(callback);
    }
}
