/*
 * Drives the whole MIDlet in MicroEmulator by key presses through the Phone helper, checking the
 * main menu with its help, gallery, about and exit items, and each path a hand can take: bet,
 * raise, either side's fold, card swap, showdown, tie and the dealer's rise to her defeat. Tests
 * read the game's static state, the current displayable and frame pixels. Because the dealer plays
 * randomly, many tests press FIRE repeatedly, stopping after 2000 presses so a stuck game fails
 * instead of hanging.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.lcdui.Canvas;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * What the player does, from the start in MicroEmulator on, through the keys of the phone.
 */
public class GameTest {
    /**
     * The menu tune must be in this state after launch and after leaving a game with the 0 key.
     */
    private static final int STARTED = javax.microedition.media.Player.STARTED;
    /**
     * Pixel colours read at fixed points of gallery pages: MARA, SARA and PAM tell pages apart at
     * 100, 150, and NOTICE marks a locked page at 10, 85.
     */
    private static final int MARA = 0xc896aa;
    private static final int SARA = 0x96aac8;
    private static final int PAM = 0xaac896;
    private static final int NOTICE = 0xffffe6;
    private Display canvas;

    @Before
    public void start() throws InterruptedException {
        canvas = Phone.start();
    }

    /**
     * 7 while the menu itself shows, otherwise the item opened; 0 and 1 put the game on screen.
     */
    private int menuState() {
        return canvas.menuScreen.state;
    }

    /** Main menu item 1, then the first dealer: the welcome page of a new game. */
    private void playFirstDealer() throws InterruptedException {
        Phone.press(Canvas.FIRE, 2);
    }

    /** Presses FIRE, the player's default answer, until the game reaches gameState. */
    private void fireUntil(int gameState) throws InterruptedException {
        // The assert below fails the test if the state is never reached within 2000 presses.
        for (int i = 0; i < 2000 && BlackjackGame.gameState != gameState; i++) {
            Phone.press(Canvas.FIRE, 1);
        }
        assertEquals(gameState, BlackjackGame.gameState);
    }

    @Test
    public void startShowsTheMainMenuAndItsTune() {
        // Once the loader counted its 44 steps, the main canvas is current, with the menu open and
        // its tune started.
        assertSame(canvas, Phone.lcd.getCurrent());
        assertEquals(7, menuState());
        assertEquals(STARTED, BlackjackGame.soundManager.playing.getState());
    }

    @Test
    public void menuMovesOverItemsOneToSixAndKeepsItemZeroLocked() throws InterruptedException {
        // From item 1, LEFT is ignored because item 0 stays locked with no game going, and two
        // RIGHTs reach item 3.
        Phone.press(Canvas.LEFT, 1);
        Phone.press(Canvas.RIGHT, 2);
        Phone.press(Canvas.FIRE, 1);
        assertEquals("item 3, help", 3, menuState());
        // Closes help back to item 3; nine RIGHTs then stop at item 6 and one LEFT leaves item 5.
        Phone.press(Canvas.FIRE, 1);
        Phone.press(Canvas.RIGHT, 9);
        Phone.press(Canvas.LEFT, 1);
        Phone.press(Canvas.FIRE, 1);
        assertEquals("item 5, about", 5, menuState());
        Phone.press(Canvas.FIRE, 1);
        // Nine LEFTs from item 5 stop at item 1.
        Phone.press(Canvas.LEFT, 9);
        Phone.press(Canvas.FIRE, 1);
        assertEquals("item 1, play", 1, menuState());
    }

    @Test
    public void soundSwitchesOffAndOn() throws InterruptedException {
        Phone.press(Canvas.RIGHT, 1);
        Phone.press(Canvas.FIRE, 1);
        assertEquals("Sonido 关", canvas.menuScreen.items[2].text);
        assertFalse(BlackjackGame.soundManager.on);
        Phone.press(Canvas.LEFT, 1);
        playFirstDealer();
        // With sound off, leaving the game leaves no tune playing.
        Phone.key(Canvas.KEY_NUM0);
        assertNull(BlackjackGame.soundManager.playing);
        Phone.press(Canvas.RIGHT, 1);
        Phone.press(Canvas.FIRE, 1);
        // The on label carries two spaces, and the exact text is compared.
        assertEquals("Sonido  开", canvas.menuScreen.items[2].text);
        assertTrue(BlackjackGame.soundManager.on);
    }

