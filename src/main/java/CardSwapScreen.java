import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * gameState 5. Before the swap, LEFT and RIGHT move over the five cards, UP covers a card to swap
 * and DOWN uncovers it; FIRE replaces the covered cards from the deck, the dealer replaces the cards
 * findMatches marks, and the second round follows. Once the cards were swapped this is the
 * showdown, and FIRE decides the hand.
 */
public final class CardSwapScreen {
    public boolean closed = true;
    private boolean[] covered = new boolean[5];
    private int cursor = 0;

    public final void reset() {
        closed = false;
        cursor = 0;
        covered = new boolean[5];
    }

    public final void onKey(int keyCode) {
        boolean showdown = BlackjackGame.welcomeScreen.isReady();
        if (keyCode == Canvas.FIRE) {
            closed = true;
            if (showdown) {
                BlackjackGame.handOutcome = PokerEvaluator.compareHands();
                BlackjackGame.gameState = 7;
                BlackjackGame.endScreen.reset();
                return;
            }
            replace(BlackjackGame.playerCards, covered);
            replace(BlackjackGame.dealerCards, BlackjackGame.table.findMatches());
            rateHands();
            BlackjackGame.welcomeScreen.setActive(true);
            BlackjackGame.gameState = 1;
        } else if (!showdown) {
            if (keyCode == Canvas.LEFT && cursor > 0) {
                cursor--;
            } else if (keyCode == Canvas.RIGHT && cursor < 4) {
                cursor++;
            } else if (keyCode == Canvas.UP || keyCode == Canvas.DOWN) {
                covered[cursor] = keyCode == Canvas.UP;
            }
        }
    }

    /**
     * Counts and rates both hands again after their cards changed.
     */
    static void rateHands() {
        BlackjackGame.player.setCards(BlackjackGame.playerCards);
        BlackjackGame.player.handType = PokerEvaluator.handType(BlackjackGame.playerCards);
        BlackjackGame.table.setCards(BlackjackGame.dealerCards);
        BlackjackGame.table.handType = PokerEvaluator.handType(BlackjackGame.dealerCards);
    }

    /**
     * Replaces the marked cards of hand with cards from the deck.
     */
    private static void replace(Card[] hand, boolean[] marked) {
        Card[] fresh = BlackjackGame.deck.getCards();
        for (int i = 0; i < hand.length; i++) {
            if (marked[i]) {
                hand[i] = fresh[i];
            }
        }
    }

    public final void paint(Graphics g) {
        int x = 0;
        for (int i = 0; i < 5; i++) {
            if (covered[i]) {
                BlackjackGame.cardBackSprite.drawFrame(g, x, BlackjackGame.cardRowY);
            } else {
                BlackjackGame.playerCards[i].paint(g, x, BlackjackGame.cardRowY);
            }
            x += BlackjackGame.cardSpacing;
        }
        if (!BlackjackGame.welcomeScreen.isReady()) {
            BlackjackGame.cardButtonSprite.drawFrame(g, cursor * BlackjackGame.cardSpacing,
                    BlackjackGame.cardRowY - BlackjackGame.cardButtonSprite.frameHeight);
        }
    }
}
