package unnamed;

import java.net.ContentHandler;
import java.net.ContentHandlerFactory;
import java.net.URLConnection;

public class EmptyContentHandlerFactory implements ContentHandlerFactory {

    public class EmptyContentHandler extends ContentHandler {
        public EmptyContentHandler() {
        }

        @Override
        public Object getContent(URLConnection connection) {
            return new Object();
        }
    }

    @Override
    public ContentHandler createContentHandler(String str) {
        return new EmptyContentHandler();
    }
}
