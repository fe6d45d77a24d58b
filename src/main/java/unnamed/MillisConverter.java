package unnamed;

public interface MillisConverter extends ClassSupplier {
  long toMillis(Object value);
}
