/**
 * Classifies a five-card poker hand into a category code from 0 to 9 and decides which of two
 * hands ranks higher. handType asks categoryFlags to merge the straight and flush result of
 * straightCategory with the repeated-rank result of groupCategory. compareHands reads the handType
 * and cardCounts stored on BlackjackGame.player and BlackjackGame.table, so those must be filled
 * first. Equal categories fall back to compareKickers for grouped ranks, then to the single ranks
 * from singleRanks. winnerName and handName turn outcome and category codes into display strings,
 * and every method first checks validationA or validationB against Constants.codes, returning 0,
 * false or null on mismatch.
 */
public final class PokerEvaluator {
    /**
     * Both fields are public and mutable; validationA is checked against Constants.codes[18] and
     * validationB against Constants.codes[19], so changing either makes the guarded methods return
     * their neutral values.
     */
    public static int validationA = 47349;
    public static int validationB = 9663;

    /**
     * Copies exactly five ranks, from cards or from givenRanks when it is non-null, so either
     * array needs at least five entries. Then it selection-sorts the first count entries in
     * descending order. For example, {3,14,7,7,2} becomes {14,7,7,3,2}.
     */
    private static int[] sortedRanks(Card[] cards, int[] givenRanks, int count) {
        if (validationB != Constants.codes[19]) return null;

        int[] ranks = new int[5];
        if (givenRanks == null) {
            for (int i = 0; i < 5; i++) {
                ranks[i] = cards[i].rank;
            }
        } else {
            for (int i = 0; i < 5; i++) {
                ranks[i] = givenRanks[i];
            }
        }

        // Only the first count entries are ordered; entries at or past count keep the order they
        // were copied in.
        for (int i = 0; i < count; i++) {
            int best = i;
            for (int j = i + 1; j < count; j++) {
                if (ranks[j] - ranks[best] > 0) {
                    best = j;
                }
            }
            int temp = ranks[i];
            ranks[i] = ranks[best];
            ranks[best] = temp;
        }
        return ranks;
    }

    /**
     * True only when all five cards share the suit of cards[0]; any cards past index 4 are
     * ignored.
     */
    private static boolean isFlush(Card[] cards) {
        if (validationB != Constants.codes[19]) return false;
        if (cards[0].suit == cards[1].suit &&
                cards[1].suit == cards[2].suit &&
                cards[2].suit == cards[3].suit &&
                cards[3].suit == cards[4].suit) {
            return true;
        }
        return false;
    }

    /**
     * Returns 4 for a straight in mixed suits, 5 for a flush that is not a straight, 8 for a
     * straight flush, 9 for an ace-high straight flush, and 0 otherwise.
     */
    private static int straightCategory(Card[] cards) {
        if (validationA != Constants.codes[18]) return 0;

        int previous = -1;
        int consecutive = 1;
        int isStraight = 0;
        boolean flagFlush = false;
        boolean flagStraightFlush = false;
        int grade = 0;
        boolean isAceLow = false;
        int flagRoyal = 0;
        int[] sorted = sortedRanks(cards, null, 5);

        // Descending order makes each step of a run differ by exactly 1, so five distinct
        // consecutive ranks raise consecutive from 1 to 5, as in 9,8,7,6,5. A repeated rank gives
        // diff 0 and breaks the run, and the first step, measured against -1, never counts for
        // positive ranks.
        for (int i = 0; i < sorted.length; i++) {
            int diff = previous - sorted[i];
            previous = sorted[i];
            if (diff == 1 || diff == -1) {
                consecutive++;
            }
        }

        if (sorted[0] == 14 && sorted[1] == 13 && sorted[2] == 12 &&
                sorted[3] == 11 && sorted[4] == 10) {
            flagRoyal = 1;
        }
        // The ace sorts first, so the wheel 14,5,4,3,2 has a first step of 9 and must be matched
        // explicitly.
        if (sorted[0] == 14 && sorted[1] == 5 && sorted[2] == 4 &&
                sorted[3] == 3 && sorted[4] == 2) {
            isAceLow = true;
        }
        if (consecutive == 5 || flagRoyal == 1 || isAceLow) {
            isStraight = 1;
        }
        // An ace-high straight flush takes grade 9 and clears isStraight; the nonzero grade then
        // blocks both the straight-flush and flush branches below, so the return chain reaches 9.
        if (flagRoyal == 1 && isFlush(cards)) {
            isStraight = 0;
            grade = 9;
        }
        // Any other straight in one suit, including the ace-low one, becomes a straight flush and
        // stops being reported as a plain straight.
        if ((consecutive == 5 || isAceLow) && isFlush(cards) && grade == 0) {
            flagStraightFlush = true;
            isStraight = 0;
        }
        if (isStraight == 0 && !flagStraightFlush && grade == 0 && isFlush(cards)) {
            flagFlush = true;
        }

        if (isStraight != 0) {
            return 4;
        } else if (flagFlush) {
            return 5;
        } else if (flagStraightFlush) {
            return 8;
        } else if (grade != 0) {
            return 9;
        }
        return 0;
    }