    @Test
    public void helpScrollsWithinItsBounds() throws InterruptedException {
        Phone.press(Canvas.RIGHT, 2);
        Phone.press(Canvas.FIRE, 1);
        int[] top = Phone.frame();
        // Help opens at its top, so UP changes nothing.
        Phone.press(Canvas.UP, 1);
        assertArrayEquals(top, Phone.frame());
        // After 65 DOWNs the 66th still moves the text and the 67th does not: the bottom is
        // reached.
        Phone.press(Canvas.DOWN, 65);
        int[] lastStep = Phone.frame();
        Phone.press(Canvas.DOWN, 1);
        int[] bottom = Phone.frame();
        assertFalse(Arrays.equals(lastStep, bottom));
        Phone.press(Canvas.DOWN, 1);
        assertArrayEquals(bottom, Phone.frame());
        // FIRE closes help to the menu; the next FIRE reopens item 3 scrolled back to its top.
        Phone.press(Canvas.FIRE, 1);
        assertEquals(7, menuState());
        Phone.press(Canvas.FIRE, 1);
        assertEquals("back on item 3", 3, menuState());
        assertArrayEquals("opens at the top again", top, Phone.frame());
    }

    @Test
    public void galleryPagesShowWhatTheRecordsUnlock() throws InterruptedException {
        Phone.press(Canvas.RIGHT, 3);
        Phone.press(Canvas.FIRE, 1);
        assertEquals(MARA, Phone.pixel(Phone.frame(), 100, 150));
        Phone.press(Canvas.RIGHT, 1);
        // Page 2 shows NOTICE while slot 1 lacks the unlocking value; setting the slots changes
        // the next frame with no key pressed.
        assertEquals("page 2 is locked without record 1", NOTICE, Phone.pixel(Phone.frame(), 10, 85));
        BlackjackGame.savedSlot1 = 6;
        BlackjackGame.savedSlot2 = 6;
        BlackjackGame.savedSlot3 = 4;
        assertEquals(MARA, Phone.pixel(Phone.frame(), 10, 85));
        // Twenty RIGHTs stop at page 15, so five LEFTs give page 10, and one RIGHT then gives page
        // 11.
        Phone.press(Canvas.RIGHT, 20);
        Phone.press(Canvas.LEFT, 5);
        assertEquals("page 10 after page 15", SARA, Phone.pixel(Phone.frame(), 100, 150));
        Phone.press(Canvas.RIGHT, 1);
        assertEquals(PAM, Phone.pixel(Phone.frame(), 100, 150));
        // Twenty LEFTs stop at page 1, and five RIGHTs give page 6.
        Phone.press(Canvas.LEFT, 20);
        Phone.press(Canvas.RIGHT, 5);
        assertEquals("page 6 after page 1", SARA, Phone.pixel(Phone.frame(), 100, 150));
        // The first FIRE leaves to the menu; the second reopens the gallery on page 1.
        Phone.press(Canvas.FIRE, 2);
        assertEquals("back on item 4", 4, menuState());
        assertEquals("at page 1", MARA, Phone.pixel(Phone.frame(), 100, 150));
    }

    @Test
    public void aboutReturnsToItsItem() throws InterruptedException {
        Phone.press(Canvas.RIGHT, 4);
        Phone.press(Canvas.FIRE, 1);
        assertEquals(5, menuState());
        Phone.press(Canvas.FIRE, 1);
        assertEquals(7, menuState());
        Phone.press(Canvas.FIRE, 1);
        assertEquals(5, menuState());
    }

    @Test
    public void exitEndsTheMidlet() throws InterruptedException {
        // Item 6 stops the frame loop at once; the emulator is then polled every 20 ms, up to 100
        // times, until another MIDlet is current.
        Phone.press(Canvas.RIGHT, 5);
        Phone.press(Canvas.FIRE, 1);
        assertFalse(canvas.running);
        for (int i = 0; i < 100 && MIDletBridge.getCurrentMIDlet() instanceof Pamelasp; i++) {
            Thread.sleep(20);
        }
        assertFalse("the host's launcher follows", MIDletBridge.getCurrentMIDlet() instanceof Pamelasp);
    }

