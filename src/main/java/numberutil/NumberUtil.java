package numberutil;

public final class NumberUtil {
    /**
     * The int the text holds, else the default.
     */
    public static int toInt(String text, int defaultValue) {
        try {
            // trim allows surrounding spaces; null text throws and so gives the default.
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
