/*
 * Mutable record of one ad request: worker, unit id, optional listener, context, params, source
 * name, numeric status, retry count and placement tag. Equality and hashing cover all nine of
 * these fields, so two sessions that differ only in status or retry count are unequal. Changing
 * any field after storing a session in a hash-based collection changes its hash. toString joins
 * every field into one text.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener2;

import java.util.Objects;

public class AdSession {
    public AdWorker adWorker;

    public String adUnitId;

    /**
     * May be null; equals and hashCode treat null as an ordinary value, through Objects.equals and
     * the 43 placeholder.
     */
    @Nullable
    public IAdListener2 adListener;

    public Context context;

    /**
     * Plain int, so it is 0 until assigned, as is retryCount.
     */
    public int status;

    public AdWorkerParams adWorkerParams;

    public String sourceName;

    public int retryCount;

    public String placementTag;

    /**
     * equals, hashCode and toString read the context through this getter rather than the field.
     */
    public Context getContext() {
        return context;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AdSession)) {
            return false;
        }
        AdSession other = (AdSession) o;
        // The two int fields are compared first, before the object fields and their equals calls.
        if (status != other.status) {
            return false;
        }
        if (retryCount != other.retryCount) {
            return false;
        }
        if (!Objects.equals(adWorker, other.adWorker)) {
            return false;
        }
        if (!Objects.equals(adUnitId, other.adUnitId)) {
            return false;
        }
        if (!Objects.equals(adListener, other.adListener)) {
            return false;
        }
        if (!Objects.equals(getContext(), other.getContext())) {
            return false;
        }
        if (!Objects.equals(adWorkerParams, other.adWorkerParams)) {
            return false;
        }
        if (!Objects.equals(sourceName, other.sourceName)) {
            return false;
        }
        if (!Objects.equals(placementTag, other.placementTag)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and for each field multiplies by 59 and adds that field's hash, using 43 for
        // null. Example: status 2 and retryCount 1 give 1*59+2=61, then 61*59+1=3600, before the
        // object fields. Overflow wraps silently.
        int result = 1;
        result = result * 59 + status;
        result = result * 59 + retryCount;
        result = result * 59 + (adWorker == null ? 43 : adWorker.hashCode());
        result = result * 59 + (adUnitId == null ? 43 : adUnitId.hashCode());
        result = result * 59 + (adListener == null ? 43 : adListener.hashCode());
        Context ctx = getContext();
        result = result * 59 + (ctx == null ? 43 : ctx.hashCode());
        result = result * 59 + (adWorkerParams == null ? 43 : adWorkerParams.hashCode());
        result = result * 59 + (sourceName == null ? 43 : sourceName.hashCode());
        result = result * 59 + (placementTag == null ? 43 : placementTag.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Text from StringDecoder.decode and the StringBuilderHelper suffixes separates the
        // fields. appendStringAndFinish appends the last field and returns the built result.
        builder.append(StringDecoder.decode(""));
        builder.append(adWorker);
        builder.append(StringDecoder.decode(""));
        StringBuilderHelper.appendIntAndSuffix(builder, status, "");
        StringBuilderHelper.appendStringAndSuffix(builder, adUnitId, "");
        builder.append(adListener);
        builder.append(StringDecoder.decode(""));
        builder.append(getContext());
        builder.append(StringDecoder.decode(""));
        builder.append(adWorkerParams);
        builder.append(StringDecoder.decode(""));
        StringBuilderHelper.appendStringAndSuffix(builder, sourceName, "");
        StringBuilderHelper.appendIntAndSuffix(builder, retryCount, "");
        return StringBuilderHelper.appendStringAndFinish(builder, placementTag, "");
    }

}