    /**
     * Counts cards per rank, indexing the counts array by rank, so ranks must lie within 0 to 14,
     * and rank 0 is never examined. Returns 1 for a pair, 2 for two pair, 3 for three of a kind, 6
     * for a full house, 7 for four of a kind and 0 when no rank repeats.
     */
    private static int groupCategory(Card[] cards) {
        if (validationB != Constants.codes[19]) return 0;

        int pairCount = 0;
        boolean hasPair = false;
        boolean hasTwoPair = false;
        boolean hasTrips = false;
        boolean isFullHouse = false;
        boolean hasQuads = false;
        int[] counts = new int[15];

        for (int i = 0; i < cards.length; i++) {
            counts[cards[i].rank] = counts[cards[i].rank] + 1;
        }

        for (int i = 1; i < 15; i++) {
            if (counts[i] != 0) {
                switch (counts[i]) {
                    case 2:
                        hasPair = true;
                        pairCount++;
                        break;
                    case 3:
                        hasTrips = true;
                        break;
                    case 4:
                        hasQuads = true;
                        break;
                }
            }
        }

        // Two ranks with count 2 turn the single-pair flag into two pair; with five cards this
        // cannot occur together with trips, so the full-house test below sees only one pair.
        if (hasPair && pairCount == 2) {
            hasPair = false;
            hasTwoPair = true;
        }
        // Trips plus one pair, for example 8,8,8,13,13, become a full house, and both separate
        // flags are cleared.
        if (hasPair && hasTrips) {
            hasPair = false;
            hasTrips = false;
            isFullHouse = true;
        }

        if (hasPair) {
            return 1;
        } else if (hasTwoPair) {
            return 2;
        } else if (hasTrips) {
            return 3;
        } else if (isFullHouse) {
            return 6;
        } else if (hasQuads) {
            return 7;
        } else {
            return 0;
        }
    }

    /**
     * Sets one entry per reported category in a ten-entry array indexed by category code; entry 0
     * is set only when neither helper found anything.
     */
    private static boolean[] categoryFlags(Card[] cards) {
        if (validationA != Constants.codes[18]) return null;

        boolean[] flags = new boolean[10];
        int straight = straightCategory(cards);

        if (straight != 0) {
            switch (straight) {
                case 4:
                    flags[4] = true;
                    break;
                case 5:
                    flags[5] = true;
                    break;
                case 8:
                    flags[8] = true;
                    break;
                case 9:
                    flags[9] = true;
                    break;
            }
        }

        int group = groupCategory(cards);
        if (group != 0) {
            switch (group) {
                case 1:
                    flags[1] = true;
                    break;
                case 2:
                    flags[2] = true;
                    break;
                case 3:
                    flags[3] = true;
                    break;
                case 6:
                    flags[6] = true;
                    break;
                case 7:
                    flags[7] = true;
                    break;
            }
        }

        if (group == 0 && straight == 0) {
            flags[0] = true;
        }
        return flags;
    }

