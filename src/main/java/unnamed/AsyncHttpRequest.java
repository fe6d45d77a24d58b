/*
 * Runs one HTTP request as a Runnable and reports each stage to a response handler. run sends a
 * start message, then makeRequestWithRetries calls makeRequest until it returns or the client's
 * retry handler declines, and a final IOException becomes a failure message before the finish
 * message. The cancelled flag is polled between every stage; once it is set, the current stage
 * returns early and at most one cancel message is sent, and none after finished is true.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.protocol.HttpContext;

public class AsyncHttpRequest implements Runnable {

    public final AbstractHttpClient httpClient;
    public final HttpContext httpContext;
    public final HttpUriRequest request;
    public final ResponseHandler2 responseHandler;
    /**
     * Read and written only inside the synchronized block of checkCancelled, so concurrent polls
     * send sendCancelMessage at most once.
     */
    public boolean cancelledNotified;
    /**
     * Each checkCancelled call reads this flag, so setting it from another thread stops the
     * request at the next check.
     */
    public final AtomicBoolean cancelled = new AtomicBoolean();
    /**
     * Volatile so that a checkCancelled running on another thread sees the request as done and
     * sends no cancel message.
     */
    public volatile boolean finished;
    public boolean started;
    /**
     * Incremented before each retry-handler call, so the handler sees 1 for the first failure, 2
     * for the second, and sendRetryMessage gets the same count.
     */
    public int retryCount;

    public AsyncHttpRequest(AbstractHttpClient client, HttpContext context, HttpUriRequest request, ResponseHandler2 responseHandler) {
        Preconditions.checkNotNull(client, "client");
        this.httpClient = client;
        Preconditions.checkNotNull(context, "context");
        this.httpContext = context;
        Preconditions.checkNotNull(request, "request");
        this.request = request;
        Preconditions.checkNotNull(responseHandler, "responseHandler");
        this.responseHandler = responseHandler;
    }

    public final void makeRequest() throws IOException {
        if (checkCancelled()) {
            return;
        }

        // A relative URI such as "/items" has no scheme, so it is refused before the client is
        // called.
        if (request.getURI().getScheme() == null) {
            // subclass of IOException so processed in the caller
            throw new MalformedURLException("No valid URI scheme was provided");
        }
        // this handler type always ends in a NullPointerException here
        if (responseHandler instanceof ResponseHandlerImpl) {
            // The resulting NullPointerException is caught in makeRequestWithRetries, wrapped as
            // an IOException and passed to the retry handler.
            Objects.requireNonNull((ResponseHandlerImpl) responseHandler);
            throw null;
        }
        // Blocks until the response arrives, so the cancel check after it catches a cancel set
        // while waiting.
        HttpResponse response = httpClient.execute(request, httpContext);
        if (checkCancelled()) {
            return;
        }
        responseHandler.onPreProcessResponse(responseHandler, response);

        if (checkCancelled()) {
            return;
        }

        responseHandler.sendResponseMessage(response);

        if (checkCancelled()) {
            return;
        }
        responseHandler.onPostProcessResponse(responseHandler, response);
    }

    /**
     * Returns the flag as read before locking; the rechecks under the lock keep the cancel message
     * to at most one.
     */
    public boolean checkCancelled() {
        boolean cancelled = this.cancelled.get();
        if (cancelled) {
            synchronized (this) {
                if (!finished && this.cancelled.get() && !cancelledNotified) {
                    cancelledNotified = true;
                    responseHandler.sendCancelMessage();
                }
            }
        }
        return cancelled;
    }

    /**
     * Keeps the latest failure in operationException and throws it once retrying stops. Example:
     * if retryRequest answers true for counts 1 and 2 and false for 3, there are three attempts
     * and two retry messages, and the third failure is thrown.
     */
    public final void makeRequestWithRetries() throws IOException {
        IOException operationException = null;
        boolean shouldRetry = true;
        HttpRequestRetryHandler retryHandler = httpClient.getHttpRequestRetryHandler();
        try {
            do {
                try {
                    makeRequest();
                    return;
                } catch (UnknownHostException e) {
                    operationException = new IOException("UnknownHostException exception: " + e.getMessage());
                    // A negative retryCount ends the loop without asking the handler.
                    shouldRetry = (retryCount >= 0) && retryHandler.retryRequest(e, ++retryCount, httpContext);
                } catch (NullPointerException e) {
                    operationException = new IOException("NPE in HttpClient: " + e.getMessage());
                    shouldRetry = retryHandler.retryRequest(operationException, ++retryCount, httpContext);
                } catch (IOException ioe) {
                    // A failure after cancellation returns without throwing, so run reports no
                    // failure for it.
                    if (checkCancelled()) {
                        return;
                    }

                    operationException = ioe;
                    shouldRetry = retryHandler.retryRequest(operationException, ++retryCount, httpContext);
                }
                if (shouldRetry) {
                    responseHandler.sendRetryMessage(retryCount);
                }
            } while (shouldRetry);
        } catch (Exception e) {
            Log.e("AsyncHttpRequest", "Unhandled exception origin cause", e);
            operationException = new IOException(StringBuilders.of("Unhandled exception: ").append(e.getMessage()).toString());
        }

        // Every way out of the loop sets operationException first, so it is not null here.
        throw operationException;
    }

    @Override
    public void run() {
        if (checkCancelled()) {
            return;
        }
        if (!started) started = true;
        if (checkCancelled()) return;

        responseHandler.sendStartMessage();

        if (checkCancelled()) {
            return;
        }

        try {
            makeRequestWithRetries();
        } catch (IOException e) {
            // When cancelled, the failure is only logged, so the handler gets the cancel message
            // instead.
            if (!checkCancelled()) {
                responseHandler.sendFailureMessage(0, null, null, e);
            } else {
                Log.e("AsyncHttpRequest", "makeRequestWithRetries returned error", e);
            }
        }

        if (checkCancelled()) {
            return;
        }
        responseHandler.sendFinishMessage();

        if (checkCancelled()) return;
        // Set only if no cancel was seen after the finish message; after this, checkCancelled
        // sends no cancel message.
        finished = true;
    }
}
