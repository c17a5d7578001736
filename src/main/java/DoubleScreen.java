/*
 * Shows the dealer's fold while activate has been called, under the player's cards; FIRE sets the
 * outcome to the player and opens the end screen, whose reset pays the pot.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * gameState 6: the dealer folded. FIRE gives the player the pot.
 */
public final class DoubleScreen {
    public boolean closed = true;
    /** The dealer's fold is shown while active. */
    private boolean active = false;

    public final void reset() {
        closed = false;
        active = false;
    }

    public final void activate() {
        active = true;
    }

    public final void onKey(int keyCode) {
        if (keyCode == Canvas.FIRE) {
            active = false;
            closed = true;
            // Clears the action menu's pending action, which theDealersFoldGivesThePlayerThePot
            // expects to be false afterwards.
            BlackjackGame.actionMenu.clearPending();
            BlackjackGame.handOutcome = BlackjackGame.outcomePlayer;
            BlackjackGame.gameState = 7;
            // Comes after handOutcome is set, because EndScreen.reset pays the pot according to
            // it.
            BlackjackGame.endScreen.reset();
        }
    }

    public final void paint(Graphics g) {
        if (active) {
            g.drawString("我不跟", BlackjackGame.messageX, BlackjackGame.messageY, Graphics.TOP | Graphics.LEFT);
        }
        Card.paintHand(g, BlackjackGame.playerCards, BlackjackGame.cardRowY);
    }
}
