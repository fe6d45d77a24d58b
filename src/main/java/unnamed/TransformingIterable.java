/*
 * Wraps another Iterable together with a GwtPredicate. forEach, iterator and spliterator each
 * build a fresh adapter over the source's own traversal and pass the predicate along. Nothing is
 * copied, so each traversal reads the source as it is at that moment.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;
import java.util.Spliterator;
import java.util.function.Consumer;

public final class TransformingIterable extends m6 {
      public final Iterable iterable;
      public final GwtPredicate predicate;

      public TransformingIterable(Iterable iterable, GwtPredicate predicate) {
         super();
         this.iterable = iterable;
         this.predicate = predicate;
      }

   @Override
   public void forEach(Consumer consumer) {
      // A null consumer fails here, before the source is touched.
      Objects.requireNonNull(consumer);
      this.iterable.forEach(new FilteredConsumer(this.predicate, consumer));
   }

      @Override
      public Iterator iterator() {
         Iterator iterator = this.iterable.iterator();
         GwtPredicate predicate = this.predicate;
         // A null source iterator or predicate fails as soon as iterator() is called, not later
         // inside the adapter.
         Objects.requireNonNull(iterator);
         Objects.requireNonNull(predicate);
         return new FilteredIterator(iterator, predicate);
      }

      @Override
      public Spliterator spliterator() {
         Spliterator spliterator = this.iterable.spliterator();
         GwtPredicate predicate = this.predicate;
         Objects.requireNonNull(spliterator);
         Objects.requireNonNull(predicate);
         return new FilteringSpliterator(spliterator, predicate);
      }
}
