/*
 * Contract for a proxy-cache byte store: it reads at an offset, writes by length, reports
 * available bytes, and has complete and close lifecycle calls. Every method except isClosed may
 * throw ProxyCacheException.
 */
package unnamed;

import com.danikula.videocache.ProxyCacheException;

public interface ProxySource {
    long available() throws ProxyCacheException;

    void close() throws ProxyCacheException;

    void complete() throws ProxyCacheException;

    boolean isClosed();

    /**
     * The offset is a long while the returned count is an int.
     */
    int readBytes(byte[] buffer, long offset, int length) throws ProxyCacheException;

    void writeBytes(byte[] data, int length) throws ProxyCacheException;
}
