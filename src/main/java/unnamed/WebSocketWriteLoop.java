/*
 * Runnable that drains an OkHttp web socket's outgoing frame queue on whichever thread runs it.
 */
package unnamed;

import java.io.IOException;

import okhttp3.internal.ws.RealWebSocket;

public final class WebSocketWriteLoop implements Runnable{

    public final RealWebSocket socket;

    public WebSocketWriteLoop(RealWebSocket socket) {
        this.socket = socket;
    }

    @Override
    public final void run() {
        final RealWebSocket socket = this.socket;
        try {
            // write queued frames until none are left
            while (socket.writeOneFrame()) {
            }
        } catch (IOException e) {
            // Any write failure tears the socket down; null is passed because no HTTP response is
            // involved.
            socket.failWebSocket(e, null);
        }
    }
}
