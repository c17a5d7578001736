/*
 * Models one computer-controlled seat at the table: its chips, hand, stage and the decision it
 * takes each turn. decideAction refreshes the score through updateDecision and computeScore, then
 * changes the result at random. placeBet picks a bet and statusText turns the decision into
 * display text. consumeChips and refundChips move the seat between stages 0 and 4 by adding or
 * taking back fixed chip amounts, and consumeChips saves the best stage reached for the selected
 * dealer. Each method body first compares one of the check fields with an entry of
 * Constants.codes; on a mismatch it does nothing or returns 0 or null.
 */
import javax.microedition.rms.RecordStore;

public final class GamblerSeat {
    /**
     * Chips the seat holds; consumeChips can take it to zero or below before a refill.
     */
    public int chips;
    private int totalBet;
    public int bet;
    private int slotStage1;
    private int slotStage0;
    private int slotStage2;
    public int stage;
    /**
     * Chips added when the seat runs out at stage 0, and taken back by refundChips when moving
     * from stage 1 to 0. Thresholds B, C and D pair the same way with stages 1, 2 and 3.
     */
    private static int stageThresholdA = 100;
    private static int stageThresholdB = 200;
    private static int stageThresholdC = 300;
    private static int stageThresholdD = 400;
    /**
     * Decision of the seat: -1 for none, otherwise 0, 1 or 2 as set by decideAction. Decision 0 is
     * the one whose status text carries the bet amount.
     */
    private int decision;
    public int handType;
    private Card[] cards;
    /**
     * Number of cards of the hand per rank, indexed by Card.rank, so every rank must lie from 0 to
     * 14.
     */
    public int[] cardCounts = new int[15];
    private int score;
    /**
     * Counts down in decideAction once canDraw is set; it starts at 6 and resetDrawState restores
     * it.
     */
    private int drawsLeft;
    private boolean canDraw;
    public boolean finished;
    public BlackjackGame game;
    /**
     * checkA, checkB, checkC and checkD are compared with Constants.codes entries 14, 15, 16 and
     * 17 at the start of the methods.
     */
    public static int checkA = 32623;
    public static int checkB = 59729;
    public static int checkC = 28873;
    public static int checkD = 32933;

    public GamblerSeat(int chips, Card[] cards, int handType, BlackjackGame game) {
        this.game = game;
        this.finished = false;
        this.bet = 0;
        this.canDraw = false;
        this.drawsLeft = 6;
        this.score = 0;
        this.decision = -1;
        this.totalBet = 0;
        this.slotStage1 = 0;
        this.slotStage0 = 0;
        this.slotStage2 = 0;
        this.stage = 0;
        this.chips = chips;
        this.cards = cards;
        this.handType = handType;

        /* count the cards of the hand per rank */
        for (int index = 0; index < cardCounts.length; index++)
            cardCounts[index] = 0;
        countCards();
    }

    public final void markFinished() {
        if (checkD != Constants.codes[17])
            return;
        finished = true;
    }

    public final void resetStage() {
        if (checkD != Constants.codes[17])
            return;
        stage = 0;
    }

    public final void clearFinished() {
        if (checkC != Constants.codes[16])
            return;
        finished = false;
    }

    public final void resetBet() {
        if (checkD != Constants.codes[17])
            return;
        bet = 0;
    }

    public final void resetDecision() {
        if (checkC != Constants.codes[16])
            return;
        decision = -1;
    }

    /**
     * Together these undo what the draw branch of decideAction sets, so a later round starts again
     * from six draws.
     */
    public final void resetDrawState() {
        if (checkD != Constants.codes[17])
            return;
        canDraw = false;
        drawsLeft = 6;
    }

    private void countCards() {
        if (checkB != Constants.codes[15])
            return;

        // Adds to the existing counts without clearing them, so callers must clear first: setCards
        // does, and the constructor zeroes the array itself. cards must not be null.
        for (int index = 0; index < cards.length; index++) {
            cardCounts[cards[index].rank] = cardCounts[cards[index].rank] + 1;
        }
    }

