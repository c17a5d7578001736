/*
 * Checks the dealer's seat through its chips, stage, bet, card swaps and saved records, and the
 * dealer choice MenuPanel builds from those records. Each test starts a game from the main menu,
 * sets seat and game fields by hand, then reads fields and store records back, so the asserted
 * numbers spell out the seat's rules.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotFoundException;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.util.MemoryRecordStoreManager;

/**
 * The dealer's seat, the records and the dealer choice, in a game started from the main menu.
 */
public class GamblerSeatTest {
    private BlackjackGame game;
    private GamblerSeat seat;

    /**
     * One FIRE on the main menu opens the game at the dealer choice.
     */
    @Before
    public void startGame() throws InterruptedException {
        game = Phone.start().game;
        Phone.press(Canvas.FIRE, 1);
        seat = BlackjackGame.table;
    }

    /**
     * Record 1 holds the first dealer's progress and record 2 the second's.
     */
    private int record(int id) {
        return game.readRecord(BlackjackGame.getStore(), id);
    }

    @Test
    public void chipsRefillAcrossAStageAndARefundStepsBack() {
        // 20 - 30 = -10 earns a refill of 100, so 90 at stage 1, saved at once; a refund of 20
        // then makes 110, which steps back to 10 at stage 0.
        seat.chips = 20;
        seat.consumeChips(30);
        assertEquals(90, seat.chips);
        assertEquals(1, seat.stage);
        assertEquals("the stage reached is saved", 1, record(1));
        seat.refundChips(20);
        assertEquals(10, seat.chips);
        assertEquals(0, seat.stage);
        seat.consumeChips(10);
        assertEquals("no chips left is a refill too", 100, seat.chips);
        // Stage 4 gets no refill: 5 - 10 leaves -5 and the seat is finished.
        seat.stage = 4;
        seat.chips = 5;
        seat.consumeChips(10);
        assertEquals("no refill past the last stage", -5, seat.chips);
        assertTrue(seat.finished);
    }

    @Test
    public void placeBetIsCappedAtTheLastStageOnly() {
        seat.handType = 9;
        seat.chips = 45;
        BlackjackGame.betScreen.confirmed = 25;
        boolean over = false;
        // placeBet draws randomly, so it is sampled 200 times: below stage 4 some total exceeds
        // the 45 chips, while at stage 4 every total is 30 or 40 against the player's 25.
        for (int i = 0; i < 200; i++) {
            over |= seat.placeBet() > 45;
        }
        assertTrue(over);
        seat.stage = 4;
        for (int i = 0; i < 200; i++) {
            int total = seat.placeBet();
            assertTrue(total == 30 || total == 40);
        }
    }

    @Test
    public void findMatchesMarksTheCardsHeldOnce() {
        // With a pair of 7s, handType 1, the other three cards are marked for a swap; a straight,
        // handType 4, keeps all five.
        seat.setCards(PokerEvaluatorTest.hand("3S 7H 9D 7C QS"));
        seat.handType = 1;
        assertArrayEquals(new boolean[]{true, false, true, false, true}, seat.findMatches());
        seat.setCards(PokerEvaluatorTest.hand("9S 8H 7D 6C 5S"));
        seat.handType = 4;
        assertArrayEquals("a straight is kept", new boolean[5], seat.findMatches());
    }

    @Test
    public void decideActionFinishesASeatThatCannotCoverTheBet() {
        // 3 chips cannot cover the player's 5 at stage 4, so decideAction returns -1, finishes the
        // seat and saves 6 in record 1.
        seat.stage = 4;
        seat.chips = 3;
        BlackjackGame.betScreen.confirmed = 5;
        assertEquals(-1, seat.decideAction());
        assertTrue(seat.finished);
        assertEquals(6, record(1));
        assertEquals("你赢了", seat.statusText());
    }

    @Test
    public void recordsAreSavedForTheChosenDealer() {
        // The chosen dealer's index plus one is the record: dealer 1 saves into record 2 and
        // savedSlot2, leaving savedSlot1 untouched.
        BlackjackGame.menuPanel.selected = 1;
        game.saveRecord(BlackjackGame.getStore(), 3);
        assertEquals(3, record(2));
        assertEquals(3, BlackjackGame.savedSlot2);
        assertEquals(0, BlackjackGame.savedSlot1);
        BlackjackGame.menuPanel.selected = 2;
        game.saveRecord(BlackjackGame.getStore(), 4);
        assertEquals(4, BlackjackGame.savedSlot3);
        assertEquals(3, BlackjackGame.savedSlot2);
    }

    @Test
    public void withoutItsRecordStoreTheGameStillStartsAndPlays() throws InterruptedException {
        ((Common) MIDletBridge.getMicroEmulator()).setRecordStoreManager(new MemoryRecordStoreManager() {
            public RecordStore openRecordStore(String name, boolean create) throws RecordStoreNotFoundException {
                throw new RecordStoreNotFoundException(name);
            }
        });
        // As at a new launch, no store is open yet.
        BlackjackGame.recordStore = null;
        // The game still reaches the player's turn, and a stage rise happens without reaching
        // savedSlot1.
        Phone.restart();
        Phone.press(Canvas.FIRE, 2);
        assertEquals(1, BlackjackGame.gameState);
        BlackjackGame.table.chips = 20;
        BlackjackGame.table.consumeChips(30);
        assertEquals("a stage reached is not saved", 1, BlackjackGame.table.stage);
        assertEquals(0, BlackjackGame.savedSlot1);
    }

    @Test
    public void theDealerChoiceOffersWhatTheRecordsUnlock() {
        // Each row is savedSlot1, savedSlot2 and the dealer three RIGHTs reach: 6 in slot 1
        // unlocks dealer 1, both at 6 unlock dealer 2, and slot 2 alone unlocks nothing.
        int[][] slotsAndLastDealer = {{6, 0, 1}, {6, 6, 2}, {0, 6, 0}};
        for (int i = 0; i < slotsAndLastDealer.length; i++) {
            BlackjackGame.savedSlot1 = slotsAndLastDealer[i][0];
            BlackjackGame.savedSlot2 = slotsAndLastDealer[i][1];
            MenuPanel panel = new MenuPanel();
            for (int k = 0; k < 3; k++) {
                panel.handleKey(Canvas.RIGHT);
            }
            assertEquals(slotsAndLastDealer[i][2], panel.selected);
        }
    }
}