    @Test
    public void playLeadsToTheDealersTheRecordsUnlock() throws InterruptedException {
        Phone.press(Canvas.FIRE, 1);
        assertSame(canvas, Phone.lcd.getCurrent());
        assertEquals(1, menuState());
        assertEquals(0, BlackjackGame.gameState);
        Phone.press(Canvas.RIGHT, 1);
        assertEquals("only the first dealer", 0, BlackjackGame.menuPanel.selected);
        // Saving 6 while dealer 0 is chosen fills record 1, which unlocks dealer 1 but not dealer
        // 2, so two RIGHTs stop at 1.
        canvas.game.saveRecord(BlackjackGame.getStore(), 6);
        Phone.key(Canvas.KEY_NUM0);
        Phone.press(Canvas.FIRE, 1);
        Phone.press(Canvas.RIGHT, 2);
        assertEquals("the second dealer, once the first is beaten", 1, BlackjackGame.menuPanel.selected);
        Phone.press(Canvas.FIRE, 1);
        assertEquals(1, BlackjackGame.gameState);
    }

    @Test
    public void zeroKeyLeavesTheGameAndItemZeroResumesIt() throws InterruptedException {
        playFirstDealer();
        // The first FIRE passes the welcome page and the second opens the bet screen.
        Phone.press(Canvas.FIRE, 2);
        assertEquals(2, BlackjackGame.gameState);
        Phone.key(Canvas.KEY_NUM0);
        assertEquals(7, menuState());
        assertEquals(STARTED, BlackjackGame.soundManager.playing.getState());
        // With a game left behind, LEFT now reaches item 0, and the 5 key acts as FIRE to resume
        // the game.
        Phone.press(Canvas.LEFT, 1);
        Phone.key(Canvas.KEY_NUM5);
        assertEquals(0, menuState());
        Phone.press(Canvas.FIRE, 1);
        // The resumed bet screen bets its chosen chip and hands the turn to the dealer.
        assertEquals("the bet made where the game was left", 3, BlackjackGame.gameState);
    }

    @Test
    public void aHandGoesFromBetThroughSwapToShowdownAndTheNextDeal() throws InterruptedException {
        playFirstDealer();
        assertEquals(1, BlackjackGame.gameState);
        Phone.press(Canvas.FIRE, 2);
        // RIGHT picks the 15 chip, and from 300 the player keeps 285.
        Phone.press(Canvas.RIGHT, 1);
        Phone.press(Canvas.FIRE, 1);
        assertEquals("the 15 chip bet", 15, BlackjackGame.betAmount);
        assertEquals(285, BlackjackGame.player.money);
        // Stops at gameState 5 once the cards were swapped; any visit to gameState 5 before that
        // covers card 1 and checks what FIRE replaces.
        for (int i = 0; i < 2000 && !(BlackjackGame.gameState == 5 && BlackjackGame.welcomeScreen.isReady()); i++) {
            if (BlackjackGame.gameState == 5) {
                Card[] before = BlackjackGame.playerCards.clone();
                Card[] dealerBefore = BlackjackGame.dealerCards.clone();
                // Read before FIRE, because the dealer replaces exactly the cards findMatches
                // marks for the hand held now.
                boolean[] dealerSwaps = BlackjackGame.table.findMatches();
                Phone.press(Canvas.RIGHT, 1);
                Phone.press(Canvas.UP, 1);
                Phone.press(Canvas.FIRE, 1);
                // Replacements are dealt from the deck's unused cards, so a covered card changes
                // and an uncovered one stays.
                assertNotSame("the covered card is replaced", before[1], BlackjackGame.playerCards[1]);
                assertSame(before[0], BlackjackGame.playerCards[0]);
                assertEquals(PokerEvaluator.handType(BlackjackGame.playerCards), BlackjackGame.player.handType);
                for (int card = 0; card < 5; card++) {
                    assertEquals(dealerSwaps[card], dealerBefore[card] != BlackjackGame.dealerCards[card]);
                }
                assertEquals(PokerEvaluator.handType(BlackjackGame.dealerCards), BlackjackGame.table.handType);
                assertEquals(1, BlackjackGame.gameState);
            }
            Phone.press(Canvas.FIRE, 1);
            // A fold ends the hand at gameState 7, and one more FIRE deals the next hand so the
            // loop goes on.
            if (BlackjackGame.gameState == 7) {
                Phone.press(Canvas.FIRE, 1);
            }
        }
        int pot = BlackjackGame.betAmount;
        int money = BlackjackGame.player.money;
        int chips = BlackjackGame.table.chips;
        Phone.press(Canvas.FIRE, 1);
        assertEquals(7, BlackjackGame.gameState);
        int outcome = PokerEvaluator.compareHands();
        assertEquals(outcome, BlackjackGame.handOutcome);
        // The winner takes the pot; a tie gives the player pot / 2 and the dealer the rest, so a
        // pot of 25 splits 12 and 13.
        int toPlayer = outcome == 1 ? pot : (outcome == 2 ? pot / 2 : 0);
        assertEquals(money + toPlayer, BlackjackGame.player.money);
        assertEquals(chips + pot - toPlayer, BlackjackGame.table.chips);
        Card first = BlackjackGame.playerCards[0];
        // Deals from a new deck and clears the pot and the swap flag.
        Phone.press(Canvas.FIRE, 1);
        assertEquals(1, BlackjackGame.gameState);
        assertEquals(0, BlackjackGame.betAmount);
        assertNotSame(first, BlackjackGame.playerCards[0]);
        assertFalse(BlackjackGame.welcomeScreen.isReady());
        // welcomeShown stays set, so FIRE goes straight to the bet screen.
        Phone.press(Canvas.FIRE, 1);
        assertEquals("no welcome page after the first hand", 2, BlackjackGame.gameState);
    }

