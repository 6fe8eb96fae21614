package app.constants;

/**
 * Shared string values, empty until assigned
 */
public class Constants {

    /**
     * These are mutable statics shared process-wide. Each holds the empty string until assigned.
     */
    public static String content = "";
    public static String title = "";
    public static String imageUrl = "";
    public static String gameUrl = "";
}
