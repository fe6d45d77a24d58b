package unnamed;

public interface ResponseMapper<T, R> {
    T onResponse(R response);
}