    @Test
    public void aShowdownTieSplitsThePot() throws InterruptedException {
        playFirstDealer();
        for (int i = 0; i < 2000 && !(BlackjackGame.gameState == 5 && BlackjackGame.welcomeScreen.isReady()); i++) {
            Phone.press(Canvas.FIRE, 1);
        }
        // Same ranks in other suits, both rated handType 0, make compareHands find a tie.
        BlackjackGame.player.setCards(PokerEvaluatorTest.hand("AS JH 9D 5C 3S"));
        BlackjackGame.player.handType = 0;
        BlackjackGame.table.setCards(PokerEvaluatorTest.hand("AD JC 9S 5H 3D"));
        BlackjackGame.table.handType = 0;
        int pot = BlackjackGame.betAmount;
        int money = BlackjackGame.player.money;
        int chips = BlackjackGame.table.chips;
        Phone.press(Canvas.FIRE, 1);
        assertEquals(2, BlackjackGame.handOutcome);
        assertEquals(money + pot / 2, BlackjackGame.player.money);
        assertEquals(chips + pot - pot / 2, BlackjackGame.table.chips);
    }

    @Test
    public void aRaisePaysTheDealersBetAndBetsAgain() throws InterruptedException {
        playFirstDealer();
        fireUntil(4);
        int bet = BlackjackGame.table.bet;
        int money = BlackjackGame.player.money;
        int pot = BlackjackGame.betAmount;
        // At gameState 4 the dealer has bet table.bet, and RIGHT moves from call to raise.
        Phone.press(Canvas.RIGHT, 1);
        Phone.press(Canvas.FIRE, 1);
        assertEquals(2, BlackjackGame.gameState);
        // A raise pays the dealer's bet, counts one raise, records the stake and returns to the
        // bet screen.
        assertEquals(money - bet, BlackjackGame.player.money);
        assertEquals(pot + bet, BlackjackGame.betAmount);
        assertEquals(1, BlackjackGame.welcomeScreen.raised);
        assertEquals(bet, BlackjackGame.pointsScreen.stake);
    }