    private void clearCardCounts() {
        if (checkB != Constants.codes[15])
            return;

        for (int index = 0; index < cardCounts.length; index++)
            cardCounts[index] = 0;
    }

    public final void setCards(Card[] cards) {
        if (checkD != Constants.codes[17])
            return;

        // Clearing first keeps the counts of the old hand from adding onto those of the new one.
        clearCardCounts();
        this.cards = cards;

        /* count the cards of the new hand per rank */
        countCards();
    }

    /** Marks the cards whose rank is among the ranks given by the evaluator. */
    public final boolean[] findMatches() {
        if (checkC != Constants.codes[16])
            return null;

        // One flag per card position; the scan below can reach index 4, so the hand needs at least
        // five cards.
        boolean[] marked = new boolean[5];
        int index = 0;
        int[] singles = new int[5];
        int stop = 0;

        // Only hand types 0 to 3 ask the evaluator. Other types keep an all-zero array, so
        // the result comes back all false.
        if (handType == 1 || handType == 2 || handType == 3 || handType == 0) {
            singles = PokerEvaluator.singleRanks(0);
        }

        // Zero entries in singles stand for no rank and are skipped. Example: singles {7,0,0,0,0}
        // with card ranks 3, 7, 9, 2, 5 stops the scan at index 1 and marks only marked[1].
        for (int i = 0; i < singles.length; i++) {
            if (singles[i] == 0)
                continue;

            /* search the first card with this rank */
            while (stop == 0) {
                // The scan moves right until a rank matches or index reaches 4; at 4 it stops
                // either way, and the check below decides whether that last card is marked. Only
                // the first card of a rank is marked, and index and stop are reset before the next
                // rank.
                if ((cards[index].rank != singles[i])) {
                    index++;

                    if (index < 4) {
                        if (cards[index].rank != singles[i])
                            continue;
                        stop = 1;
                    } else {
                        stop = 1;
                    }
                } else {
                    stop = 1;
                }
            }

            if (cards[index].rank == singles[i]) {
                marked[index] = true;
            }
            index = 0;
            stop = 0;
        }

        return marked;
    }

    /** Takes chips away; when they run out, refills them and raises the stage,
     *  saving the reached stage. Past the last stage the seat is finished. */
    public final void consumeChips(int amount) {
        if (checkB != Constants.codes[15])
            return;

        // Example: stage 0 with 20 chips and amount 30 gives -10; the refill of 100 makes 90 and
        // stage becomes 1. A call refills at most once.
        chips -= amount;

        // From stage 4 on, nothing is added; the seat is marked finished only when chips fall
        // below zero, not when they reach exactly zero.
        if (chips <= 0 && stage < 4) {
            switch (stage) {
            case 0:
                chips += stageThresholdA;
                break;
            case 1:
                chips += stageThresholdB;
                break;
            case 2:
                chips += stageThresholdC;
                break;
            case 3:
                chips += stageThresholdD;
                break;
            }

            stage++;

            // The chosen dealer picks which stored record (1, 2 or 3) is compared. The store is written
            // only when the new stage is higher, so the best stage reached is kept.
            if (BlackjackGame.menuPanel.selected == 0) {
                slotStage0 = stage;

                if (game.readRecord(BlackjackGame.getStore(), 1) < slotStage0) {
                    game.saveRecord(BlackjackGame.getStore(), slotStage0);
                }
            } else if (BlackjackGame.menuPanel.selected == 1) {
                slotStage1 = stage;

                if (game.readRecord(BlackjackGame.getStore(), 2) < slotStage1) {
                    game.saveRecord(BlackjackGame.getStore(), slotStage1);
                }
            } else if (BlackjackGame.menuPanel.selected == 2) {
                slotStage2 = stage;

                if (game.readRecord(BlackjackGame.getStore(), 3) < slotStage2) {
                    game.saveRecord(BlackjackGame.getStore(), slotStage2);
                }
            }
        } else if (chips < 0 && stage >= 4) {
            finished = true;
        }
    }

