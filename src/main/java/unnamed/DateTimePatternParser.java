/*
 * Turns a date-time pattern string into a DateTimeFormatter by splitting it into tokens and
 * mapping each token to a DateTimeFormatterBuilder call, with results cached by pattern.
 * forPattern drives the loop: parseToken reads one token through a shared one-element position
 * array, and a switch on the token's first character picks the builder call. For year tokens,
 * forPattern peeks at the next token with parseToken and isPatternLetter to choose digit limits
 * and leniency. Letter tokens are runs of one repeated letter; all other text becomes a literal
 * token marked with a leading quote.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.joda.time.DateTime;
import org.joda.time.DateTimeFieldType;
import org.joda.time.format.DateTimeFormatterBuilder;

public class DateTimePatternParser {

    /**
     * Shared across threads and keyed by the exact pattern string, so "yyyy" and "yy" get separate
     * entries.
     */
    public static final ConcurrentHashMap<String, DateTimeFormatter> CACHE;

    static
    {
        CACHE = new ConcurrentHashMap<String, DateTimeFormatter>();
        // Allocated but never kept
        new AtomicReferenceArray<>(25);
    }

    /**
     * Returns the cached formatter for the pattern, or builds one. Null or empty patterns, and
     * unknown letters, throw IllegalArgumentException. Example: "yyyy-MM-dd" splits into the
     * tokens yyyy, '-, MM, '- and dd.
     */
    public static DateTimeFormatter forPattern(String pattern)
    {
        if (pattern == null || pattern.length() == 0)
        {
            throw new IllegalArgumentException("Invalid pattern specification");
        }
        DateTimeFormatter dateTimeFormatter =
                CACHE.get(pattern);
        if (dateTimeFormatter == null)
        {
            DateTimeFormatterBuilder dateTimeFormatterBuilder;
            dateTimeFormatterBuilder = new DateTimeFormatterBuilder();
            int length = pattern.length();
            // A one-element array lets parseToken return the index of the token's last character
            // as well as the token text.
            int[] position = new int[1];
            int i;
            String token;
            int tokenEnd;
            // Each pass resumes one past tokenEnd, the last character consumed, so no character is
            // read twice.
            for (i = 0; i < length; i = tokenEnd + 1)
            {
                position[0] = i;
                token = DateTimePatternParser.parseToken(pattern, position);
                // Copied to a local because the year branches reuse position for a lookahead; the
                // loop advances from this copy, so the peek does not move the cursor.
                tokenEnd = position[0];
                int tokenLength = token.length();
                if (tokenLength == 0)
                {
                    break;
                }
                char letter = token.charAt(0);
                switch (letter)
                {
                    case '\'':
                        // Strips the quote marker. A one-character literal goes to the char
                        // overload, and longer text goes to the String overload.
                        String literal = token.substring(1);
                        if (literal.length() == 1)
                        {
                            dateTimeFormatterBuilder.o0o00OOO(literal.charAt(0));
                        }
                        else
                        {
                            dateTimeFormatterBuilder.ooo0o(new String(literal));
                        }
                        break;
                    case 'K':
                        // K, h and k pass their field type, the token length and 2 to the same
                        // builder call; for example, "hh" passes clockhourOfHalfday, 2 and 2.
                        dateTimeFormatterBuilder.oO0oOOo0(DateTimeFieldType.hourOfHalfday(), tokenLength, 2);
                        break;
                    case 'M':
                        // Three or more M's name the month as text. Four or more use the same call
                        // as 'a', 'G' and long 'E'; exactly three use the same call as short 'E'.
                        // One or two M's pass the count to a numeric call.
                        if (tokenLength >= 3)
                        {
                            if (tokenLength >= 4)
                            {
                                dateTimeFormatterBuilder.oo00OooO(DateTimeFieldType.monthOfYear());
                            }
                            else
                            {
                                dateTimeFormatterBuilder.o0000OO(DateTimeFieldType.monthOfYear());
                            }
                        }
                        else
                        {
                            dateTimeFormatterBuilder.oOoo00(tokenLength);
                        }
                        break;
                    case 'S':
                        // Both arguments are the token length, so "SSS" passes 3 and 3.
                        dateTimeFormatterBuilder.ooO0o0OO(tokenLength, tokenLength);
                        break;
                    case 'a':
                        dateTimeFormatterBuilder.oo00OooO(DateTimeFieldType.halfdayOfDay());
                        break;
                    case 'h':
                        dateTimeFormatterBuilder.oO0oOOo0(DateTimeFieldType.clockhourOfHalfday(), tokenLength, 2);
                        break;
                    case 'k':
                        dateTimeFormatterBuilder.oO0oOOo0(DateTimeFieldType.clockhourOfDay(), tokenLength, 2);
                        break;
                    case 'm':
                        dateTimeFormatterBuilder.o00oooOO(tokenLength);
                        break;
                    case 's':
                        dateTimeFormatterBuilder.oO0OooOO(tokenLength);
                        break;
                    case 'G':
                        dateTimeFormatterBuilder.oo00OooO(DateTimeFieldType.era());
                        break;
                    case 'H':
                        dateTimeFormatterBuilder.o00OOO0(tokenLength);
                        break;
                    case 'Z':
                        // One Z passes false and two Z's pass true to the same call; three or more
                        // pass TimeZoneId.INSTANCE as both arguments.
                        if (tokenLength == 1)
                        {
                            dateTimeFormatterBuilder.oOOoOO0o(null, "Z", false, 2, 2);
                        }
                        else if (tokenLength == 2)
                        {
                            dateTimeFormatterBuilder.oOOoOO0o(null, "Z", true, 2, 2);
                        }
                        else
                        {
                            DateTimeFormatterBuilder.TimeZoneId timeZoneId =
                                    DateTimeFormatterBuilder.TimeZoneId.INSTANCE;
                            dateTimeFormatterBuilder.oOO000OO(timeZoneId, timeZoneId);
                        }
                        break;
                    case 'd':
                        dateTimeFormatterBuilder.o0ooooo0(tokenLength);
                        break;
                    case 'e':
                        dateTimeFormatterBuilder.ooOo0oOO(tokenLength);
                        break;
                    case 'C':
                        dateTimeFormatterBuilder.O0O00oo(DateTimeFieldType.centuryOfEra(), tokenLength, tokenLength);
                        break;
                    case 'D':
                        dateTimeFormatterBuilder.O00O000O(tokenLength);
                        break;
                    case 'E':
                        if (tokenLength >= 4)
                        {
                            dateTimeFormatterBuilder.oo00OooO(DateTimeFieldType.dayOfWeek());
                        }
                        else
                        {
                            dateTimeFormatterBuilder.o0000OO(DateTimeFieldType.dayOfWeek());
                        }
                        break;
                    case 'w':
                        dateTimeFormatterBuilder.ooOo0oo0(tokenLength);
                        break;
                    case 'z':
                        if (tokenLength >= 4)
                        {
                            // Long zone names are printed only, never parsed
                            DateTimeFormatterBuilder.oO0O0oOo longZoneName =
                                    new DateTimeFormatterBuilder.oO0O0oOo(0, null);
                            // o0O0Oo0 is cleared before each direct add to o0O0o0oO, as in the
                            // two-digit year branches below.
                            dateTimeFormatterBuilder.o0O0Oo0 = null;
                            dateTimeFormatterBuilder.o0O0o0oO.add(longZoneName);
                            dateTimeFormatterBuilder.o0O0o0oO.add(null);
                        }
                        else
                        {
                            // Fewer than four z's put the same shortZoneName object in both list
                            // slots.
                            DateTimeFormatterBuilder.oO0O0oOo shortZoneName =
                                    new DateTimeFormatterBuilder.oO0O0oOo(1, null);
                            dateTimeFormatterBuilder.o0O0Oo0 = null;
                            dateTimeFormatterBuilder.o0O0o0oO.add(shortZoneName);
                            dateTimeFormatterBuilder.o0O0o0oO.add(shortZoneName);
                        }
                        break;
                    case 'Y':
                    case 'x':
                    case 'y':
                        // Exactly two letters select a two-digit year element; any other count
                        // takes the general branch.
                        if (tokenLength == 2)
                        {
                            boolean lenient;
                            // A two-digit year is lenient unless the next token is a numeric
                            // pattern letter, and it stays lenient at the end of the pattern.
                            // Example: in "yyMMdd" the next token MM is numeric, so lenient is
                            // false; in "yy-MM" the next token is the literal '-, so lenient is
                            // true.
                            if (tokenEnd + 1 < length)
                            {
                                // Peeks at the following token by starting parseToken one past
                                // tokenEnd.
                                position[0] = position[0] + 1;
                                lenient = !isPatternLetter(DateTimePatternParser.parseToken(pattern, position));
                                position[0] = position[0] - 1;
                            }
                            else
                            {
                                lenient = true;
                            }
                            if (letter != 'x')
                            {
                                // The pivot is the current year minus 30, read from a new DateTime
                                // when the formatter is built. A cached formatter therefore keeps
                                // the pivot from the moment it was first built.
                                int pivot = new DateTime().getYear() - 30;
                                DateTimeFormatterBuilder.o00OOO0 twoDigitYear =
                                        new DateTimeFormatterBuilder.o00OOO0(DateTimeFieldType.year(), pivot, lenient);
                                dateTimeFormatterBuilder.o0O0Oo0 = null;
                                dateTimeFormatterBuilder.o0O0o0oO.add(twoDigitYear);
                                dateTimeFormatterBuilder.o0O0o0oO.add(twoDigitYear);
                            }
                            else
                            {
                                // 'x' uses the same two-digit scheme but takes its pivot from the
                                // current weekyear and targets the weekyear field.
                                int pivot = new DateTime().getWeekyear() - 30;
                                DateTimeFormatterBuilder.o00OOO0 twoDigitWeekyear =
                                        new DateTimeFormatterBuilder.o00OOO0(DateTimeFieldType.weekyear(), pivot, lenient);
                                dateTimeFormatterBuilder.o0O0Oo0 = null;
                                dateTimeFormatterBuilder.o0O0o0oO.add(twoDigitWeekyear);
                                dateTimeFormatterBuilder.o0O0o0oO.add(twoDigitWeekyear);
                            }
                        }
                        else
                        {
                            // With no numeric field following, the upper digit count is 9; when
                            // one follows, it is capped at the token length. Example: "yyyyMMdd"
                            // gives 4 and 4, while "yyyy-MM" gives 4 and 9.
                            int maxDigits = 9;
                            if (tokenEnd + 1 < length)
                            {
                                position[0] = position[0] + 1;
                                if (isPatternLetter(DateTimePatternParser.parseToken(pattern, position)))
                                {
                                    maxDigits = tokenLength;
                                }
                                position[0] = position[0] - 1;
                            }
                            // 'Y' passes yearOfEra with the digit bounds; 'x' and 'y' each use
                            // their own builder call with the same bounds.
                            if (letter != 'Y')
                                switch (letter)
                                {
                                    case 'x':
                                        dateTimeFormatterBuilder.oOOO0o0o(tokenLength, maxDigits);
                                        break;
                                    case 'y':
                                        dateTimeFormatterBuilder.o00ooOoO(tokenLength, maxDigits);
                                        break;
                                }
                            else
                            {
                                dateTimeFormatterBuilder.oO0oOOo0(DateTimeFieldType.yearOfEra(), tokenLength, maxDigits);
                            }
                        }
                        break;
                    default:
                        // Any other letter is rejected with the token in the message, including F,
                        // W and c, which isPatternLetter accepts.
                        throw new IllegalArgumentException(StringHelper.concat("Illegal pattern component: ", token));
                }
            }
            // Builds the formatter once every token has been appended.
            dateTimeFormatter =
                    dateTimeFormatterBuilder.o00oo00O();
            // The cache holds at most 500 patterns
            if (CACHE.size() < 500)
            {
                final DateTimeFormatter cachedFormatter;
                // putIfAbsent makes threads that built the same pattern at the same time all
                // return the first stored instance. Once the cache reaches 500 entries, new
                // patterns are built on every call and not stored.
                cachedFormatter = CACHE.putIfAbsent(pattern, dateTimeFormatter);
                if (cachedFormatter != null)
                {
                    dateTimeFormatter = cachedFormatter;
                }
            }
        }
        return dateTimeFormatter;
    }

    /**
     * Reads one token starting at position[0], which must be a valid index, and leaves position[0]
     * on the token's last character. A letter run returns that letter repeated: "yyyy-MM" read
     * from 0 gives "yyyy" with position 3. Any other start returns a quote followed by literal
     * text up to the next unquoted letter.
     */
    public static String parseToken(String pattern, int[] position)
    {
        StringBuilder stringBuilder;
        stringBuilder = new StringBuilder();
        boolean inLiteral;
        int i = position[0];
        int length = pattern.length();
        char charAt = pattern.charAt(i);
        if ((charAt >= 'A' && charAt <= 'Z') || (charAt >= 'a' && charAt <= 'z'))
        {
            stringBuilder.append(charAt);
            // Only identical consecutive letters join a run, so "yM" gives two tokens.
            while (i + 1 < length && pattern.charAt(i + 1) == charAt)
            {
                stringBuilder.append(charAt);
                ++i;
            }
        }
        else
        {
            // Quoted or non-letter text becomes a literal token marked by a leading quote
            stringBuilder.append('\'');
            inLiteral = false;
            for (; i < length; ++i)
            {
                charAt = pattern.charAt(i);
                // A doubled quote emits one quote character; a single quote toggles quoted mode
                // and is not emitted. Example: "'o''clock'" yields the literal o'clock.
                if (charAt == '\'')
                {
                    if (i + 1 < length && pattern.charAt(i + 1) == '\'')
                    {
                        stringBuilder.append(charAt);
                        ++i;
                    }
                    else
                    {
                        inLiteral = !inLiteral;
                    }
                }
                else
                {
                    // An unquoted letter ends the literal. Stepping i back leaves position[0] on
                    // the last literal character, the same convention as for letter runs.
                    if (!inLiteral && ((charAt >= 'A' && charAt <= 'Z') || (charAt >= 'a' && charAt <= 'z')))
                    {
                        --i;
                        break;
                    }
                    stringBuilder.append(charAt);
                }
            }
        }
        position[0] = i;
        return stringBuilder.toString();
    }

    /**
     * Reports whether a token is a numeric field; forPattern uses this to size a preceding year
     * field. Literal tokens start with a quote and return false, as do text fields such as E, a, G
     * and z. An empty token also returns false.
     */
    public static boolean isPatternLetter(String token)
    {
        int length = token.length();
        if (length > 0)
        {
            switch (token.charAt(0))
            {
                case 'C':
                case 'D':
                case 'F':
                case 'H':
                case 'K':
                case 'S':
                case 'W':
                case 'Y':
                case 'c':
                case 'd':
                case 'e':
                case 'h':
                case 'k':
                case 'm':
                case 's':
                case 'w':
                case 'x':
                case 'y':
                    return true;
                case 'M':
                    // Only one or two M's count as numeric; MMM and longer are month names.
                    return length <= 2;
                default:
                    return false;
            }
        }
        return false;
    }
}
