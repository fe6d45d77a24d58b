package unnamed;

public interface Startable
    extends AdLoaderRegistry
{
    // Evaluated once when the interface is initialized.
    boolean initialized = initialize();

    static boolean initialize()
    {
        StringDecoder.decode("");
        return true;
    }
}
