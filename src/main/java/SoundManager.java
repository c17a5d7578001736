import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

/**
 * The game's tunes, one MIDI player per key. Sound starts on; toggle switches it.
 */
public final class SoundManager {
    private Hashtable players = new Hashtable(3);
    /** The tune started last, until it is stopped. */
    public Player playing = null;
    public boolean on = true;

    /**
     * Makes a player for the MIDI resource at path and keeps it under key. A tune that cannot be
     * loaded is left out, and playing it does nothing.
     */
    public final void load(String key, String path) {
        try {
            Player player = Manager.createPlayer(getClass().getResourceAsStream(path), "audio/midi");
            player.realize();
            player.prefetch();
            players.put(key, player);
        } catch (IOException ignored) {
        } catch (MediaException ignored) {
        }
    }

    /**
     * Starts the tune under key in place of the one playing, when sound is on.
     */
    public final void play(String key) {
        Player player = (Player) players.get(key);
        if (on && player != null) {
            stop();
            try {
                player.start();
                playing = player;
            } catch (MediaException ignored) {
            }
        }
    }

    /**
     * Stops the tune that plays.
     */
    public final void stop() {
        if (playing != null) {
            try {
                playing.stop();
            } catch (MediaException ignored) {
            }
            playing = null;
        }
    }

    public final void toggle() {
        on = !on;
    }

    /**
     * Closes the tune under key and forgets it.
     */
    public final void unload(String key) {
        Player player = (Player) players.remove(key);
        if (player != null) {
            if (player == playing) {
                playing = null;
            }
            player.close();
        }
    }
}
