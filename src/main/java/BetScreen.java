import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * gameState 2: LEFT and RIGHT choose among the chips the player can pay, FIRE puts the chip in the
 * pot and hands the turn to the dealer.
 */
public final class BetScreen {
    /** Chip values, in the order of BlackjackGame.chips. */
    private static final int[] chipValues = new int[]{5, 15, 25};
    public boolean closed = false;
    /** Index of the chosen chip. */
    public int value = 0;
    /** Value of the chosen chip. */
    public int amount = 0;
    /** The player's last bet, which the dealer has to cover. */
    public int confirmed = 0;

    public BetScreen() {
        select(0);
    }

    /**
     * Readies the screen for the next bet, on the smallest chip.
     */
    public final void reset() {
        closed = false;
        select(0);
    }

    private void select(int index) {
        BlackjackGame.chips[value].deactivate();
        value = index;
        amount = chipValues[index];
        BlackjackGame.chips[value].activate();
    }

    private static boolean payable(int index) {
        return chipValues[index] <= BlackjackGame.player.money;
    }

    public final void onKey(int keyCode) {
        switch (keyCode) {
            case Canvas.LEFT:
                if (value > 0) {
                    select(value - 1);
                }
                break;
            case Canvas.RIGHT:
                if (value + 1 < chipValues.length && payable(value + 1)) {
                    select(value + 1);
                }
                break;
            case Canvas.FIRE:
                if (payable(value)) {
                    BlackjackGame.player.spend(amount);
                    BlackjackGame.betAmount += amount;
                    confirmed = amount;
                    closed = true;
                    BlackjackGame.actionMenu.reset();
                    BlackjackGame.gameState = 3;
                }
                break;
        }
    }

    public final void paint(Graphics g) {
        for (int i = 0; i < chipValues.length && payable(i); i++) {
            BlackjackGame.chips[i].paint(g);
        }
        Card.paintHand(g, BlackjackGame.playerCards, BlackjackGame.cardRowY);
    }
}
