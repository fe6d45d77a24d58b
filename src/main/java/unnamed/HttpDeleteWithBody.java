package unnamed;

import java.net.URI;

import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;

public final class HttpDeleteWithBody extends HttpEntityEnclosingRequestBase {
    public String getMethod() {
        return "DELETE";
    }

    public HttpDeleteWithBody(URI uri) {
        setURI(uri);
    }

    public HttpDeleteWithBody(String str) {
        setURI(URI.create(str));
    }
}
