/*
 * Central controller whose static fields hold the shared state that every screen reads and writes.
 * The constructor loads sounds, sprites and the saved scores, advancing the loader after each
 * step. startGame then deals two hands from a new Deck and builds the player, the table and every
 * screen. handleKey and paintGame dispatch on gameState (0 for the menu through 7 for the end
 * screen), and paintGame also draws the background, the opponent portrait, the totals and a prompt
 * in the in-game states. The three saved scores live in record IDs 1 to 3 of the store and are
 * mirrored in savedSlot1 to savedSlot3.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public final class BlackjackGame {
    private Display canvas = null;
    public Loader loader = null;
    public static SpriteStore sprites = null;
    public static Player player = null;
    public static GamblerSeat table = null;
    public static Deck deck = null;
    /**
     * Five empty slots until startGame replaces them with deck.getCards().
     */
    public static Card[] playerCards = new Card[5];
    public static Card[] dealerCards = new Card[5];
    public static TextLabel[] chips = null;
    public static int bocaX = 80;
    public static int bocaY = 0;
    /**
     * Static fields initialise in declaration order, so these derived positions depend on bocaX,
     * bocaY, frameX and frameY being declared above them; otherwise they would read 0. Here
     * messageX is 84 and messageY is 5.
     */
    public static int messageX = bocaX + 4;
    public static int messageY = bocaY + 5;
    public static int frameX = 95;
    public static int frameY = 20;
    /**
     * With frameX 95 and frameY 20, the player text sits at (100, 28), the hand text at (100, 44)
     * and the bet text at (100, 62).
     */
    public static int playerTextX = frameX + 5;
    public static int playerTextY = frameY + 8;
    public static int handTextX = frameX + 5;
    public static int handTextY = frameY + 8 + 16;
    public static int betTextX = frameX + 5;
    public static int betTextY = frameY + 8 + 16 + 18;
    public static int cardSpacing = 35;
    /**
     * Computed once, when the class is initialised, from Display.height at that moment.
     */
    public static int cardRowY = Display.height - 48;
    public static int cardOffset = 50;
    public static ImageStrip cardsSprite;
    public static ImageStrip buttonsSprite;
    public static ImageStrip gameBackground;
    public static ImageStrip saraSmallSprite;
    public static ImageStrip pamSmallSprite;
    public static ImageStrip maraBigSprite;
    public static ImageStrip saraBigSprite;
    public static ImageStrip pamBigSprite;
    public static ImageStrip maraSmallSprite;
    public static ImageStrip cardButtonSprite;
    public static ImageStrip cardBackSprite;
    public static ImageStrip bocaSprite;
    public static ImageStrip bocaSmallSprite;
    public static ImageStrip hallSprite;
    public static ImageStrip frameSprite;
    public static ImageStrip selectWomanSprite;
    public static ImageStrip arrowLeftSprite;
    public static ImageStrip arrowRightSprite;
    public static ImageStrip[] chipSprites = new ImageStrip[3];
    /**
     * The pot for the current hand. The screens add to it, and startGame zeroes it.
     */
    public static int betAmount = 0;
    private static final String[] coinImagePaths = new String[]{"/Monedas5", "/Monedas15", "/Monedas25"};
    private static final String[] chipLabels = new String[]{"", "", ""};
    /**
     * The outcomes a hand can have, as handOutcome holds them. Key dispatch and painting run on
     * gameState, which uses 0 to 8.
     */
    public static int outcomePlayer = 1;
    public static int outcomeDealer = 0;
    public static int outcomeTie = 2;
    /**
     * Starts as the dealer outcome; startGame overwrites it with outcomeTie.
     */
    public static int handOutcome = outcomeDealer;
    public static MenuPanel menuPanel = null;
    public static BetScreen betScreen = null;
    public static WelcomeScreen welcomeScreen = null;
    public static ActionMenu actionMenu = null;
    public static PointsScreen pointsScreen = null;
    public static CardSwapScreen cardSwapScreen = null;
    public static DoubleScreen doubleScreen = null;
    public static EndScreen endScreen = null;
    public static int playerStartMoney = 300;
    public static int dealerStartMoney = 300;
    public static int gameState = 0;
    private Font font;
    public static int welcomeShown = 0;
    public static SoundManager soundManager = null;
    public static int handsPlayed = 0;
    public static int handsWon = 0;
    public static int handsLost = 0;
    public static int[] textColor = new int[]{9, 17, 38};
    public static int[] accentColor = new int[]{112, 2, 103};
    public static int[] whiteColor = new int[]{255, 255, 255};
    /**
     * This refers to the same array as accentColor, so changing an element through either name
     * changes both.
     */
    public static int[] highlightColor = accentColor;
    public static int[] lightColor = new int[]{255, 255, 255};
    /**
     * All three components are 0.
     */
    public static int[] blankColor = new int[3];
    public static int[] shadowColor = new int[]{10, 10, 10};
    public static RecordStore recordStore;
    /**
     * Holds the last score read successfully. readRecord returns it whenever a read fails or no
     * store is open.
     */
    private int recordValue;
    public static int savedSlot1;
    public static int savedSlot2;
    public static int savedSlot3;
    /**
     * guardSeed1 and guardSeed3 to guardSeed7 are compared with the matching Constants.codes
     * entries by the methods below, and on a mismatch the method returns without doing anything.
     */
    public static int guardSeed0 = 28711;
    public static int guardSeed1 = 42741;
    public static int guardSeed2 = 15827;
    public static int guardSeed3 = 15827;
    public static int guardSeed4 = 59131;
    public static int guardSeed5 = 1208;
    public static int guardSeed6 = 61770;
    public static int guardSeed7 = 28873;

    /**
     * Creates the top-level controller object that bootstraps all subsystems.
     *
     * @param loadingScreen temporary progress canvas
     * @param mainCanvas main rendering surface
     */
    public BlackjackGame(Loader loadingScreen, Display mainCanvas) {
        // The order matters. Sprites must be loaded before the getSprite lookups, and the store
        // must be opened before readRecord. Each step is followed by loader.advance to move the
        // progress display.
        this.canvas = mainCanvas;
        this.loader = loadingScreen;
        soundManager = new SoundManager();
        this.loader.advance();
        soundManager.load("SONIDOMENU", "/SonidoMenu.mid");
        this.loader.advance();
        soundManager.load("SONIDOGANAR", "/SonidoGanar.mid");
        this.loader.advance();
        soundManager.load("SONIDOPERDER", "/SonidoPerder.mid");
        this.loader.advance();
        this.font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        // loadSprite appends ".png" and skips files that fail to load, so getSprite returns null
        // for any key whose image was missing.
        sprites = new SpriteStore();
        this.loader.advance();
        sprites.loadSprite("MARCO", "/Marco", 1, 1);
        this.loader.advance();
        sprites.loadSprite("IMAGENHALL", "/Hall", 1, 1);
        this.loader.advance();
        sprites.loadSprite("MONEDAS5", coinImagePaths[0], 2, 2);
        this.loader.advance();
        sprites.loadSprite("MONEDAS15", coinImagePaths[1], 2, 2);
        this.loader.advance();
        sprites.loadSprite("MONEDAS25", coinImagePaths[2], 2, 2);
        this.loader.advance();
        sprites.loadSprite("BOTONES", "/BotonesJuego", 2, 2);
        this.loader.advance();
        sprites.loadSprite("CARTAREVERSO", "/CartaReverso", 1, 1);
        this.loader.advance();
        sprites.loadSprite("BOTONCARTA", "/BotonCarta", 2, 2);
        this.loader.advance();
        // The card strip holds 52 frames laid out in 13 columns.
        sprites.loadSprite("CARTAS", "/Cartas", 52, 13);
        this.loader.advance();
        sprites.loadSprite("FONDOJUEGO", "/FondoJuego", 1, 1);
        this.loader.advance();
        sprites.loadSprite("BOCAPEQUE", "/BocadilloPequeno", 1, 1);
        this.loader.advance();
        sprites.loadSprite("BOCA", "/Bocadillo", 1, 1);
        this.loader.advance();
        sprites.loadSprite("FLECHALEFT", "/FlechasLeft", 2, 2);
        this.loader.advance();
        sprites.loadSprite("FLECHARIGHT", "/FlechasRight", 2, 2);
        this.loader.advance();
        sprites.loadSprite("MARAGRANDE", "/MaraGrande", 5, 5);
        this.loader.advance();
        sprites.loadSprite("MARAPEQ", "/MaraPeq", 5, 5);
        this.loader.advance();
        sprites.loadSprite("SARAGRANDE", "/SaraGrande", 5, 5);
        this.loader.advance();
        sprites.loadSprite("SARAPEQ", "/SaraPeq", 5, 5);
        this.loader.advance();
        sprites.loadSprite("PAMGRANDE", "/PamGrande", 5, 5);
        this.loader.advance();
        sprites.loadSprite("PAMPEQ", "/PamPeq", 5, 5);
        this.loader.advance();
        sprites.loadSprite("SELECTWOMAN", "/SelectWoman", 3, 3);
        this.loader.advance();
        // The lookups come after all the loads, because a key is only present once its loadSprite
        // call has succeeded.
        frameSprite = sprites.getSprite("MARCO");
        hallSprite = sprites.getSprite("IMAGENHALL");
        gameBackground = sprites.getSprite("FONDOJUEGO");
        chipSprites[0] = sprites.getSprite("MONEDAS5");
        chipSprites[1] = sprites.getSprite("MONEDAS15");
        chipSprites[2] = sprites.getSprite("MONEDAS25");
        buttonsSprite = sprites.getSprite("BOTONES");
        cardBackSprite = sprites.getSprite("CARTAREVERSO");
        cardButtonSprite = sprites.getSprite("BOTONCARTA");
        cardsSprite = sprites.getSprite("CARTAS");
        bocaSmallSprite = sprites.getSprite("BOCAPEQUE");
        bocaSprite = sprites.getSprite("BOCA");
        maraBigSprite = sprites.getSprite("MARAGRANDE");
        maraSmallSprite = sprites.getSprite("MARAPEQ");
        saraBigSprite = sprites.getSprite("SARAGRANDE");
        saraSmallSprite = sprites.getSprite("SARAPEQ");
        pamBigSprite = sprites.getSprite("PAMGRANDE");
        pamSmallSprite = sprites.getSprite("PAMPEQ");
        selectWomanSprite = sprites.getSprite("SELECTWOMAN");
        arrowLeftSprite = sprites.getSprite("FLECHALEFT");
        arrowRightSprite = sprites.getSprite("FLECHARIGHT");
        // If opening fails, recordStore stays null and the three reads below return recordValue,
        // which is 0 at this point.
        openStore();
        this.loader.advance();
        savedSlot1 = readRecord(recordStore, 1);
        this.loader.advance();
        savedSlot2 = readRecord(recordStore, 2);
        this.loader.advance();
        savedSlot3 = readRecord(recordStore, 3);
        this.loader.advance();
    }

    /**
     * Allocates game entities once all assets have been loaded.
     */
    public final void startGame() {
        // Builds nothing unless guardSeed1 matches Constants.codes[1].
        if (guardSeed1 != Constants.codes[1]) return;
        Display.frameDelay = 20;
        // The 14 matches the number of loadingScreen.advance calls below: one before the deck,
        // three in the chip loop and ten after it.
        Loader loadingScreen = new Loader(canvas, 14);
        canvas.show(loadingScreen);
        // Clears the references left by any earlier game so that a restart rebuilds every entity
        // from scratch.
        welcomeShown = 0;
        handOutcome = outcomeTie;
        betAmount = 0;
        chips = null;
        player = null;
        table = null;
        menuPanel = null;
        welcomeScreen = null;
        betScreen = null;
        actionMenu = null;
        pointsScreen = null;
        cardSwapScreen = null;
        doubleScreen = null;
        endScreen = null;
        // The three chip bounds share y = 91 and are spaced 30 pixels apart, at x = 76, 106 and
        // 136.
        int[][] chipBoundsPlayer = new int[][]{{76, 91, 0, 0}, {106, 91, 0, 0}, {136, 91, 0, 0}};
        int[] chipActiveColor = new int[]{255, 128, 10};
        int[] chipInactiveColor = new int[]{0, 0, 255};
        chips = new TextLabel[3];
        loadingScreen.advance();
        deck = new Deck(cardsSprite);
        for (int i = 0; i < chips.length; i++) {
            chips[i] = new TextLabel(chipSprites[i], chipLabels[i]);
            chips[i].configure(chipBoundsPlayer[i], chipActiveColor, chipInactiveColor);
            loadingScreen.advance();
        }
        // Each hand is dealt and evaluated by PokerEvaluator before its owner is built, because
        // Player and GamblerSeat take both the cards and the hand type.
        playerCards = deck.getCards();
        int handTypePlayer = PokerEvaluator.handType(playerCards);
        dealerCards = deck.getCards();
        int handTypeDealer = PokerEvaluator.handType(dealerCards);
        player = new Player(playerStartMoney, playerCards, handTypePlayer);
        loadingScreen.advance();
        // The table receives this controller as well as its money and hand.
        table = new GamblerSeat(dealerStartMoney, dealerCards, handTypeDealer, this);
        loadingScreen.advance();
        menuPanel = new MenuPanel();
        loadingScreen.advance();
        welcomeScreen = new WelcomeScreen();
        loadingScreen.advance();
        betScreen = new BetScreen();
        loadingScreen.advance();
        actionMenu = new ActionMenu();
        loadingScreen.advance();
        pointsScreen = new PointsScreen();
        loadingScreen.advance();
        cardSwapScreen = new CardSwapScreen();
        loadingScreen.advance();
        doubleScreen = new DoubleScreen();
        loadingScreen.advance();
        endScreen = new EndScreen();
        loadingScreen.advance();
    }

    /**
     * Returns to the main menu.
     */
    public static void returnToMenu() {
        if (guardSeed7 != Constants.codes[7]) return;
        gameState = 0;
        menuPanel.reset();
    }

    /**
     * Stores the given points in the record slot chosen in the menu and reloads all slots.
     *
     * @param store open {@link RecordStore} handle
     * @param points current score to persist
     */
    public final void saveRecord(RecordStore store, int points) {
        // menuPanel.selected 0, 1 and 2 map to record IDs 1, 2 and 3. Any other value writes
        // nothing, but the slots are still reloaded below.
        int selected = 0;
        if (guardSeed5 != Constants.codes[5]) return;
        // Without a store (it could not be opened) nothing is saved.
        if (store == null) return;
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        DataOutputStream dataStream = new DataOutputStream(byteStream);
        try {
            // writeInt stores the score as 4 big-endian bytes, which readRecord decodes with
            // readInt.
            dataStream.writeInt(points);
        } catch (IOException ignored) {
        }
        byte[] recordData = byteStream.toByteArray();
        try {
            selected = menuPanel.selected;
            if (selected == 0) {
                store.setRecord(1, recordData, 0, recordData.length);
            } else if (selected == 1) {
                store.setRecord(2, recordData, 0, recordData.length);
            } else if (selected == 2) {
                store.setRecord(3, recordData, 0, recordData.length);
            }
        } catch (RecordStoreException ignored) {
        }
        // All three mirrors are refreshed through getStore, so the saved slot and the other two
        // are reread from the store.
        savedSlot1 = readRecord(getStore(), 1);
        savedSlot2 = readRecord(getStore(), 2);
        savedSlot3 = readRecord(getStore(), 3);
    }

    /**
     * Appends a record storage slot initialised to the provided value.
     */
    private static void addRecord(RecordStore store, int points) {
        if (guardSeed3 != Constants.codes[3]) return;
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        DataOutputStream dataStream = new DataOutputStream(byteStream);
        try {
            dataStream.writeInt(points);
        } catch (IOException ignored) {
        }
        byte[] recordData = byteStream.toByteArray();
        try {
            store.addRecord(recordData, 0, recordData.length);
        } catch (RecordStoreException ignored) {
        }
    }

    /**
     * Retrieves the score stored at {@code recordId} inside {@code store};
     * on failure the last value read is returned.
     */
    public final int readRecord(RecordStore store, int recordId) {
        // A guard mismatch returns 0 rather than the cached recordValue.
        if (guardSeed5 != Constants.codes[5]) return 0;
        // Without a store (it could not be opened) the last value read is returned.
        if (store == null) return recordValue;
        try {
            // If getRecord throws, recordValue keeps the previous read. For example, if slot 1
            // read 150 and reading slot 2 fails, savedSlot2 also becomes 150.
            byte[] data = store.getRecord(recordId);
            ByteArrayInputStream byteStream = new ByteArrayInputStream(data);
            DataInputStream dataStream = new DataInputStream(byteStream);
            try {
                recordValue = dataStream.readInt();
            } catch (IOException ignored) {
            }
        } catch (RecordStoreException ignored) {
        }
        return recordValue;
    }

    /**
     * Opens the application's {@link RecordStore}, creating it if necessary,
     * and gives a new store three zeroed records.
     */
    private void openStore() {
        if (guardSeed4 != Constants.codes[4]) return;
        // The record store name; openRecordStore below creates a store under this name if none
        // exists.
        String dbName = "BDSTORES";
        try {
            // Creates the store if it is absent. Only a new, empty store gets the three zero
            // records. RMS gives the first records of a new store the IDs 1, 2 and 3.
            recordStore = RecordStore.openRecordStore(dbName, true);
            if (recordStore.getNumRecords() == 0) {
                addRecord(recordStore, 0);
                addRecord(recordStore, 0);
                addRecord(recordStore, 0);
            }
        } catch (RecordStoreException ignored) {
        }
    }

    /**
     * @return the open {@link RecordStore} handle.
     */
    public static RecordStore getStore() {
        if (guardSeed4 != Constants.codes[4]) return null;
        return recordStore;
    }

    /**
     * Forwards a key event to the currently active screen.
     */
    public static void handleKey(int keyCode) {
        if (guardSeed4 != Constants.codes[4]) return;
        // A screen receives keys only while it is not closed; state 3 checks actionMenu.confirmed
        // instead. gameState 8 and any unlisted value ignore keys.
        switch (gameState) {
            case 0:
                if (!menuPanel.closed) {
                    menuPanel.handleKey(keyCode);
                }
                return;
            case 1:
                if (!welcomeScreen.closed) {
                    welcomeScreen.onKey(keyCode);
                }
                return;
            case 2:
                if (!betScreen.closed) {
                    betScreen.onKey(keyCode);
                }
                return;
            case 3:
                if (!actionMenu.confirmed) {
                    actionMenu.onKey(keyCode);
                }
                return;
            case 4:
                if (!pointsScreen.closed) {
                    pointsScreen.onKey(keyCode);
                }
                return;
            case 5:
                if (!cardSwapScreen.closed) {
                    cardSwapScreen.onKey(keyCode);
                }
                return;
            case 6:
                if (!doubleScreen.closed) {
                    doubleScreen.onKey(keyCode);
                }
                return;
            case 7:
                if (!endScreen.closed) {
                    endScreen.onKey(keyCode);
                }
                return;
            default:
        }
    }

    /**
     * Renders the full gameplay scene including the overlays.
     */
    public final void paintGame(Graphics g) {
        if (guardSeed6 != Constants.codes[6]) return;
        // States 0 and 8 skip the shared table scene, so only the menu (or nothing) is drawn.
        if (!(gameState == 0 || gameState == 8)) {
            int availableChips = 0;
            gameBackground.drawFrame(g, 0, 0);
            // A negative chip count on the table is displayed as 0.
            if ((availableChips = table.chips) <= 0) {
                availableChips = 0;
            }
            // The portrait strip is chosen by menuPanel.selected (0, 1 or 2) and its frame by
            // table.stage. Stages 0 to 3 use the frame with the same number, stages 4 and 5 share
            // frame 4, and any other stage draws no portrait.
            if (menuPanel.selected == 1) {
                switch (table.stage) {
                    case 0:
                        saraSmallSprite.setFrame((byte) 0);
                        saraSmallSprite.drawFrame(g, 0, 0);
                        break;
                    case 1:
                        saraSmallSprite.setFrame((byte) 1);
                        saraSmallSprite.drawFrame(g, 0, 0);
                        break;
                    case 2:
                        saraSmallSprite.setFrame((byte) 2);
                        saraSmallSprite.drawFrame(g, 0, 0);
                        break;
                    case 3:
                        saraSmallSprite.setFrame((byte) 3);
                        saraSmallSprite.drawFrame(g, 0, 0);
                        break;
                    case 4:
                    case 5:
                        saraSmallSprite.setFrame((byte) 4);
                        saraSmallSprite.drawFrame(g, 0, 0);
                        break;
                }
            } else if (menuPanel.selected == 0) {
                switch (table.stage) {
                    case 0:
                        maraSmallSprite.setFrame((byte) 0);
                        maraSmallSprite.drawFrame(g, 0, 0);
                        break;
                    case 1:
                        maraSmallSprite.setFrame((byte) 1);
                        maraSmallSprite.drawFrame(g, 0, 0);
                        break;
                    case 2:
                        maraSmallSprite.setFrame((byte) 2);
                        maraSmallSprite.drawFrame(g, 0, 0);
                        break;
                    case 3:
                        maraSmallSprite.setFrame((byte) 3);
                        maraSmallSprite.drawFrame(g, 0, 0);
                        break;
                    case 4:
                    case 5:
                        maraSmallSprite.setFrame((byte) 4);
                        maraSmallSprite.drawFrame(g, 0, 0);
                        break;
                }
            } else if (menuPanel.selected == 2) {
                switch (table.stage) {
                    case 0:
                        pamSmallSprite.setFrame((byte) 0);
                        pamSmallSprite.drawFrame(g, 0, 0);
                        break;
                    case 1:
                        pamSmallSprite.setFrame((byte) 1);
                        pamSmallSprite.drawFrame(g, 0, 0);
                        break;
                    case 2:
                        pamSmallSprite.setFrame((byte) 2);
                        pamSmallSprite.drawFrame(g, 0, 0);
                        break;
                    case 3:
                        pamSmallSprite.setFrame((byte) 3);
                        pamSmallSprite.drawFrame(g, 0, 0);
                        break;
                    case 4:
                    case 5:
                        pamSmallSprite.setFrame((byte) 4);
                        pamSmallSprite.drawFrame(g, 0, 0);
                        break;
                }
            }
            frameSprite.drawFrame(g, frameX, frameY);
            g.setColor(shadowColor[0], shadowColor[1], shadowColor[2]);
            g.setFont(font);
            // These labels show the table's chips (clamped above), the player's money and
            // betAmount, all in shadowColor.
            g.drawString("手机: " + availableChips, handTextX, handTextY, Graphics.TOP | Graphics.LEFT);
            g.drawString("玩家: " + player.money, playerTextX, playerTextY, Graphics.TOP | Graphics.LEFT);
            g.drawString("赌注: " + betAmount, betTextX, betTextY, Graphics.TOP | Graphics.LEFT);
            // The small speech bubble is hidden on the end screen.
            if (gameState != 7) {
                bocaSmallSprite.drawFrame(g, bocaX, bocaY);
            }
            g.setColor(textColor[0], textColor[1], textColor[2]);
            g.setFont(font);
            // The welcome text appears only in state 1 while welcomeShown is 0 and the welcome
            // screen is on page 0. Otherwise state 1 shows the same prompt as state 4, and states
            // 2 and 5 each have their own prompt.
            if (gameState == 1 && welcomeShown == 0 && welcomeScreen.page == 0) {
                g.drawString("欢迎来到美女梭哈", messageX, messageY, Graphics.TOP | Graphics.LEFT);
            } else if (gameState == 1) {
                g.drawString("玩家机会", messageX, messageY, Graphics.TOP | Graphics.LEFT);
            } else if (gameState == 4) {
                g.drawString("玩家机会", messageX, messageY, Graphics.TOP | Graphics.LEFT);
            } else if (gameState == 2) {
                g.drawString("选择赌金:", messageX, messageY, Graphics.TOP | Graphics.LEFT);
            } else if (gameState == 5) {
                g.drawString("选择要交换的牌", messageX, messageY, Graphics.TOP | Graphics.LEFT);
            }
        }
        // The active screen is painted last, on top of the shared scene. State 8 paints nothing
        // here, so only the menu state draws without the table scene.
        switch (gameState) {
            case 0:
                menuPanel.paint(g);
                return;
            case 1:
                welcomeScreen.paint(g);
                return;
            case 2:
                betScreen.paint(g);
                return;
            case 3:
                actionMenu.paint(g);
                return;
            case 4:
                pointsScreen.paint(g);
                return;
            case 5:
                cardSwapScreen.paint(g);
                return;
            case 6:
                doubleScreen.paint(g);
                return;
            case 7:
                endScreen.paint(g);
                return;
        }
    }
}