    public final void refundChips(int amount) {
        if (checkD != Constants.codes[17])
            return;

        // Example: stage 1 with 90 chips and amount 30 gives 120, which reaches 100, so 100 is
        // removed, leaving 20, and stage goes back to 0. At most one stage is undone per call, and
        // stage 0 never changes.
        chips += amount;

        switch (stage) {
        case 1:
            if (chips >= stageThresholdA) {
                chips -= stageThresholdA;
                stage--;
            }
            break;
        case 2:
            if (chips >= stageThresholdB) {
                chips -= stageThresholdB;
                stage--;
            }
            break;
        case 3:
            if (chips >= stageThresholdC) {
                chips -= stageThresholdC;
                stage--;
            }
            break;
        case 4:
            if (chips >= stageThresholdD) {
                chips -= stageThresholdD;
                stage--;
            }
            break;
        }
    }

    /** Text describing the current decision of the seat. */
    public final String statusText() {
        if (checkB != Constants.codes[15])
            return null;

        // Stays empty for decision -1 while the seat is not finished, and for any decision outside
        // -1 to 2.
        String text = "";

        switch (decision) {
        case -1:
            if (finished) {
                text = "\u4f60\u8d62\u4e86";
            }
            break;
        case 0:
            // A nonzero stake on the points screen or a nonzero raise count picks the first text;
            // both texts are followed by the bet amount.
            if ((BlackjackGame.pointsScreen.stake != 0)
                    || (BlackjackGame.welcomeScreen.raised != 0)) {
                text = new StringBuffer("\u6211\u52a0\u6ce8").append(bet).toString();
            } else {
                text = new StringBuffer("\u6211\u62bc\u6ce8").append(bet).toString();
            }
            break;
        case 1:
            // The welcome screen's ready state chooses which of the two texts is shown.
            if (!BlackjackGame.welcomeScreen.isReady()) {
                text = "\u8bf7\u6362\u724c";
                break;
            }
            text = "\u5f00\u724c";
            break;
        case 2:
            text = "\u6211\u4e0d\u8ddf";
            break;
        }

        return text;
    }

    /**
     * Index of the chip bet from the bet screen; computeScore gives index 0 the largest bonus, and
     * the guard's 0 counts as that index too.
     */
    private static int chipIndex() {
        if (checkA != Constants.codes[14])
            return 0;
        return BlackjackGame.betScreen.value;
    }

