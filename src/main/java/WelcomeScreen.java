import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * gameState 1, the player's turn. Page 0 carries the welcome line while welcomeShown is 0; after it,
 * FIRE opens the bet screen.
 */
public final class WelcomeScreen {
    public boolean closed = false;
    public int page = 0;
    /** The player's raises in this hand. */
    public int raised = 0;
    /** True once this hand's cards were swapped. */
    private boolean active = false;

    /**
     * false starts the screen afresh for a new hand; true marks this hand's cards as swapped.
     */
    public final void setActive(boolean swapped) {
        active = swapped;
        closed = false;
        if (!swapped) {
            page = 0;
            raised = 0;
        }
    }

    /**
     * True once this hand's cards were swapped, so the next call of the dealer is the showdown.
     */
    public final boolean isReady() {
        return active;
    }

    /**
     * Reopens the screen for the next betting round.
     */
    public final void open() {
        closed = false;
    }

    public final void onKey(int keyCode) {
        if (keyCode == Canvas.FIRE) {
            if (page == 0 && BlackjackGame.welcomeShown == 0) {
                BlackjackGame.welcomeShown = 1;
                page = 1;
            } else {
                closed = true;
                BlackjackGame.gameState = 2;
            }
        }
    }

    public final void paint(Graphics g) {
        Card.paintHand(g, BlackjackGame.playerCards, BlackjackGame.cardRowY);
    }
}
