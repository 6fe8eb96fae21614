// Stand-in for the shrunk Preconditions.
package c.s;

public final class y {
    /** checkNotNull. */
    public static <T> T a(T object, Object message) {
        if (object == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return object;
    }
}