    /** Weighted score from the hand type, player strength, chips, player risk
     *  and the index of the chip bet. */
    private void computeScore() {
        if (checkB != Constants.codes[15])
            return;

        int baseScore = 0;

        // Hand type 0 and any type above 9 add nothing.
        switch (handType) {
        case 1:
            baseScore += 60;
            break;
        case 2:
            baseScore += 65;
            break;
        case 3:
            baseScore += 75;
            break;
        case 4:
            baseScore += 85;
            break;
        case 5:
            baseScore += 90;
            break;
        case 6:
            baseScore += 93;
            break;
        case 7:
            baseScore += 95;
            break;
        case 8:
            baseScore += 97;
            break;
        case 9:
            baseScore += 100;
            break;
        }

        int strengthScore = 0;
        // The lower the player's hand type, the more this adds: types 0 and 1 give 80, or 60 when
        // this seat's own hand type is 0.
        int strength = BlackjackGame.player.handType;

        if (strength >= 0 && strength <= 1) {
            if (handType != 0) {
                strengthScore += 80;
            } else {
                strengthScore += 60;
            }
        } else if (strength >= 2 && strength <= 3) {
            strengthScore += 30;
        } else if (strength >= 4 && strength <= 6) {
            strengthScore += 10;
        } else if (strength >= 7) {
            strengthScore++;
        }

        int chipScore = 0;

        // Negative chips match no range and add nothing; exactly 500 matches the 301 to 500 range
        // first.
        if (chips >= 0 && chips <= 50) {
            chipScore += 10;
        } else if (chips >= 51 && chips <= 100) {
            chipScore += 25;
        } else if (chips >= 101 && chips <= 150) {
            chipScore += 35;
        } else if (chips >= 151 && chips <= 200) {
            chipScore += 40;
        } else if (chips >= 201 && chips <= 300) {
            chipScore += 60;
        } else if (chips >= 301 && chips <= 500) {
            chipScore += 80;
        } else if (chips >= 500) {
            chipScore += 100;
        }

        int bonusB = 0;
        // Raise count from the welcome screen; values outside 0 to 5 add nothing.
        int doubles = BlackjackGame.welcomeScreen.raised;

        switch (doubles) {
        case 0:
            bonusB++;
            break;
        case 1:
            bonusB += 5;
            break;
        case 2:
            bonusB += 10;
            break;
        case 3:
            bonusB += 30;
            break;
        case 4:
            bonusB += 50;
            break;
        case 5:
            bonusB += 100;
            break;
        }

        int bonusD = 0;

        switch (chipIndex()) {
        case 0:
            bonusD += 60;
            break;
        case 1:
            bonusD += 40;
            break;
        case 2:
            bonusD += 20;
            break;
        }

        // Example: hand type 3 (75), player type 2 (30), 120 chips (35), one raise (5) and chip
        // index 0 (60) give 3750 + 750 + 280 + 55 + 360 = 5195, which updateDecision maps to 0.
        score = baseScore * 50 + strengthScore * 25 + chipScore * 8
                + bonusB * 11 + bonusD * 6;
    }

    /** Maps the score to a decision: up to 3000 gives 2, up to 4999 gives 1,
     *  from 5000 on gives 0. */
    private void updateDecision() {
        if (checkB != Constants.codes[15])
            return;

        // The score is recomputed on every call, so the decision follows the current hand, chips
        // and screen values.
        computeScore();

        if (score <= 3000) {
            decision = 2;
        } else if (score >= 3000 && score <= 4999) {
            decision = 1;
        } else if (score >= 5000) {
            decision = 0;
        }
    }

    public final int decideAction() {
        if (checkA != Constants.codes[14])
            return 0;

        // The confirmed amount from the bet screen, which the seat has to cover.
        int limit = BlackjackGame.betScreen.confirmed;

        // A seat at the last stage that cannot cover the confirmed amount is finished and returns
        // -1. Record 6 is saved only for dealers 0 and 1.
        if (chips < limit && stage >= 4) {
            if ((BlackjackGame.menuPanel.selected == 0)
                    || (BlackjackGame.menuPanel.selected == 1)) {
                game.saveRecord(BlackjackGame.getStore(), 6);
            }

            finished = true;
            decision = -1;
        } else {
            // The scored decision is then changed at random; rollA and rollB each come from
            // Rand.range(0, 10).
            updateDecision();

            int rollA = Rand.range(0, 10);
            int rollB = Rand.range(0, 10);

            // A 1 becomes 0 when rollA is from 0 to 3.
            if (decision == 1) {
                if (rollA >= 0 && rollA <= 3) {
                    decision = 0;
                }
            } else if (decision != 0 && canDraw) {
                drawsLeft--;
                int p = Rand.range(1, 8);
                decision = p > drawsLeft ? 1 : 0;
            } else if (decision == 0 && rollA <= 2) {
                decision = 1;
            } else if (decision == 2 && rollB <= 3) {
                // The only line that sets canDraw; it stays set until resetDrawState.
                canDraw = true;
                int p = Rand.range(1, 10);
                decision = p < 7 ? 1 : 0;
            } else if (decision == 2) {
                if (rollA < 2) {
                    decision = 1;
                } else if (rollA >= 2 && rollA <= 3) {
                    decision = 0;
                }
            }

            // From stage 4 on, a 1 needs chips that cover limit, else it drops to 2. A 0 needs
            // limit plus 5; otherwise it is rerolled, becoming 1 when p is 1 or more and 2 when p
            // is 0.
            if (stage >= 4) {
                if (decision == 1) {
                    if (chips < limit) {
                        decision = 2;
                    }
                } else if (decision == 0) {
                    if (chips < limit + 5) {
                        int p = Rand.range(0, 10);
                        decision = p >= 1 ? 1 : 2;
                    }
                }
            }
        }

        return decision;
    }

