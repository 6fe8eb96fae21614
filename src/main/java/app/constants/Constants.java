package app.constants;

/**
 * Shared string values, empty until assigned
 */
public class Constants {

    /**
     * These are mutable statics shared process-wide. Each holds the empty string until assigned.
     */
    public static String firstKey = "";
    public static String secondKey = "";
    public static String thirdKey = "";
    public static String fourthKey = "";
}
