/*
 * Comparator over raw Objects that must be Strings; it orders names character by character from
 * index 4, then by length.
 */
package unnamed;

import java.util.Comparator;

import okhttp3.CipherSuite;

public final class CipherSuiteNameComparator implements Comparator {
   public static final CipherSuiteNameComparator INSTANCE = new CipherSuiteNameComparator();

   public final int compare(Object first, Object second) {
      String a = (String)first;
      String b = (String)second;
      Comparator comparator = CipherSuite.ORDER_BY_NAME;
      int min = Math.min(a.length(), b.length());

      // Compares characters from index 4 on, then falls back to length.
      for(int i = 4; i < min; ++i) {
         char charA = a.charAt(i);
         char charB = b.charAt(i);
         if (charA != charB) {
            int result;
            if (charA < charB) {
               result = -1;
            } else {
               result = 1;
            }

            return result;
         }
      }

      int lengthA = a.length();
      int lengthB = b.length();
      int result;
      if (lengthA == lengthB) {
         result = 0;
      } else if (lengthA < lengthB) {
         result = -1;
      } else {
         result = 1;
      }

      return result;
   }
}
