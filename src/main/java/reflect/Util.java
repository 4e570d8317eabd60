package reflect;

public final class Util {

    /** Highest frequency of each row and the age below which people still hear it. */
    public static final int[] FREQUENCIES = {10000, 12000, 15000, 16000, 17400, 19000};
    public static final int[] AGES = {60, 50, 40, 30, 24, 20};

    public static void checkParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter " + name + " must not be null");
        }
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /**
     * The age below which people still hear the frequency, from published hearing-test figures.
     */
    public static String ageForFrequency(int frequency) {
        if (frequency <= 8000) {
            return "All ages";
        }
        for (int i = 0; i < FREQUENCIES.length; i++) {
            if (frequency <= FREQUENCIES[i]) {
                return "Under " + AGES[i];
            }
        }
        return "Under 18";
    }
}
