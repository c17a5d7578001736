import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * A progress bar over a known number of steps. At the last step it shows the canvas it was given.
 */
public final class Loader extends Canvas {
    private Display canvas;
    private int steps;
    private int done = 0;

    public Loader(Display mainCanvas, int totalSteps) {
        this.canvas = mainCanvas;
        this.steps = totalSteps;
        setFullScreenMode(true);
    }

    /**
     * Counts one step done.
     */
    public final void advance() {
        done++;
        repaint();
        if (done == steps) {
            canvas.show(canvas);
        }
    }

    protected final void paint(Graphics g) {
        int barWidth = getWidth() - 40;
        int barY = getHeight() / 2 - 5;
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(255, 255, 255);
        g.drawRect(20, barY, barWidth, 10);
        g.fillRect(20, barY, barWidth * done / steps, 10);
    }
}
