/*
 * Wraps a stream so that skip(n) keeps going until n bytes are passed or the stream ends.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FullySkippingInputStream extends FilterInputStream {
   public FullySkippingInputStream(InputStream in) {
      super(in);
   }

   @Override
   public long skip(long n) throws IOException {
      long skipped;
      long toSkip;

      for(skipped = 0L; skipped < n; skipped += toSkip) {
         toSkip = this.in.skip(n - skipped);
         // When the inner skip makes no progress, one byte is read instead. A result below zero
         // means end of stream, so the partial count is returned.
         if (toSkip == 0L) {
            if (this.read() < 0) {
               return skipped;
            }

            toSkip = 1L;
         }
      }

      return skipped;
   }
}
