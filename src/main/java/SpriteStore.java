import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Image;

public final class SpriteStore {
    private Hashtable images = null;

    /**
     * Builds an empty sprite registry.
     */
    public SpriteStore() {
        this.images = new Hashtable(20);
    }

    /**
     * Retrieves a previously preloaded {@link ImageStrip}.
     */
    public final ImageStrip getSprite(String key) {
        return (ImageStrip) this.images.get(key);
    }

    /**
     * Removes all cached sprites.
     */
    public final void clear() {
        this.images.clear();
    }

    /**
     * Loads an image file and registers it as an {@link ImageStrip}.
     */
    public final void loadSprite(String key, String imagePath, int totalFrames, int columns) {
        Image sprite = null;
        // For example, "/Marco" becomes "/Marco.png".
        String path = new StringBuffer(String.valueOf(imagePath)).append(".png").toString();
        try {
            sprite = Image.createImage(path);
        } catch (IOException e) {
        }
        // A failed load leaves the key unregistered, so getSprite returns null for it. Reusing a
        // key replaces the earlier strip.
        if (sprite != null) {
            images.put(key, new ImageStrip(sprite, totalFrames, columns));
        }
    }
}
