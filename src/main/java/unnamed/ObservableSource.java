/*
 * A source that pushes values of T to a Subscriber of T or of one of its supertypes.
 */
package unnamed;

public interface ObservableSource<T> {

    void subscribe(Subscriber<? super T> subscriber);
}
