/*
 * Declares a converter from F to T and a base factory for converters. Its three hooks return null
 * by default, which in Retrofit means the factory does not handle that type, so a subclass
 * overrides only the hooks it supports.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Utils;

public interface Converter<F, T> {
   T convert(F value) throws IOException;

   abstract static class ConverterFactory {
      /**
       * Removes generic arguments from a type, for example List<String> becomes List.
       */
      public static Class<?> getRawType(Type type) {
         return Utils.getRawType(type);
      }

      public static Type getParameterUpperBound(int index, ParameterizedType type) {
         return Utils.getParameterUpperBound(index, type);
      }

      @Nullable
      public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
         return null;
      }

      @Nullable
      public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
         return null;
      }

      @Nullable
      public Converter<?, String> stringConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
         return null;
      }
   }
}
