// Stand-in for the shrunk string helper that builds messages.
package d.a.a.a;

public final class a {
    public static StringBuilder a(String text, int extra) {
        return new StringBuilder(String.valueOf(text).length() + extra);
    }

    public static String a(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }
}