    public static int handType(Card[] cards) {
        if (validationB != Constants.codes[19]) return 0;

        int result = 0;
        boolean[] flags = categoryFlags(cards);

        // Scans flags from 0 upward and keeps the first set index, so if a straight or flush flag
        // and a group flag are both set, the lower code wins.
        if (flags[0]) {
            result = 0;
        } else if (flags[1]) {
            result = 1;
        } else if (flags[2]) {
            result = 2;
        } else if (flags[3]) {
            result = 3;
        } else if (flags[4]) {
            result = 4;
        } else if (flags[5]) {
            result = 5;
        } else if (flags[6]) {
            result = 6;
        } else if (flags[7]) {
            result = 7;
        } else if (flags[8]) {
            result = 8;
        } else if (flags[9]) {
            result = 9;
        }
        return result;
    }

    /**
     * Lists in ascending order the ranks held exactly once by the player (side 1) or the table
     * (side 0). Any other side reads a fresh all-zero array and yields all zeros. Unused slots
     * stay 0, so counts for 2,5,9,9,13 give {2,5,13,0,0}.
     */
    public static int[] singleRanks(int side) {
        if (validationA != Constants.codes[18]) return null;

        int[] positions = new int[5];
        int index = 0;
        int[] counts = new int[15];

        if (side == 1) {
            counts = BlackjackGame.player.cardCounts;
        }
        if (side == 0) {
            counts = BlackjackGame.table.cardCounts;
        }

        for (int i = 1; i < 15; i++) {
            if (counts[i] == 1) {
                positions[index] = i;
                index++;
            }
        }
        return positions;
    }

    /**
     * Compares the main grouped rank for the player's category, which compareHands calls only when
     * both categories are equal. That rank is the pair for a pair, the triple for trips and full
     * house, the quad for four of a kind, and for two pair the higher pair, then the lower one.
     * Returns 1, 0 or 2 like compareHands; other categories leave all ranks 0 and tie.
     */
    private static int compareKickers() {
        if (validationB != Constants.codes[19]) return 0;

        int category = BlackjackGame.player.handType;
        int outcome = 0;
        int playerPrimary = 0;
        int tablePrimary = 0;
        int playerSecondary = 0;
        int tableSecondary = 0;
        int[] playerCounts = BlackjackGame.player.cardCounts;
        int[] tableCounts = BlackjackGame.table.cardCounts;
        boolean playerFound = false;
        boolean playerPast = false;
        boolean tableFound = false;
        boolean tablePast = false;

        for (int rank = 14; rank >= 1; rank--) {
            if (category == 1) {
                if (playerCounts[rank] == 2) {
                    playerPrimary = rank;
                }
                if (tableCounts[rank] == 2) {
                    tablePrimary = rank;
                }
            } else if (category == 2) {
                // The first pair met going down from 14 is the higher one. The past flags are set
                // only after this rank's checks, so the same rank cannot also become the
                // secondary: pairs at 11 and 4 give primary 11 and secondary 4.
                if (playerCounts[rank] == 2 && !playerFound) {
                    playerFound = true;
                    playerPrimary = rank;
                }
                if (tableCounts[rank] == 2 && !tableFound) {
                    tableFound = true;
                    tablePrimary = rank;
                }
                if (playerCounts[rank] == 2 && playerPast) {
                    playerSecondary = rank;
                }
                if (tableCounts[rank] == 2 && tablePast) {
                    tableSecondary = rank;
                }
                if (playerFound) {
                    playerPast = true;
                }
                if (tableFound) {
                    tablePast = true;
                }
            } else if (category == 6 || category == 3) {
                if (playerCounts[rank] == 3) {
                    playerPrimary = rank;
                }
                if (tableCounts[rank] == 3) {
                    tablePrimary = rank;
                }
            } else if (category == 7) {
                if (playerCounts[rank] == 4) {
                    playerPrimary = rank;
                }
                if (tableCounts[rank] == 4) {
                    tablePrimary = rank;
                }
            }
        }

        if (category == 2) {
            outcome = playerPrimary > tablePrimary ? 1 : (playerPrimary < tablePrimary ? 0 : 2);
            if (outcome == 2) {
                outcome = playerSecondary > tableSecondary ? 1 : (playerSecondary < tableSecondary ? 0 : 2);
            }
        } else {
            outcome = playerPrimary > tablePrimary ? 1 : (playerPrimary < tablePrimary ? 0 : 2);
        }
        return outcome;
    }

