/*
 * Draws a text label over a frame of an ImageStrip that shows whether the label is active. paint
 * picks frame 0 when active and 1 when idle through notifyOwner, draws that frame at the anchor,
 * then draws the text in the active or idle RGB color. activate and deactivate only flip the flag
 * read at the next paint. configure must run before paint because it supplies positions and
 * colors, and with no owner, as after the no-argument constructor, paint draws nothing.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class TextLabel {
    public String text = "";
    public Font labelFont;
    private boolean active;
    private ImageStrip owner;
    private int anchorX;
    private int anchorY;
    private int offsetX;
    private int offsetY;
    private int[] activeColor = new int[3];
    private int[] idleColor = new int[3];

    public TextLabel() {
        owner = null;
        text = "";
        active = false;
    }

    public TextLabel(ImageStrip parent, String label) {
        owner = parent;
        text = label;
        labelFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        active = false;
    }

    /**
     * Copies values out of the given arrays, so later changes to the caller's arrays do not reach
     * the label; pos needs four entries and each color three, passed as red, green and blue to
     * Graphics.setColor.
     */
    public final void configure(int[] pos, int[] activeColor, int[] idleColor) {
        anchorX = pos[0];
        anchorY = pos[1];
        offsetX = pos[2];
        offsetY = pos[3];
        this.activeColor[0] = activeColor[0];
        this.activeColor[1] = activeColor[1];
        this.activeColor[2] = activeColor[2];
        this.idleColor[0] = idleColor[0];
        this.idleColor[1] = idleColor[1];
        this.idleColor[2] = idleColor[2];
    }

    private void notifyOwner() {
        if (active) {
            if (owner == null) return;
            owner.setFrame((byte) 0);
        } else {
            if (owner == null) return;
            owner.setFrame((byte) 1);
        }
    }

    public final void activate() {
        active = true;
    }

    public final void deactivate() {
        active = false;
    }

    public final void paint(Graphics g) {
        notifyOwner();
        if (owner != null) {
            owner.drawFrame(g, anchorX, anchorY);
        }
        if (owner != null) {
            if (active) {
                g.setColor(activeColor[0], activeColor[1], activeColor[2]);
                g.setFont(labelFont);
                // Active text is shifted one pixel right and down.
                g.drawString(text, offsetX + 1, offsetY + 1, Graphics.TOP | Graphics.LEFT);
            } else {
                g.setColor(idleColor[0], idleColor[1], idleColor[2]);
                g.setFont(labelFont);
                // The text goes at offsetX, offsetY exactly as configured, not relative to the
                // anchor where the frame was drawn.
                g.drawString(text, offsetX, offsetY, Graphics.TOP | Graphics.LEFT);
            }
        }
    }
}
