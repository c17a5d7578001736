/*
 * Tests how poker hands are classified and how a showdown ranks them. hand() parses card strings
 * into Card arrays, and type() passes them to PokerEvaluator.handType. compare() stores the
 * player's and dealer's hands in BlackjackGame's static player and table fields, then calls
 * compareHands, which takes no arguments and reads that shared state. Categories run from 0 (high
 * card) to 9 (royal flush). compareHands returns 1 when the player wins, 0 when the dealer wins
 * and 2 on a tie.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The hand categories and the showdown's ranking.
 */
public class PokerEvaluatorTest {

    /** Cards written as rank and suit, "AS" the ace of suit S. */
    static Card[] hand(String cards) {
        String[] names = cards.split(" ");
        Card[] hand = new Card[names.length];
        for (int i = 0; i < names.length; i++) {
            // Ranks map by index plus two, so "2" gives 2 and "A" gives 14; suits map S=0, H=1,
            // D=2, C=3.
            hand[i] = new Card(null, "23456789TJQKA".indexOf(names[i].charAt(0)) + 2, "SHDC".indexOf(names[i].charAt(1)));
        }
        return hand;
    }

    private static int type(String cards) {
        return PokerEvaluator.handType(hand(cards));
    }

    private static int compare(String playerCards, String dealerCards) {
        Card[] player = hand(playerCards);
        Card[] dealer = hand(dealerCards);
        // Both static fields must be set before compareHands runs, since it reads no arguments.
        BlackjackGame.player = new Player(300, player, PokerEvaluator.handType(player));
        BlackjackGame.table = new GamblerSeat(300, dealer, PokerEvaluator.handType(dealer), null);
        return PokerEvaluator.compareHands();
    }

    @Test
    public void handTypeRatesEachCategory() {
        assertEquals(0, type("2S 5H 9D JC KS"));
        assertEquals(0, type("AS KH QD JC 9S"));
        assertEquals(1, type("7S 7H 3D 9C QS"));
        assertEquals(2, type("7S 7H 3D 3C QS"));
        assertEquals(3, type("7S 7H 7D 3C QS"));
        assertEquals(4, type("9S 8H 7D 6C 5S"));
        assertEquals("ace-low straight", 4, type("AS 2H 3D 4C 5S"));
        assertEquals(5, type("2S 5S 9S JS KS"));
        assertEquals(6, type("7S 7H 7D 3C 3S"));
        assertEquals(7, type("7S 7H 7D 7C 3S"));
        assertEquals(8, type("9S 8S 7S 6S 5S"));
        assertEquals("ace-low straight flush", 8, type("AS 2S 3S 4S 5S"));
        assertEquals("royal flush", 9, type("TS JS QS KS AS"));
    }

    @Test
    public void compareHandsRanksCategoryThenGroupsThenKickers() {
        assertEquals("category", 1, compare("7S 7H 3D 9C QS", "2S 5H 9D JC AS"));
        assertEquals("pair rank", 0, compare("7S 7H 3D 9C QS", "9S 9H 2D 4C 5S"));
        assertEquals("pair kicker", 0, compare("7S 7H 3D 9C QS", "7D 7C 3S 9H KS"));
        // Higher top pair wins before second pair: kings over threes beat queens over jacks.
        assertEquals("top pair", 1, compare("KS KH 3D 3C 2S", "QS QH JD JC AS"));
        assertEquals("second pair", 1, compare("KS KH 4D 4C 2S", "KD KC 3S 3H AS"));
        assertEquals("full house by its three", 1, compare("7S 7H 7D 3C 3S", "6S 6H 6D AC AS"));
        // The ace-low straight counts five-high, so it loses to the six-high straight.
        assertEquals("ace-low straight", 0, compare("AS 2H 3D 4C 5S", "6S 5H 4D 3C 2S"));
        assertEquals("high card", 0, compare("AS JH 9D 5C 3S", "AD QC 4S 3H 2D"));
        assertEquals("tie", 2, compare("AS JH 9D 5C 3S", "AD JC 9S 5H 3D"));
    }
}
