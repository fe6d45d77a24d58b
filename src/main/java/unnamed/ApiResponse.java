/*
 * Pairs an OkHttp Response with an already parsed, possibly null body; success refuses a raw
 * response that did not succeed, and toString shows only the raw response.
 */
package unnamed;

import javax.annotation.Nullable;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Common class used by API responses.
 * @param <T> the type of the response object
 */
public final class ApiResponse<T> {
    public final Response rawResponse;
    @Nullable
    public final T body;

    public ApiResponse(Response rawResponse, @Nullable T body, @Nullable ResponseBody errorBody) {
        this.rawResponse = rawResponse;
        this.body = body;
    }

    /**
     * Throws IllegalArgumentException unless isSuccessful is true, meaning the HTTP status is from
     * 200 to 299.
     */
    public static <T> ApiResponse<T> success(@Nullable T body, Response rawResponse) {
        if (!rawResponse.isSuccessful()) {
            throw new IllegalArgumentException("rawResponse must be successful response");
        }
        return new ApiResponse<>(rawResponse, body, null);
    }

    @Override
    public String toString(){
        return rawResponse.toString();
    }
}
