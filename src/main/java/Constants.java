/**
 * The classes' integrity guard table. Entry i is the seed its class compares with it:
 * BlackjackGame.guardSeed0..7 are entries 0-7, MenuScreen.token8..13 entries 8-13,
 * GamblerSeat.checkA..D entries 14-17 and PokerEvaluator.validationA/B entries 18-19.
 */
public final class Constants {
    public static int[] codes = new int[]{28711, 42741, 15827, 15827, 59131, 1208, 61770, 28873,
            20193, 32623, 62591, 3868, 7430, 8397,
            32623, 59729, 28873, 32933,
            47349, 9663};
}
