/*
 * Runs the dealer selection screen: one to three panels, a selected index moved with LEFT and
 * RIGHT, and a paint step that draws the hall and the sprites for the current choice. FIRE ends
 * the menu and switches the game to state 1. GamblerSeat reads selected to choose which stored
 * record to compare and save.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class MenuPanel {
    private TextLabel[] panels;
    private int panelCount;
    public int selected;
    private boolean active;
    public boolean closed;

    public MenuPanel() {
        this.closed = false;
        this.panelCount = 1;
        this.active = false;

        // Both saved slots at 6 give three panels, only the first slot at 6 gives two, and
        // anything else gives one. 6 is the value decideAction passes to saveRecord.
        panelCount = (BlackjackGame.savedSlot1 == 6) && (BlackjackGame.savedSlot2 == 6) ? 3
                : (BlackjackGame.savedSlot1 == 6) ? 2 : 1;
        this.panels = new TextLabel[this.panelCount];

        for (int index = 0; index < this.panelCount; index++) {
            panels[index] = new TextLabel();
        }

        // selected is still 0 here, so panel 0 is deactivated and then activated again.
        selectPanel(0);
    }

    public final void reset() {
        this.closed = false;
        this.active = false;
    }

    /**
     * Callers keep index within 0 to panelCount - 1. The old panel is deactivated before the new
     * one is activated, so it is not left active.
     */
    private void selectPanel(int index) {
        if (index >= 0) {
            this.panels[this.selected].deactivate();
        }

        this.selected = index;
        this.panels[this.selected].activate();
    }

    public final void activate() {
        if (!active)
            active = true;
    }

    /**
     * LEFT and RIGHT move, both clamped to the panel range. FIRE closes the
     * menu and sets game state 1 for any panel.
     */
    public final void handleKey(int key) {
        switch (key) {
        case Canvas.LEFT:
            if (selected - 1 >= 0) {
                selectPanel(selected - 1);
            }
            break;
        case Canvas.RIGHT:
            if (selected + 1 < panelCount) {
                selectPanel(selected + 1);
            }
            break;

        case Canvas.FIRE:
            closed = true;

            // Indexes 0 to 2 all take the same path; the choice itself stays in selected for later
            // reads.
            switch (selected) {
            case 0:
            case 1:
            case 2:
                BlackjackGame.welcomeScreen.setActive(false);
                BlackjackGame.gameState = 1;
                break;
            }
            break;
        }
    }

    public final void paint(Graphics graphics) {
        BlackjackGame.hallSprite.drawFrame(graphics, 0, 0);

        // Right arrow frame 0 marks a further panel to the right and frame 1 none; the left arrow
        // uses frame 1 only on panel 0.
        if (selected == 0) {
            BlackjackGame.selectWomanSprite.setFrame((byte) 1);
            BlackjackGame.arrowLeftSprite.setFrame((byte) 1);
            BlackjackGame.arrowRightSprite
                    .setFrame(panelCount >= 2 ? (byte) 0 : (byte) 1);
        } else if (selected == 1) {
            BlackjackGame.selectWomanSprite.setFrame((byte) 0);
            BlackjackGame.arrowLeftSprite.setFrame((byte) 0);
            BlackjackGame.arrowRightSprite
                    .setFrame(panelCount == 3 ? (byte) 0 : (byte) 1);
        } else if (selected == 2) {
            BlackjackGame.selectWomanSprite.setFrame((byte) 2);
            BlackjackGame.arrowLeftSprite.setFrame((byte) 0);
            BlackjackGame.arrowRightSprite.setFrame((byte) 1);
        }

        // Positions center on saraSmallSprite's width with a 30 pixel offset to the right. The
        // arrows sit 20 past the figure's right edge and 30 left of center, at half the figure's
        // height plus 20.
        BlackjackGame.selectWomanSprite.drawFrame(graphics, 
                Display.width / 2 - BlackjackGame.saraSmallSprite.frameWidth / 2 + 30, 
                30);
        BlackjackGame.arrowRightSprite.drawFrame(graphics, Display.width / 2 
                - BlackjackGame.saraSmallSprite.frameWidth / 2 + 30 
                + BlackjackGame.selectWomanSprite.frameWidth + 20,
                BlackjackGame.selectWomanSprite.frameHeight / 2 + 20);
        BlackjackGame.arrowLeftSprite.drawFrame(graphics, Display.width / 2 
                - BlackjackGame.saraSmallSprite.frameWidth / 2 - 30,
                BlackjackGame.selectWomanSprite.frameHeight / 2 + 20);
    }
}
