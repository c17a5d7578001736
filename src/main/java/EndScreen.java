import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * gameState 7: the hand's outcome in BlackjackGame.handOutcome (0 the dealer won, 1 the player, 2 a
 * tie), with both hands face up. FIRE deals the next hand, or goes back to the dealer choice once
 * the dealer is beaten.
 */
public final class EndScreen {
    public boolean closed = true;

    /**
     * Opens the screen and gives the pot to the winner; a tie splits it.
     */
    public final void reset() {
        int pot = BlackjackGame.betAmount;
        closed = false;
        switch (BlackjackGame.handOutcome) {
            case 0:
                BlackjackGame.table.refundChips(pot);
                BlackjackGame.handsLost++;
                BlackjackGame.soundManager.play("SONIDOPERDER");
                break;
            case 1:
                BlackjackGame.player.earn(pot);
                BlackjackGame.handsWon++;
                BlackjackGame.soundManager.play("SONIDOGANAR");
                break;
            default:
                BlackjackGame.player.earn(pot / 2);
                BlackjackGame.table.refundChips(pot - pot / 2);
                break;
        }
    }

    public final void onKey(int keyCode) {
        if (keyCode != Canvas.FIRE) return;
        closed = true;
        BlackjackGame.deck = new Deck(BlackjackGame.cardsSprite);
        BlackjackGame.playerCards = BlackjackGame.deck.getCards();
        BlackjackGame.dealerCards = BlackjackGame.deck.getCards();
        CardSwapScreen.rateHands();
        BlackjackGame.betAmount = 0;
        BlackjackGame.table.resetBet();
        BlackjackGame.table.resetDecision();
        BlackjackGame.table.resetDrawState();
        BlackjackGame.welcomeScreen.setActive(false);
        BlackjackGame.betScreen.reset();
        BlackjackGame.pointsScreen.close();
        if (BlackjackGame.table.finished) {
            // The dealer is beaten: the seat is made new and the dealer choice offers what the
            // records now unlock.
            BlackjackGame.table.resetStage();
            BlackjackGame.table.clearFinished();
            BlackjackGame.table.chips = BlackjackGame.dealerStartMoney;
            BlackjackGame.menuPanel = new MenuPanel();
            BlackjackGame.returnToMenu();
        } else {
            BlackjackGame.gameState = 1;
        }
    }

    public final void paint(Graphics g) {
        BlackjackGame.bocaSprite.drawFrame(g, 5, 80);
        g.drawString(PokerEvaluator.winnerName(), 10, 82, Graphics.TOP | Graphics.LEFT);
        g.drawString("玩家: " + PokerEvaluator.handName(BlackjackGame.player.handType), 10, 96, Graphics.TOP | Graphics.LEFT);
        g.drawString("手机: " + PokerEvaluator.handName(BlackjackGame.table.handType), 90, 96, Graphics.TOP | Graphics.LEFT);
        Card.paintHand(g, BlackjackGame.dealerCards, BlackjackGame.cardRowY - BlackjackGame.cardOffset);
        Card.paintHand(g, BlackjackGame.playerCards, BlackjackGame.cardRowY);
    }
}
