import javax.microedition.lcdui.Graphics;

/**
 * One card: rank 2 to 14 (the ace is 14) and suit 0 to 3. The card sheet holds 52 frames in 13
 * columns, one row per suit and one column per rank, the 2 first.
 */
public final class Card {
    public int rank;
    public int suit;
    private ImageStrip sheet;

    public Card(ImageStrip cardSheet, int cardRank, int cardSuit) {
        this.sheet = cardSheet;
        this.rank = cardRank;
        this.suit = cardSuit;
    }

    /**
     * Draws the card's frame with its top-left corner at x, y.
     */
    public final void paint(Graphics g, int x, int y) {
        sheet.setFrame((byte) (suit * 13 + rank - 2));
        sheet.drawFrame(g, x, y);
    }

    /**
     * Draws five cards side by side at y, from x 0 and cardSpacing apart.
     */
    public static void paintHand(Graphics g, Card[] hand, int y) {
        for (int i = 0; i < 5; i++) {
            hand[i].paint(g, i * BlackjackGame.cardSpacing, y);
        }
    }
}
