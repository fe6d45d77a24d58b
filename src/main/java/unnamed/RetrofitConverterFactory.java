/*
 * Retrofit converter factory for raw OkHttp bodies. It handles the response types ResponseBody and
 * Void, plus request types assignable to RequestBody. For any other type it returns null, so
 * Retrofit asks the next factory. A ResponseBody response is passed through unread when the method
 * has @Streaming; otherwise it is read fully into memory and closed. A Void response is closed and
 * discarded. Each converter is a stateless singleton reached through INSTANCE.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Utils;
import retrofit2.http.Streaming;

public final class RetrofitConverterFactory extends Converter.Factory {
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotationArr, Retrofit retrofit) {
        // This is an exact class comparison, so a subclass of ResponseBody does not match here and
        // gets null.
        if (type == ResponseBody.class) {
            boolean streaming = false;
            // Scans the method's annotations for @Streaming and stops at the first match.
            for (Annotation annotation : annotationArr) {
                if (Streaming.class.isInstance(annotation)) {
                    streaming = true;
                    break;
                }
            }
            if (streaming) {
                return StreamingBodyConverter.INSTANCE;
            } else {
                return BodyStringConverter.INSTANCE;
            }
        } else if (type == Void.class) {
            return VoidResponseConverter.INSTANCE;
        } else {
            // Null tells Retrofit that this factory does not handle the type.
            return null;
        }
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] annotationArr, Annotation[] annotationArr2, Retrofit retrofit) {
        // getRawType strips generics, so RequestBody and any subtype are accepted and sent
        // unchanged.
        if (RequestBody.class.isAssignableFrom(Utils.getRawType(type))) {
            return RequestBodyConverter.INSTANCE;
        }
        return null;
    }

    public static final class RequestBodyConverter implements Converter<RequestBody, RequestBody> {
        public static final RequestBodyConverter INSTANCE = new RequestBodyConverter();

        @Override
        public RequestBody convert(RequestBody requestBody) throws IOException {
            return requestBody;
        }
    }

    public static final class StreamingBodyConverter implements Converter<ResponseBody, ResponseBody> {
        public static final StreamingBodyConverter INSTANCE = new StreamingBodyConverter();

        @Override
        public ResponseBody convert(ResponseBody value) throws IOException {
            // The body is returned open and unread, so the caller must consume and close it.
            return value;
        }
    }

    public static final class BodyStringConverter implements Converter<ResponseBody, ResponseBody> {
        public static final BodyStringConverter INSTANCE = new BodyStringConverter();

        @Override
        public ResponseBody convert(ResponseBody value) throws IOException {
            try {
                // buffer reads the whole body into memory before the finally block closes the
                // original, so the returned body stays readable afterwards.
                return Utils.buffer(value);
            } finally {
                value.close();
            }
        }
    }

    public static final class VoidResponseConverter implements Converter<ResponseBody, Void> {
        public static final VoidResponseConverter INSTANCE = new VoidResponseConverter();

        @Override
        public Void convert(ResponseBody value) throws IOException {
            // Closing releases the response without ever reading its content.
            value.close();
            return null;
        }
    }

    /**
     * Converts any value through toString; a null value throws NullPointerException.
     */
    public static final class StringConverter implements Converter<Object, String> {
        public static final StringConverter INSTANCE = new StringConverter();

        @Override
        public String convert(Object value) throws IOException {
            return value.toString();
        }
    }
}
