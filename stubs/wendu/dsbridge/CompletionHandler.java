// Stand-in for wendu.dsbridge.CompletionHandler (DSBridge, not served): hands a native result back to the page.
package wendu.dsbridge;

public interface CompletionHandler<T> {

    void complete(T retValue);

    void complete();

    void setProgressData(T value);
}