    /** Picks a random bet of 5, 15 or 25 weighted by the hand type and
     *  returns it added to the confirmed amount. */
    public final int placeBet() {
        if (checkA != Constants.codes[14])
            return 0;

        // Reset first so the bet comes only from this call.
        bet = 0;
        int limit = BlackjackGame.betScreen.confirmed;

        // Lower hand types lean toward smaller bets: type 0 gives 5 from roll 5 up, while types
        // above 5 give 25 from roll 2 up.
        switch (handType) {
        case 0: {
            int roll;

            if ((roll = Rand.range(0, 10)) >= 0 && roll <= 1) {
                bet = 25;
            } else if (roll >= 2 && roll <= 4) {
                bet = 15;
            } else if (roll >= 5) {
                bet = 5;
            }
            break;
        }
        case 1: {
            int roll;

            if ((roll = Rand.range(0, 10)) >= 0 && roll <= 4) {
                bet = 5;
            } else if (roll >= 5 && roll <= 7) {
                bet = 15;
            } else if (roll >= 8) {
                bet = 25;
            }
            break;
        }
        case 2: {
            int roll;

            if ((roll = Rand.range(0, 10)) >= 0 && roll <= 2) {
                bet = 5;
            } else if (roll >= 3 && roll <= 7) {
                bet = 15;
            } else if (roll >= 8) {
                bet = 25;
            }
            break;
        }
        case 3:
        case 4:
        case 5: {
            int roll;

            if ((roll = Rand.range(0, 10)) >= 0 && roll <= 1) {
                bet = 5;
            } else if (roll >= 2 && roll <= 4) {
                bet = 15;
            } else if (roll >= 5) {
                bet = 25;
            }
            break;
        }
        default: {
            int roll;

            if ((roll = Rand.range(0, 10)) == 0) {
                bet = 5;
            } else if (roll == 1) {
                bet = 15;
            } else if (roll >= 2) {
                bet = 25;
            }
            break;
        }
        }

        // From stage 4 on, a bet that with limit would exceed the chips is replaced by capBet's
        // amount. Example: limit 25, bet 25 and 35 chips give 50 > 35, capBet returns 5 and 30 is
        // returned.
        if ((stage >= 4) && ((bet + limit) > chips))
            bet = capBet(limit);
        // totalBet holds the full amount, bet plus limit, while bet keeps only this seat's own
        // part, which statusText shows.
        totalBet = bet + limit;
        return totalBet;
    }

    private int capBet(int limit) {
        if (checkC != Constants.codes[16])
            return 0;

        // Bet allowed for low chip counts.
        int result;
        // Example: 35 chips with limit 15 give 15, for a total of 30; any chip count or limit not
        // listed gives 5.
        if ((chips >= 40) && (chips < 50) && (limit == 25)) result = 15;
        else if ((chips >= 30) && (chips < 40) && (limit == 25)) result = 5;
        else if ((chips >= 30) && (chips < 40) && (limit == 15)) result = 15;
        else if ((chips >= 20) && (chips < 30) && (limit == 15)) result = 5;
        else if ((chips >= 20) && (chips < 30) && (limit == 5)) result = 15;
        else if ((chips >= 10) && (chips < 20) && (limit == 5)) result = 5;
        else result = 5;
        return result;
    }
}
