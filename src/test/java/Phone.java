import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;

/**
 * Starts the MIDlet in MicroEmulator's headless host, as the phone does, and presses keys on its
 * canvas through the host's event queue.
 */
final class Phone {
    static javax.microedition.lcdui.Display lcd;
    static Display canvas;

    /** Starts a new MIDlet with an empty record store and waits for the main menu. */
    static Display start() throws InterruptedException {
        // Now and then the host's event queue loses a race with the loader's repaint
        // (EventDispatcher.put) and the start fails; the MIDlet is then started again, twice at most.
        for (int tries = 0; tries < 3; tries++) {
            Headless.main(new String[]{"--rms", "memory", "--appclassloader", "system", "Pamelasp"});
            if (shown() != null) break;
        }
        return canvas;
    }

    /** Starts the MIDlet again in the same host with its record stores, and waits for the main menu. */
    static Display restart() throws InterruptedException {
        ((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
        return shown();
    }

    private static Display shown() throws InterruptedException {
        lcd = javax.microedition.lcdui.Display.getDisplay(MIDletBridge.getCurrentMIDlet());
        canvas = null;
        settle();
        canvas = lcd.getCurrent() instanceof Display ? (Display) lcd.getCurrent() : null;
        return canvas;
    }

    /** Presses the key of a game action, LEFT, RIGHT, UP, DOWN or FIRE. */
    static void press(int gameAction, int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            key(canvas.getKeyCode(gameAction));
        }
    }

    static void key(int keyCode) throws InterruptedException {
        MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(keyCode);
        settle();
    }

    /**
     * Waits until the queued events ran, then the events they queued, and the current screen was
     * painted after them.
     */
    static void settle() throws InterruptedException {
        passQueue();
        passQueue();
        if (canvas != null && canvas.running) {
            canvas.repaint();
            canvas.serviceRepaints();
        }
    }

    private static void passQueue() throws InterruptedException {
        final Object lock = new Object();
        final boolean[] done = new boolean[1];
        synchronized (lock) {
            lcd.callSerially(new Runnable() {
                public void run() {
                    synchronized (lock) {
                        done[0] = true;
                        lock.notifyAll();
                    }
                }
            });
            // A destroyed MIDlet runs no more events.
            while (!done[0] && (canvas == null || canvas.running)) {
                lock.wait(100);
            }
        }
    }

    /** The canvas as it paints now. */
    static int[] frame() throws InterruptedException {
        final Image image = Image.createImage(Display.width, Display.height);
        final int[] pixels = new int[Display.width * Display.height];
        final Graphics g = image.getGraphics();
        lcd.callSerially(new Runnable() {
            public void run() {
                canvas.paint(g);
            }
        });
        settle();
        image.getRGB(pixels, 0, Display.width, 0, 0, Display.width, Display.height);
        return pixels;
    }

    static int pixel(int[] frame, int x, int y) {
        return frame[y * Display.width + x] & 0xffffff;
    }
}
