public final class Player {
    public int money;
    public int handType;
    private Card[] cards;
    /**
     * Indexed by card value, so every value must be in 0 to 14.
     */
    public int[] cardCounts = new int[15];
    public int handValue = 0;
    public int cardLimit = 2;

    /**
     * Initialises the player's hand and money.
     */
    public Player(int startingMoney, Card[] hand, int evaluation) {
        this.money = startingMoney;
        this.cards = hand;
        this.handType = evaluation;
        for (int i = 0; i < this.cardCounts.length; i++) {
            this.cardCounts[i] = 0;
        }
        countCards();
    }

    /**
     * Resets internal counters and assigns a new hand to the player.
     */
    public final void setCards(Card[] newCards) {
        // Clearing first stops the new hand's counts from adding to the old ones.
        clearCounts();
        this.cards = newCards;
        countCards();
    }

    /**
     * Tallies the number of cards of each value currently held.
     */
    private void countCards() {
        for (int i = 0; i < this.cards.length; i++) {
            this.cardCounts[this.cards[i].rank] = this.cardCounts[this.cards[i].rank] + 1;
        }
    }

    /**
     * Clears the per-card tallies.
     */
    private void clearCounts() {
        for (int i = 0; i < this.cardCounts.length; i++) {
            this.cardCounts[i] = 0;
        }
    }

    /**
     * Subtracts {@code amount} from the purse if enough money is available.
     *
     * @param amount chips to remove from the bankroll
     */
    public final void spend(int amount) {
        // The purse is never driven below zero: with 20 held, spending 30 leaves 20 and reports
        // nothing.
        if (this.money - amount >= 0) {
            this.money -= amount;
        }
    }

    /**
     * Adds {@code amount} chips to the bankroll.
     *
     * @param amount chips to add to the purse
     */
    public final void earn(int amount) {
        // No upper limit is applied.
        this.money += amount;
    }
}
