package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public final class RuntimeTypeAdapter<T> extends TypeAdapter<T> {
  public final Gson gson;
  public final TypeAdapter<T> delegateAdapter;
  public final Type declaredType;

  public RuntimeTypeAdapter(
      Gson gson, TypeAdapter<T> delegateAdapter, Type type) {
    this.gson = gson;
    this.delegateAdapter = delegateAdapter;
    this.declaredType = type;
  }

  @Override
  public T read(JsonReader in) throws IOException {
    // For readers, we can always just use the delegate, as we never want to transform
    // the input.
    return delegateAdapter.read(in);
  }

  @Override
  public void write(JsonWriter out, T value) throws IOException {
    // Use the runtime type's adapter when the declared type is Object, a type variable or a
    // class, unless that adapter is reflective and the declared type's adapter is not.
    TypeAdapter chosen = delegateAdapter;
    Type runtimeType = declaredType;

    if (value != null && (runtimeType == Object.class || runtimeType instanceof TypeVariable || runtimeType instanceof Class )){
      runtimeType = value.getClass();
    }

    if (runtimeType != declaredType) {
      chosen = gson.getAdapter(TypeToken.get(runtimeType));
      if (chosen instanceof ReflectiveTypeAdapterFactory.Adapter && !(delegateAdapter instanceof ReflectiveTypeAdapterFactory.Adapter ) ){
        chosen = delegateAdapter;
      }
    }

    chosen.write(out, value);
  }
}
