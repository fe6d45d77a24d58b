package unnamed;

public interface ValueProvider {
    String getValue();
}
