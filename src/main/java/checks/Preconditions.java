/*
 * Null checks that throw NullPointerException with a message built from the given name or
 * expression, or with none, plus one that always throws IllegalStateException for a field read
 * before it was set.
 */
package checks;

/**
 * Null checks that the listeners and the dialog run on their captured values. Each message names
 * what the caller passes.
 */
public final class Preconditions {

    public static void checkParameterNotNull(Object value, String name) {
        if (value == null) {
            // checkParameterNotNull(null, "view") gives "Parameter specified as non-null is null:
            // view".
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /** Always throws: the field was used before it was set. */
    public static void throwUninitialized(String name) {
        throw new IllegalStateException("Field " + name + " has not been initialized");
    }
}
