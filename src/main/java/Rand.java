import java.util.Random;

/**
 * Random numbers for the dealer and the deck, all from one generator.
 */
public final class Rand {
    private static Random random = new Random();

    /**
     * Returns a random int from lo up to, but not including, hi. For example, range(0, 10) gives
     * 0 to 9.
     */
    public static int range(int lo, int hi) {
        return lo + random.nextInt(hi - lo);
    }
}
