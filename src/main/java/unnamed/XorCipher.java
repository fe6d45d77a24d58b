/*
 * XORs a byte array in place with the characters of a repeating key and returns the same array, so
 * applying it twice with one key restores the input.
 */
package unnamed;

public final class XorCipher {

    public static byte[] xorWithKey(final byte[] content,final String codeKey){
        for(int i=0, n=content.length, index=0, len=codeKey.length();i<n;){
            if(index>=len){
                index=0;
            }
            // Only the low eight bits of each key char affect a byte; an empty key throws at
            // charAt once content is non-empty.
            content[i++] ^= codeKey.charAt(index++);
        }
        return content;
    }

}
