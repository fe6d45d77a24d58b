package unnamed

/**
 * Result of a regular expression match.
 */
public interface MatchResult {
    /**
     * The range of indices in the original string covered by the match.
     */
    val range: IntRange

    /**
     * The list of matched groups.
     */
    val groupValues: List<String>

    /**
     * The match wrapped for destructuring.
     */
    val destructured: Destructured

    /**
     * Wraps a [MatchResult].
     */
    public class Destructured(public val match: MatchResult)

    /**
     * Returns the next match, or `null` if there is none.
     */
    public fun next(): MatchResult?
}
