import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet. startApp shows the loader over the main canvas, builds the game and the main menu
 * (their constructors advance the loader 30 and 7 + 7 times) and sets the canvas going.
 */
public final class Pamelasp extends MIDlet {
    private static Pamelasp instance = null;
    private Display canvas = null;

    public Pamelasp() {
        instance = this;
    }

    protected final void startApp() {
        // A resumed MIDlet keeps what it built.
        if (canvas != null) return;
        canvas = new Display(this);
        Loader loader = new Loader(canvas, 30 + 14);
        canvas.show(loader);
        canvas.game = new BlackjackGame(loader, canvas);
        canvas.menuScreen = new MenuScreen(7, canvas.game, loader);
        canvas.start();
    }

    protected final void pauseApp() {
    }

    protected final void destroyApp(boolean unconditional) {
        canvas.running = false;
    }

    /**
     * Ends the MIDlet.
     */
    public static void salir() {
        instance.destroyApp(true);
        instance.notifyDestroyed();
    }
}