    // 1: player ahead, 0: table ahead, 2: tie
    public static int compareHands() {
        if (validationA != Constants.codes[18]) return 0;

        int flag = 2;
        boolean tie = false;
        int[] playerKickers = null;
        int[] tableKickers = null;
        int playerCat = BlackjackGame.player.handType;
        int tableCat = BlackjackGame.table.handType;

        if (playerCat > tableCat) {
            flag = 1;
        } else if (playerCat < tableCat) {
            flag = 0;
        } else {
            // High card, straights and flushes have no grouped rank, so flag stays 2 and they go
            // directly to the single-rank comparison.
            if (playerCat != 0 && playerCat != 4 && playerCat != 8 &&
                    playerCat != 5 && playerCat != 9) {
                flag = compareKickers();
            }

            if (flag == 2) {
                // Leftover singles break a group tie. sortedRanks moves the zero padding to the
                // end, and equal categories hold the same number of singles, so zeros only meet
                // zeros. A full house has no singles and therefore ties.
                playerKickers = sortedRanks(null, singleRanks(1), 5);
                tableKickers = sortedRanks(null, singleRanks(0), 5);
                if (playerCat == 4 || playerCat == 8) {
                    // In an ace-low straight the ace counts as 1, so it ranks below every other
                    // straight: 14,5,4,3,2 is compared as 1,5,4,3,2.
                    if (playerKickers[0] == 14 && playerKickers[1] == 5) {
                        playerKickers[0] = 1;
                    }
                    if (tableKickers[0] == 14 && tableKickers[1] == 5) {
                        tableKickers[0] = 1;
                    }
                }
                // Advances while ranks match; a match at index 4 sets tie and stops the loop, so
                // idx never passes 4 and the final comparison yields 2.
                int idx = 0;
                while (playerKickers[idx] == tableKickers[idx] && !tie) {
                    if (idx == 4) {
                        tie = true;
                    } else {
                        idx++;
                    }
                }
                flag = playerKickers[idx] > tableKickers[idx] ? 1 :
                        (playerKickers[idx] < tableKickers[idx] ? 0 : 2);
            }
        }
        return flag;
    }

    /**
     * Maps BlackjackGame.handOutcome, coded as compareHands returns it, to a display label.
     */
    public static String winnerName() {
        if (validationB != Constants.codes[19]) return null;

        String winner = null;
        // Any outcome other than 0, 1 or 2 maps to the fallback string.
        switch (BlackjackGame.handOutcome) {
            case 0:
                winner = "手机";
                break;
            case 1:
                winner = "玩家";
                break;
            case 2:
                winner = "平局";
                break;
            default:
                winner = "错误";
                break;
        }
        return winner;
    }

    /**
     * Returns the display name for a category code; any code outside 1 to 9 gets the same name as
     * category 0.
     */
    public static String handName(int type) {
        if (validationA != Constants.codes[18]) return null;

        if (type == 1) {
            return "对子";
        } else if (type == 2) {
            return "2对";
        } else if (type == 3) {
            return "3条";
        } else if (type == 4) {
            return "顺子";
        } else if (type == 5) {
            return "同花";
        } else if (type == 6) {
            return "葫芦";
        } else if (type == 7) {
            return "铁支";
        } else if (type == 8) {
            return "同花顺";
        } else if (type == 9) {
            return "同花大顺";
        } else {
            return "散牌";
        }
    }
}
