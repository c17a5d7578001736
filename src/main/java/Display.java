import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/**
 * The main canvas, full screen and repainted every frameDelay ms. While the main menu's state is 0
 * (continue) or 1 (play) it shows the game and hands it the keys; otherwise the main menu gets them.
 * Keys arrive as game actions; the 5 key is FIRE and, in the game, the 0 key goes back to the menu.
 */
public final class Display extends Canvas implements Runnable {
    /** Set from the canvas before BlackjackGame is first used. */
    public static int width;
    public static int height;
    public static int frameDelay = 50;
    public BlackjackGame game = null;
    public MenuScreen menuScreen = null;
    public boolean running = false;
    private MIDlet midlet;

    public Display(MIDlet owner) {
        this.midlet = owner;
        setFullScreenMode(true);
        width = getWidth();
        height = getHeight();
    }

    /**
     * Makes the given screen the current one.
     */
    public final void show(Displayable screen) {
        javax.microedition.lcdui.Display.getDisplay(midlet).setCurrent(screen);
    }

    /**
     * Starts the frame loop.
     */
    public final void start() {
        running = true;
        new Thread(this).start();
    }

    public final void run() {
        while (running) {
            repaint();
            try {
                Thread.sleep(frameDelay);
            } catch (InterruptedException ignored) {
            }
        }
    }

    private boolean inGame() {
        return menuScreen.state == 0 || menuScreen.state == 1;
    }

    protected final void paint(Graphics g) {
        // The loader shows this canvas at its last step, which comes before the menu is handed in.
        if (menuScreen == null) return;
        if (inGame()) {
            if (BlackjackGame.gameState == 3) {
                BlackjackGame.actionMenu.prepare();
            }
            game.paintGame(g);
        } else {
            menuScreen.paint(g);
        }
    }

    protected final void keyPressed(int keyCode) {
        if (menuScreen == null) return;
        int action = keyCode == KEY_NUM5 ? FIRE : getGameAction(keyCode);
        if (!inGame()) {
            menuScreen.onKey(action);
        } else if (keyCode == KEY_NUM0) {
            menuScreen.returnToMenu();
            MenuScreen.playMenuSound();
        } else {
            BlackjackGame.handleKey(action);
        }
    }
}
