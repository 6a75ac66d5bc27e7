/*
 * Null-aware string equality with an optional case-insensitive mode.
 */
package strings;

public final class StringMatch {

    /**
     * Whether the two strings are equal, ignoring case when asked. A null matches only a null.
     */
    public static boolean matches(String first, String second, boolean ignoreCase) {
        if (first == null || second == null) {
            // Two nulls give true and one null gives false, so equals never sees a null.
            return first == second;
        }
        return ignoreCase ? first.equalsIgnoreCase(second) : first.equals(second);
    }
}
