import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * gameState 4: the dealer bet table.bet more. The player calls (pays it), raises (pays it and bets
 * again) or folds (the dealer takes the pot). Options the player cannot pay are left out.
 */
public final class PointsScreen {
    private static final int CALL = 0;
    private static final int RAISE = 1;
    private static final int FOLD = 2;
    private TextLabel[] options = new TextLabel[3];
    private int option = 0;
    public boolean closed = true;
    /** What the player put in here this round. */
    public int stake = 0;

    public PointsScreen() {
        String[] names = new String[]{"跟", "加注", "不跟"};
        int[] activeColor = new int[]{255, 128, 10};
        int[] idleColor = new int[]{0, 0, 255};
        // Buttons 45 px apart at y 91, each text 4 px in from its button.
        for (int i = 0; i < options.length; i++) {
            options[i] = new TextLabel(BlackjackGame.buttonsSprite, names[i]);
            options[i].configure(new int[]{20 + 45 * i, 91, 24 + 45 * i, 92}, activeColor, idleColor);
        }
    }

    /**
     * Opens the screen on the first option the player can pay.
     */
    public final void reset() {
        closed = false;
        select(payable(CALL) ? CALL : FOLD);
    }

    /**
     * Closes the screen at the end of the betting round.
     */
    public final void close() {
        closed = true;
        stake = 0;
    }

    /**
     * A call costs the dealer's bet and a raise 5 more, the smallest chip; a fold is free.
     */
    private boolean payable(int index) {
        int cost = index == FOLD ? 0 : BlackjackGame.table.bet + index * 5;
        return cost <= BlackjackGame.player.money;
    }

    private void select(int index) {
        options[option].deactivate();
        option = index;
        options[option].activate();
    }

    public final void onKey(int keyCode) {
        int step = keyCode == Canvas.LEFT ? -1 : (keyCode == Canvas.RIGHT ? 1 : 0);
        for (int i = option + step; step != 0 && i >= 0 && i < options.length; i += step) {
            if (payable(i)) {
                select(i);
                break;
            }
        }
        if (keyCode != Canvas.FIRE) return;
        if (option == FOLD) {
            close();
            BlackjackGame.handOutcome = BlackjackGame.outcomeDealer;
            BlackjackGame.gameState = 7;
            BlackjackGame.endScreen.reset();
            return;
        }
        BlackjackGame.player.spend(BlackjackGame.table.bet);
        BlackjackGame.betAmount += BlackjackGame.table.bet;
        stake += BlackjackGame.table.bet;
        if (option == RAISE) {
            BlackjackGame.welcomeScreen.raised++;
            closed = true;
            BlackjackGame.gameState = 2;
        } else {
            // The call ends the round: the swap follows, or the showdown once the cards were swapped.
            close();
            BlackjackGame.cardSwapScreen.reset();
            BlackjackGame.welcomeScreen.open();
            BlackjackGame.gameState = 5;
        }
    }

    public final void paint(Graphics g) {
        for (int i = 0; i < options.length; i++) {
            if (payable(i)) {
                options[i].paint(g);
            }
        }
        Card.paintHand(g, BlackjackGame.playerCards, BlackjackGame.cardRowY);
    }
}
