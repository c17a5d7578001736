/**
 * The 52 cards, shuffled with Rand when the deck is made and dealt from the top. A hand needs a new
 * deck.
 */
public final class Deck {
    private Card[] cards = new Card[52];
    private int top = 0;

    public Deck(ImageStrip cardSheet) {
        for (int i = 0; i < cards.length; i++) {
            cards[i] = new Card(cardSheet, i % 13 + 2, i / 13);
        }
        // Fisher-Yates: each position takes a random card from those not yet placed.
        for (int i = cards.length - 1; i > 0; i--) {
            int j = Rand.range(0, i + 1);
            Card card = cards[i];
            cards[i] = cards[j];
            cards[j] = card;
        }
    }

    /**
     * Deals the next five cards.
     */
    public final Card[] getCards() {
        Card[] hand = new Card[5];
        for (int i = 0; i < hand.length; i++) {
            hand[i] = cards[top];
            top++;
        }
        return hand;
    }
}
