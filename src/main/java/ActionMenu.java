/*
 * Shows and applies the opponent's action for one turn. prepare asks table.decideAction once per
 * turn and caches the amount that goes with the choice: table.placeBet for choice 0,
 * betScreen.amount for choice 1. On FIRE, onKey applies the cached choice to the shared
 * BlackjackGame fields by moving chips into betAmount and switching gameState to 4, 5 or 6. When
 * no choice is stored and the table reports finished, it instead ends the hand in the player's
 * favour. reset must run before each new turn so that prepare queries again, and paint draws the
 * status text, the cached amount and the five player cards.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class ActionMenu {
    private Font font;
    private boolean initialized;
    /**
     * Starts at -1, meaning no decision is stored. The values 0, 1 and 2 select the branches in
     * onKey and paint; reset does not clear this field.
     */
    private int choice = -1;
    private int bet;
    private int callAmount = 0;
    /**
     * Set only by choice 2 in onKey and cleared only through clearPending.
     */
    public boolean actionPending = false;
    /**
     * Once true, BlackjackGame.handleKey stops forwarding keys in state 3, so only the first FIRE
     * after a reset takes effect.
     */
    public boolean confirmed = false;

    /**
     * Creates the screen.
     */
    public ActionMenu() {
        this.initialized = false;
        this.font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    }

    /**
     * Prepares the panel for a new dealer turn.
     */
    public final void reset() {
        this.callAmount = 0;
        this.confirmed = false;
        // Clearing this makes the next prepare call query decideAction again. choice, bet and
        // callAmount keep their old values until then.
        this.initialized = false;
    }

    /**
     * Requests the dealer AI to compute its action for the turn.
     */
    public final void prepare() {
        // The guard lets prepare be called repeatedly, while decideAction and placeBet still run
        // only once per turn.
        if (!this.initialized) {
            this.choice = BlackjackGame.table.decideAction();
            if (this.choice == 0) {
                this.bet = BlackjackGame.table.placeBet();
            } else if (this.choice == 1) {
                this.callAmount = BlackjackGame.betScreen.amount;
            }
            this.initialized = true;
        }
    }

    /**
     * Reacts to key presses delivered by the game manager.
     */
    public final void onKey(int keyCode) {
        // Only FIRE confirms. All other keys are ignored.
        if (keyCode == Canvas.FIRE) {
            this.confirmed = true;
            // This needs both conditions: choice still -1 (no decision stored) and the table's
            // finished flag set.
            if (this.choice == -1 && BlackjackGame.table.finished) {
                // She cannot cover the bet, so the player wins the pot.
                BlackjackGame.handOutcome = BlackjackGame.outcomePlayer;
                // State 7 routes keys and painting to endScreen in BlackjackGame.
                BlackjackGame.gameState = 7;
                BlackjackGame.endScreen.reset();
                BlackjackGame.handsPlayed++;
            } else {
                switch (this.choice) {
                    case 0:
                        // For choice 0, the cached bet leaves the table's chips and joins the pot
                        // before the points screen opens (state 4).
                        BlackjackGame.table.consumeChips(this.bet);
                        BlackjackGame.betAmount += this.bet;
                        BlackjackGame.pointsScreen.reset();
                        BlackjackGame.gameState = 4;
                        break;
                    case 1:
                        // For choice 1, the call amount copied from betScreen in prepare is added
                        // to the pot before the card-swap screen opens in state 5.
                        BlackjackGame.betAmount += this.callAmount;
                        BlackjackGame.table.consumeChips(this.callAmount);
                        BlackjackGame.cardSwapScreen.reset();
                        BlackjackGame.gameState = 5;
                        BlackjackGame.pointsScreen.close();
                        BlackjackGame.welcomeScreen.open();
                        break;
                    case 2:
                        this.actionPending = true;
                        BlackjackGame.doubleScreen.reset();
                        BlackjackGame.doubleScreen.activate();
                        BlackjackGame.gameState = 6;
                        break;
                }
                // This runs for every stored choice, including values outside 0 to 2 that match no
                // case, so the table decision and the bet screen are always cleared here.
                BlackjackGame.table.resetDecision();
                BlackjackGame.betScreen.reset();
            }
        }
    }

    /**
     * Clears the pending-action flag.
     */
    public final void clearPending() {
        this.actionPending = false;
    }

    /**
     * Renders the dealer status text and active bet amount.
     */
    public final void paint(Graphics g) {
        int i = 0;
        int backgroundCardX = 0;
        g.setColor(BlackjackGame.textColor[0], BlackjackGame.textColor[1], BlackjackGame.textColor[2]);
        g.setFont(font);
        g.drawString(BlackjackGame.table.statusText(), BlackjackGame.messageX, BlackjackGame.messageY, Graphics.TOP | Graphics.LEFT);
        g.setColor(BlackjackGame.highlightColor[0], BlackjackGame.highlightColor[1], BlackjackGame.highlightColor[2]);
        g.setFont(font);

        // Amounts are drawn with a leading minus. For example, a bet of 20 appears as "-20" at x =
        // handTextX + cardOffset = 100 + 50 = 150.
        if (this.choice == 0) {
            g.drawString(new StringBuffer("-").append(this.bet).toString(), BlackjackGame.handTextX + BlackjackGame.cardOffset, BlackjackGame.handTextY, Graphics.TOP | Graphics.LEFT);
        } else if (this.choice == 1) {
            g.drawString(new StringBuffer("-").append(this.callAmount).toString(), BlackjackGame.handTextX + BlackjackGame.cardOffset, BlackjackGame.handTextY, Graphics.TOP | Graphics.LEFT);
        }
        // Each of the five cards is drawn cardSpacing (35) pixels right of the previous one, at x
        // = 0, 35, 70, 105 and 140.
        while (i < 5) {
            BlackjackGame.playerCards[i].paint(g, backgroundCardX, BlackjackGame.cardRowY);
            backgroundCardX += BlackjackGame.cardSpacing;
            i++;
        }
    }
}