    @Test
    public void onlyWhatThePlayerCanPayIsOffered() throws InterruptedException {
        playFirstDealer();
        fireUntil(4);
        BlackjackGame.player.money = 0;
        // With no money, call and raise are unpayable: RIGHT skips to fold and LEFT finds nothing
        // payable, so FIRE folds.
        Phone.press(Canvas.RIGHT, 1);
        Phone.press(Canvas.LEFT, 1);
        Phone.press(Canvas.FIRE, 1);
        assertEquals("the fold, the only answer left", 0, BlackjackGame.handOutcome);
        assertEquals(7, BlackjackGame.gameState);
        Phone.press(Canvas.FIRE, 2);
        BlackjackGame.player.money = 10;
        // With 10 the 15 chip is unpayable, so RIGHT stays on the 5 chip.
        Phone.press(Canvas.RIGHT, 2);
        Phone.press(Canvas.FIRE, 1);
        assertEquals("the 5 chip", 5, BlackjackGame.betAmount);
        fireUntil(2);
        BlackjackGame.player.money = 4;
        // With 4 even the 5 chip is unpayable, and FIRE leaves the bet screen open.
        Phone.press(Canvas.FIRE, 1);
        assertEquals("no bet without the money", 2, BlackjackGame.gameState);
    }

    @Test
    public void theDealersFoldGivesThePlayerThePot() throws InterruptedException {
        playFirstDealer();
        fireUntil(6);
        int pot = BlackjackGame.betAmount;
        int money = BlackjackGame.player.money;
        Phone.press(Canvas.FIRE, 1);
        assertEquals(7, BlackjackGame.gameState);
        assertEquals(money + pot, BlackjackGame.player.money);
        assertFalse(BlackjackGame.actionMenu.actionPending);
    }

    @Test
    public void thePlayersFoldGivesTheDealerThePot() throws InterruptedException {
        playFirstDealer();
        fireUntil(4);
        int pot = BlackjackGame.betAmount;
        int chips = BlackjackGame.table.chips;
        int money = BlackjackGame.player.money;
        // RIGHT skips unpayable options, so two RIGHTs reach fold whether or not raise is payable.
        Phone.press(Canvas.RIGHT, 2);
        Phone.press(Canvas.FIRE, 1);
        assertEquals(7, BlackjackGame.gameState);
        assertEquals(0, BlackjackGame.handOutcome);
        assertEquals(chips + pot, BlackjackGame.table.chips);
        assertEquals(money, BlackjackGame.player.money);
    }

    @Test
    public void theDealerRisesStageByStageUntilSheIsBeaten() throws InterruptedException {
        playFirstDealer();
        for (int i = 0; i < 2000 && BlackjackGame.table.stage == 0; i++) {
            // At 1 chip the dealer spends past her chips, and the refill lifts her to stage 1,
            // saved in record 1.
            BlackjackGame.table.chips = 1;
            Phone.press(Canvas.FIRE, 1);
        }
        assertEquals(1, BlackjackGame.table.stage);
        assertEquals(1, canvas.game.readRecord(BlackjackGame.getStore(), 1));
        assertEquals(1, BlackjackGame.savedSlot1);
        fireUntil(2);
        // At stage 4 with no chips she cannot cover the bet about to be made, so the seat finishes
        // and record 1 becomes 6.
        BlackjackGame.table.stage = 4;
        BlackjackGame.table.chips = 0;
        int money = BlackjackGame.player.money;
        int pot = BlackjackGame.betAmount;
        int won = BlackjackGame.handsWon;
        Phone.press(Canvas.FIRE, 1);
        assertEquals("你赢了", BlackjackGame.table.statusText());
        assertEquals(6, canvas.game.readRecord(BlackjackGame.getStore(), 1));
        Phone.press(Canvas.FIRE, 1);
        assertEquals(7, BlackjackGame.gameState);
        assertEquals(money + pot, BlackjackGame.player.money);
        assertEquals(won + 1, BlackjackGame.handsWon);
        // A finished seat makes the end screen reset it and return to the dealer choice, where
        // dealer 1 is now unlocked.
        Phone.press(Canvas.FIRE, 1);
        assertEquals("back to the dealer choice", 0, BlackjackGame.gameState);
        assertFalse(BlackjackGame.table.finished);
        assertEquals(0, BlackjackGame.table.stage);
        assertEquals(BlackjackGame.dealerStartMoney, BlackjackGame.table.chips);
        Phone.press(Canvas.RIGHT, 1);
        assertEquals("the next dealer is unlocked", 1, BlackjackGame.menuPanel.selected);
    }
}
