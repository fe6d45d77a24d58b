package unnamed;

import java.util.Locale;

public interface FieldParser {

    /**
     * @param fieldInfo the field info
     * @param text      the text to parse
     * @param indexRef  the text index
     * @param locale    the locale
     */
    int parseInto(FieldWriter fieldInfo, String text, int indexRef, Locale locale);
    
}
