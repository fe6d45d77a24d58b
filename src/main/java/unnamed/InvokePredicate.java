/*
 * Tracks whether any tested item satisfies the wrapped predicate. The flag lives in a one-element
 * array that the caller also holds.
 */
package unnamed;

public final class InvokePredicate extends NoOpConsumer {
    public final DownloadCallback predicate;
    public final boolean[] matched;

    public InvokePredicate(DownloadCallback downloadCallback, boolean[] matched) {
        this.predicate = downloadCallback;
        this.matched = matched;
    }

    @Override
    public boolean test(Object item) {
        if (((Boolean) predicate.invoke(item)).booleanValue()) {
            matched[0] = true;
        }
        // Once a match is seen the flag stays true, so every later call returns false. For items
        // false then true, test gives true, then false, and result gives true.
        return !matched[0];
    }

    @Override
    public Object result() {
        return Boolean.valueOf(matched[0]);
    }
}
