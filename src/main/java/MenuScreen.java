import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Main menu, help, gallery and about screens. Every method first compares one of the static tokens
 * with a Constants.codes entry and returns without doing anything when they differ. state 7 is
 * the normal menu; 3, 4 and 5 are the help, gallery and about overlays.
 */
public final class MenuScreen {
    private int scrollOffset;
    private int scrollY;
	
	// *** Objetos gráficos ***
	public SpriteStore imageBank;
	private Font font;
	
	// *** Atributos de la clase ***
	public TextLabel[] items;		// Contenedor de las opciones del menu (labels)
	private int itemCount;			// Número de items del menu			
	private int selected;			// Item actualmente seleccionado
	public int state;				// Estado en el que se encuentra el menu
									// (7 posicion normal del menu)
	private boolean active;			// Indica si el menu principal esta activo
	private boolean soundOn; 		// Sonido activado o desactivado
	private int listX; 				// Coordenadas de la zona donde 
	private int listY;				// aparecen las etiquetas del menu
	private String[] helpText;		// Lineas del texto de ayuda
	//Instance of the loader screen
	public Loader loader = null;

    private int galleryPage;
    private int galleryPageCount;
	
	// *** Sprites utilizados en el menú ***
	public ImageStrip cursorSprite;
	// *** Fondos utilizados en el menú ***
	public ImageStrip backdrop;
    public ImageStrip noticeSprite;
    public ImageStrip helpSprite;
    public ImageStrip aboutSprite;

	public BlackjackGame game;

	public boolean inSoundMenu;

	// Valores que se comparan con Constants.codes antes de cada accion
	public static int token8 = 20193;
	public static int token9 = 32623;
	public static int token10 = 62591;
	public static int token11 = 3868;
	public static int token12 = 7430;
	public static int token13 = 8397;

	/**
	 * size must be from 3 to 7. points has seven rows, toggleSound writes items[2], and select(1)
	 * needs index 1. loader.advance() is called 7 + size times in all.
	 */
	public MenuScreen(int size, BlackjackGame blackJack, Loader newLoader){

		helpText = new String[]{ "\u8bf7\u4f7f\u7528\u65b9\u5411\u952e", "\u6765\u5207\u6362", "\u9009\u9879.", "",
				"\u4f7f\u75280\u952e\u6765\u9000\u51fa", "\u83dc\u5355.\u4f7f\u75285\u952e\u6216\u8005",
				"\u4e2d\u5fc3\u786e\u5b9a\u952e\u6765\u786e\u5b9a.", "", "\u8bf7\u7528\u4e0a\u8ff0\u952e\u6765",
				"\u8986\u76d6\u4f60\u6240\u4ea4\u6362\u7684\u724c",
				"2\u952e\u6216\u5411\u4e0b\u952e\u6765\u6253\u5f00,", "\u786e\u5b9a\u4ea4\u6362\u540e\u7684\u724c.",
				"    ", "", "\u5982\u679c\u4f60\u7684\u94b1\u8f93\u5149\u4e86",
				"\u90a3\u4e48\u6709\u4e9b\u9009\u9879\u5c06", "\u4e0d\u53ef\u7528.", "",
				"\u795d\u4f60\u597d\u8fd0 !!. ", "", "www.publisher.example    " };
		loader = newLoader;
    	scrollY = 20;
    	scrollOffset = 0;
		// *** Creamos la fuente a utilizar en el menu ***
		font = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_MEDIUM);
		itemCount = size;					//Number of items to edit
		imageBank = new SpriteStore();		//Creating the Sprite Store
		loader.advance();
		items = new TextLabel[size]; 		//Creating the Items 
		loader.advance();
	    galleryPage = 1;
    	galleryPageCount = 15;
		//Loading the images on the sprite Store
    	imageBank.loadSprite("\u5173\u4e8e", "/About", 1, 1);
		loader.advance();
	    imageBank.loadSprite("FONDOMENU","/FondoMenu",1,1);
	    loader.advance();
	    imageBank.loadSprite("NODISPONIBLE", "/Bocadillo",1,1);
	    loader.advance();
	    imageBank.loadSprite("FONDOAYUDA", "/FondoAyuda",1,1);
	    loader.advance();
	    imageBank.loadSprite("BOTONMENU","/Menu",8,1);
	    loader.advance();
	    aboutSprite = imageBank.getSprite("\u5173\u4e8e");
	    cursorSprite = imageBank.getSprite("BOTONMENU");
	    noticeSprite = imageBank.getSprite("NODISPONIBLE");
	    helpSprite = imageBank.getSprite("FONDOAYUDA");
	    //Creating each item to show on the menu (Button items)
		listX = 55;
		listY = Display.height - 30 - 5;
	    int[] points0={listX,listY,75,Display.height - 30};
	    int[] points1={listX,listY,61,Display.height - 30};
	    int[] points2={listX,listY,74,Display.height - 30};
	    int[] points3={listX,listY,74,Display.height - 30};
	    int[] points4={listX,listY,80,Display.height - 30};
	    // The last two rows exist only so that size can reach 7; their last two values are zero.
	    int[] points5={listX,listY,0,0};
	    int[] points6={listX,listY,0,0};
        final int[][] points={points0,points1,points2,points3,points4,points5,points6};
	    int index = 0;
        while(index < size) {
        	 items[index] = new TextLabel();
        	 items[index].configure(points[index], BlackjackGame.accentColor,BlackjackGame.whiteColor);
        	 loader.advance();
             
             index++;
	        }
		backdrop=imageBank.getSprite("FONDOMENU");
	    //Point to the first menu item
	    select(1);
	    state = 7;

		active = true;
		soundOn = true;
		// soundOn was set to true just above, so this call puts the "on" text on items[2] and
		// leaves soundOn false.
		this.toggleSound();
        // toggleSound already called soundManager.toggle() once; this is a second call.
        BlackjackGame.soundManager.toggle();
        BlackjackGame.soundManager.play("SONIDOMENU");
        this.game = blackJack;
    }

	/**
	 * Activa el menú
	 */
	private void activate()
	{
		if (token13 != Constants.codes[13]) {
			return;
		}
		active = true;
	}

	/**
	 * Desactiva el menu
	 */
	public final void deactivate()
	{
		if (token9 != Constants.codes[9]) {
			return;
		}
		active = false;
	}

	/**
	 * Selecciona un item
	 * @param id int El item a seleccionar
	 */
	public final void select(final int id)
	{
		// id must be in [0, itemCount). The old label is deactivated before the new one is
		// activated, so only one label is active at a time.
		if (token11 != Constants.codes[11]) {
			return;
		}
		if( id >= 0 ) {
			items[selected].deactivate();
		}

		selected = id;
		items[selected].activate();
	}

	/**
	 * Funcion que se llama por cada pulsacion del teclado
	 *
	 */
	public final void onKey(final int value)
	{
		// Arrow keys move the selection and FIRE acts on it. When the menu is inactive, keys go to
		// the handler for the current state.
		if (token12 != Constants.codes[12]) {
			return;
		}
		if( active ){
			// Diferente control para el menu principal
			switch( value ){
			case Canvas.UP:
			case Canvas.LEFT:
				if(inSoundMenu){
					if(selected - 1 >= 0){
						select(selected - 1);
					}
				}else{
					// Outside the sound menu the lowest reachable index is 1. Index 0 becomes
					// reachable only after inSoundMenu is set.
					if(selected - 1 >= 1){
						select(selected - 1);
					}
				}
			break;
			case Canvas.RIGHT:
			case Canvas.DOWN:
				// Selection stops at the last item; there is no wrap-around.
				if( selected + 1 < itemCount ){
					select(selected + 1);
				}
				break;
			case Canvas.FIRE:
				// Paramos cualquier sonido que este reproduciendose
				BlackjackGame.soundManager.stop();
				// The case numbers are item indices, not states. Cases 0 and 3 to 5 hand control
				// to an overlay through setState.
				switch( selected ){
				case 0:
					setState(0);
					break;
				case 1:
					// Set before the game starts, so that later UP/LEFT presses can reach index 0.
					inSoundMenu = true;
					game.startGame();
					BlackjackGame.returnToMenu();
					setState(1);
					break;
				case 2:
					toggleSound();
					break;
				case 3:
					// Pantalla de ayuda
					setState(3);
					break;
				case 4:
					// Galeria
					setState(4);
					break;
				case 5:
					// Pantalla "acerca de"
					setState(5);
					break;
				// The three loops are unloaded before the exit call.
				case 6:
					// Liberamos memoria (eliminamos todos los loops)
					BlackjackGame.soundManager.unload("SONIDOGANAR");
					BlackjackGame.soundManager.unload("SONIDOPERDER");
					BlackjackGame.soundManager.unload("SONIDOMENU");
					// Salimos de la aplicacion
					Pamelasp.salir();
					break;
				}
				break;
			}
		}else{
			// Any other state ignores keys while the menu is inactive.
			if(state == 3){
				handleHelpKey(value);
		    }else if(state == 4){
				handleGalleryKey(value);
		    }else if(state == 5){
		   		handleAboutKey(value);
		    }
		}
	}

	/**
	 * Only FIRE does anything: it closes the about screen and leaves item 5 selected.
	 */
	private void handleAboutKey(final int value){
		if (token11 != Constants.codes[11]) {
			return;
		}
		switch( value ){
		case Canvas.FIRE:
			returnToMenu();
			select(5);
			break;
		}
	}

	/**
	 * Funcion encargada de ejecutar las acciones disparadas por cada tecla para
	 * el menu opcion de ayuda.
	 */
	private void handleHelpKey( final int p ){
		// scrollY stays in [-310, 20] in steps of 5, which is 66 steps from top to bottom.
		// scrollOffset moves one unit per step, in the opposite direction.
		if (token13 != Constants.codes[13]) {
			return;
		}
		switch( p ){
		case Canvas.UP:
			if (scrollY < 20){
				scrollOffset--;
				//Avanzamos cinco píxeles
				scrollY += 5;
			}
			break;
		case Canvas.DOWN:
			if (scrollY > -310){
				scrollOffset++;
				//Retrocedemos cinco píxeles
				scrollY -= 5;
			}
			break;
		case Canvas.FIRE:
			// The scroll is reset so that the help text opens at the top next time.
			scrollOffset = 0;
			scrollY = 20;
			returnToMenu();
			select(3);
			break;
		}
	}

	/**
	 * galleryPage stays in [1, galleryPageCount] with no wrap-around. FIRE resets it to 1 and
	 * leaves item 4 selected.
	 */
	private void handleGalleryKey(final int p){
		if (token9 != Constants.codes[9]) {
			return;
		}
	    switch(p)
	    {
	      case Canvas.RIGHT:
	        if ((galleryPage + 1) <= galleryPageCount)
	        { 
	          galleryPage += 1;
	        }
	        break;
	      case Canvas.LEFT:
	        if ((galleryPage - 1) > 0)
	        { 
	          galleryPage -= 1;
	        }
	        break;
	      case Canvas.FIRE:
	        galleryPage = 1;

	        returnToMenu();
	        // Dejamos seleccionada la opcion de galeria
	        select(4);
	        break;
	    }
	  }
	
	/**
	 * Cambia el estado del menú y lo desactiva
	 */
	private void setState(final int st)
	{
		// Deactivating makes onKey route keys to the overlay handlers and stops paint from drawing
		// the menu.
		if (token9 != Constants.codes[9]) {
			return;
		}
		this.state = st;
		deactivate();
	}

	/**
	 * Vuelve al estado normal del menú
	 */
	public final void returnToMenu()
	{
		if (token10 != Constants.codes[10]) {
			return;
		}
		// paint draws no overlay for state 7, only the menu.
		state = 7;
		activate();
	}

	/**
	 * Establece el sonido a true
	 *
	 */
	private void setSoundOn(){
		if (token13 != Constants.codes[13]) {
			return;
		}
		soundOn = true;
	}

	/**
	 * Establece el sonido a false
	 *
	 */
	private void setSoundOff(){
		if (token9 != Constants.codes[9]) {
			return;
		}
		soundOn = false;
	}

	/**
	 * Activa y desactiva el sonido basado en el parametro soundOn
	 *
	 */
	private void toggleSound(){
		// The label is built from soundOn before it is flipped, so it shows the old value. items
		// must hold at least 3 labels.
		if (token13 != Constants.codes[13]) {
			return;
		}
		final String ON = " \u5f00";
		final String OFF = "\u5173";
		String str = "Sonido ";
		// soundManager.toggle() runs on every call, before the flag changes.
		BlackjackGame.soundManager.toggle();
		// Cambiamos el nombre en la etiqueta y ponemos
		// el sistema de sonido acorde
		if( soundOn ){
			str += ON;
			items[2].text = str;
			setSoundOff();
		}else{
			str += OFF;
			items[2].text = str;
			setSoundOn();
		}
	}
	
	public static void playMenuSound(){
		if (token13 != Constants.codes[13]) {
			return;
		}
		BlackjackGame.soundManager.play("SONIDOMENU");
	}

	/**
	 * Pinta las opciones del menu y dibuja la seleccion
	 * @param g El lienzo
	 */
	public final void paint(final Graphics g) {
		// The menu is drawn only while active. The overlay for the current state is drawn after
		// it, or alone when the menu is inactive.
		if (token9 != Constants.codes[9]) {
			return;
		}
		int x, y;
		if( active ){
			backdrop.drawFrame(g,0,0);
			g.setColor(0,20,20);

			//  Obtenemos la x y la y donde dibujaremos el cursor (frame 0 del menú)
			x = (Display.width/2 - cursorSprite.frameWidth/2);
			y = Display.height - cursorSprite.frameHeight - 20;

			// Left arrow frame 1 marks the first reachable item: 1 normally, 0 in the sound menu.
			// Right arrow frame 1 marks the last item, 6.
			switch(selected){
				case 0:
					if(inSoundMenu){
						BlackjackGame.arrowLeftSprite.setFrame((byte)1);
						BlackjackGame.arrowRightSprite.setFrame((byte)0);
						cursorSprite.setFrame((byte)1);
					}
				break;
				case 1:
					if(inSoundMenu){
						BlackjackGame.arrowLeftSprite.setFrame((byte)0);
					}else{
						BlackjackGame.arrowLeftSprite.setFrame((byte)1);
					}
					BlackjackGame.arrowRightSprite.setFrame((byte)0);
					cursorSprite.setFrame((byte)0);
					break;
				case 2:
					// Cambiamos el frame del boton
					BlackjackGame.arrowLeftSprite.setFrame((byte)0);
					BlackjackGame.arrowRightSprite.setFrame((byte)0);
					if(soundOn){					
						cursorSprite.setFrame((byte)3);
					}else{
						cursorSprite.setFrame((byte)2);
					}
					break;
				case 3:
					// Cambiamos el frame del boton
					BlackjackGame.arrowLeftSprite.setFrame((byte)0);
					BlackjackGame.arrowRightSprite.setFrame((byte)0);
					cursorSprite.setFrame((byte)5);
					break;
				case 4:
					// Cambiamos el frame del boton
					BlackjackGame.arrowLeftSprite.setFrame((byte)0);
					BlackjackGame.arrowRightSprite.setFrame((byte)0);
					cursorSprite.setFrame((byte)4);
					break;
				case 5:
					// Cambiamos el frame del boton
					BlackjackGame.arrowLeftSprite.setFrame((byte)0);
					BlackjackGame.arrowRightSprite.setFrame((byte)0);
					cursorSprite.setFrame((byte)6);
					break;
				case 6:
					// Cambiamos el frame del boton
					BlackjackGame.arrowLeftSprite.setFrame((byte)0);
					BlackjackGame.arrowRightSprite.setFrame((byte)1);
					cursorSprite.setFrame((byte)7);
					break;
		    }
			//  Pintamos el boton del MENU y las flechas
			this.cursorSprite.drawFrame(g,x,y);
			// Both arrows sit frameHeight/2 + 2 px above the cursor's top, 5 px right of it and 30
			// px left of it.
			BlackjackGame.arrowRightSprite.drawFrame(g,x+cursorSprite.frameWidth+5,y - cursorSprite.frameHeight/2
					-2);
			BlackjackGame.arrowLeftSprite.drawFrame(g,x-30,y - cursorSprite.frameHeight/2
					-2);
		}

		// Pintamos el filtro correspondiente dentro del menu segun cada caso...
		if( state == 5 ){
			aboutSprite.drawFrame(g,0,0);
		}
		//Pintando el menu de ayuda (texto y desplazamiento segun las pulsaciones de las teclas)
		else if(state == 3){
			g.setColor(BlackjackGame.blankColor[0],BlackjackGame.blankColor[1],BlackjackGame.blankColor[2]);
			// The fill covers a fixed 176x208 area, whatever the screen size.
			g.fillRect(0,0,176,208);
			// Pintamos la imagen de fondo
			helpSprite.paint(g);
			g.setColor(BlackjackGame.lightColor[0], BlackjackGame.lightColor[1], BlackjackGame.lightColor[2]);
			int i = 0;
			int logheight = 10;
			g.setFont(font);
			for (; i < helpText.length; ++i){
				logheight += 20;
				if((scrollY + logheight > 40) && (scrollY + logheight < 170))
					g.drawString(helpText[i], 20, scrollY + logheight, Graphics.LEFT | Graphics.TOP);
			}
		}  
		//Pintando el menu de galería (imagen)
		else if(state == 4){
		     g.setColor(BlackjackGame.blankColor[0],BlackjackGame.blankColor[1],BlackjackGame.blankColor[2]);
		     int labelPositionY = 0;	// Posicion Y para situar la etiqueta (0 por defecto)
		     g.setFont(font);
		    // Pages 1-5 use the first gallery sprite, 6-10 the second and 11-15 the third, at
		    // frames 0-4 in order. Page 1 is always shown.
		    switch(galleryPage)
		    {
		      case 1: 
			      	BlackjackGame.maraBigSprite.setFrame((byte)0);
		            BlackjackGame.maraBigSprite.drawFrame(g,0,0);
		            g.drawString("1",4,4, Graphics.LEFT | Graphics.TOP);
		            break;
		      case 2:
			      // Pages 2-5 need savedSlot1 >= page - 1. Otherwise the notice is drawn at (5,
			      // 80) with its label 15 px lower.
			      if(BlackjackGame.savedSlot1 >= 1){
			      	BlackjackGame.maraBigSprite.setFrame((byte)1);
				    BlackjackGame.maraBigSprite.drawFrame(g,0,0);
				    g.drawString("2",4,4,Graphics.LEFT | Graphics.TOP);
			      }else{
			    	noticeSprite.drawFrame(g,5,80);
			    	labelPositionY = 80 + 15;
				 	g.setColor(BlackjackGame.blankColor[0],BlackjackGame.blankColor[1],BlackjackGame.blankColor[2]);
			    	g.drawString("2\u00aa \u56fe\u7247 1 \u6682\u65f6\u65e0\u6cd5\u663e\u793a",25,labelPositionY,Graphics.LEFT | Graphics.TOP);			    		
			      }
		            break;
		      case 3:
				  if(BlackjackGame.savedSlot1 >= 2){
			            BlackjackGame.maraBigSprite.setFrame((byte)2);
			            BlackjackGame.maraBigSprite.drawFrame(g,0,0);
			            g.drawString("3",4,4,Graphics.LEFT | Graphics.TOP);
				  }else{
					    noticeSprite.drawFrame(g,5,80);
					    labelPositionY = 80 + 15;
					    g.setColor(BlackjackGame.blankColor[0],BlackjackGame.blankColor[1],BlackjackGame.blankColor[2]);
				    	g.drawString("3\u00aa \u56fe\u7247 1 \u6682\u65f6\u65e0\u6cd5\u663e\u793a",25,labelPositionY,Graphics.LEFT | Graphics.TOP);
				  }
				  break;
		      case 4:
				  if(BlackjackGame.savedSlot1 >= 3){	            
					  BlackjackGame.maraBigSprite.setFrame((byte)3);
					  BlackjackGame.maraBigSprite.drawFrame(g,0,0);
					  g.drawString("4",4,4,Graphics.LEFT | Graphics.TOP);
				    }else{
				    	noticeSprite.drawFrame(g,5,80);
						labelPositionY = 80 + 15;
				 	  	g.setColor(BlackjackGame.blankColor[0],BlackjackGame.blankColor[1],BlackjackGame.blankColor[2]);
				    	g.drawString("4\u00aa \u56fe\u7247 1 \u6682\u65f6\u65e0\u6cd5\u663e\u793a",25,labelPositionY,Graphics.LEFT | Graphics.TOP);
				    }
		            break;
		      case 5:
					  if(BlackjackGame.savedSlot1 >= 4){
						    BlackjackGame.maraBigSprite.setFrame((byte)4);
						    BlackjackGame.maraBigSprite.drawFrame(g,0,0);
						    g.drawString("5",4,4,Graphics.LEFT | Graphics.TOP);
					  }else{			    
				    	noticeSprite.drawFrame(g,5,80);
						labelPositionY = 80 + 15;
				 	  	g.setColor(BlackjackGame.blankColor[0],BlackjackGame.blankColor[1],BlackjackGame.blankColor[2]);
				    	g.drawString("5\u00aa \u56fe\u7247 1 \u6682\u65f6\u65e0\u6cd5\u663e\u793a",25,labelPositionY,Graphics.LEFT | Graphics.TOP);
				   }
		            break;
		      case 6:
				      // Page 6 needs savedSlot1 to be exactly 6, not just at least 5.
				      if(BlackjackGame.savedSlot1 == 6){
			            BlackjackGame.saraBigSprite.setFrame((byte)0);
			            BlackjackGame.saraBigSprite.drawFrame(g,0,0);
			            g.drawString("1",4,4,Graphics.LEFT | Graphics.TOP);
				      }else{
					    	noticeSprite.drawFrame(g,5,80);
							labelPositionY = 80 + 15;
				          	g.setColor(BlackjackGame.blankColor[0],BlackjackGame.blankColor[1],BlackjackGame.blankColor[2]);
					    	g.drawString("1\u00aa \u56fe\u7247 2 \u6682\u65f6\u65e0\u6cd5\u663e\u793a",25,labelPositionY,Graphics.LEFT | Graphics.TOP);
				      }
		            break;
		      case 7: 
				    // Pages 7-10 need savedSlot2 >= page - 6.
				    if(BlackjackGame.savedSlot2 >= 1){
			            BlackjackGame.saraBigSprite.setFrame((byte)1);
			            BlackjackGame.saraBigSprite.drawFrame(g,0,0);
			            g.drawString("2",4,4,Graphics.LEFT | Graphics.TOP);
				     }else{
				    	noticeSprite.drawFrame(g,5,80);
						labelPositionY = 80 + 15;
			          	g.setColor(BlackjackGame.blankColor[0],BlackjackGame.blankColor[1],BlackjackGame.blankColor[2]);
				    	g.drawString("2\u00aa \u56fe\u7247 2 \u6682\u65f6\u65e0\u6cd5\u663e\u793a",25,labelPositionY,Graphics.LEFT | Graphics.TOP);				     
				     }
				    break;
				    
		      case 8: 
					  if(BlackjackGame.savedSlot2 >= 2){
				            BlackjackGame.saraBigSprite.setFrame((byte)2);
				            BlackjackGame.saraBigSprite.drawFrame(g,0,0);
				            g.drawString("3",4,4,Graphics.LEFT | Graphics.TOP);
					  }else{				    
				    	noticeSprite.drawFrame(g,5,80);
						labelPositionY = 80 + 15;
			          	g.setColor(BlackjackGame.blankColor[0],BlackjackGame.blankColor[1],BlackjackGame.blankColor[2]);
				    	g.drawString("3\u00aa \u56fe\u7247 2 \u6682\u65f6\u65e0\u6cd5\u663e\u793a",25,labelPositionY,Graphics.LEFT | Graphics.TOP);
				    	  }
				    break;
		      case 9:
					  if(BlackjackGame.savedSlot2 >= 3){
				           BlackjackGame.saraBigSprite.setFrame((byte)3);
				           BlackjackGame.saraBigSprite.drawFrame(g,0,0);
				           g.drawString("4",4,4,Graphics.LEFT | Graphics.TOP);
					  }else{				    
				    	noticeSprite.drawFrame(g,5,80);
						labelPositionY = 80 + 15;
			          	g.setColor(BlackjackGame.blankColor[0],BlackjackGame.blankColor[1],BlackjackGame.blankColor[2]);
				    	g.drawString("4\u00aa \u56fe\u7247 2 \u6682\u65f6\u65e0\u6cd5\u663e\u793a",25,labelPositionY,Graphics.LEFT | Graphics.TOP);
					    	  }
		            break;
		      case 10:
					  if(BlackjackGame.savedSlot2 >= 4){
					        BlackjackGame.saraBigSprite.setFrame((byte)4);
					        BlackjackGame.saraBigSprite.drawFrame(g,0,0);
					        g.drawString("5",4,4,Graphics.LEFT | Graphics.TOP);
					  }else{				    
				    	noticeSprite.drawFrame(g,5,80);
						labelPositionY = 80 + 15;
			          	g.setColor(BlackjackGame.blankColor[0],BlackjackGame.blankColor[1],BlackjackGame.blankColor[2]);
				    	g.drawString("5\u00aa \u56fe\u7247 2 \u6682\u65f6\u65e0\u6cd5\u663e\u793a",25,labelPositionY,Graphics.LEFT | Graphics.TOP);
					    	  }
		            break;
		      case 11: 
					  // Page 11 needs both savedSlot1 and savedSlot2 to be exactly 6.
					  if(BlackjackGame.savedSlot2 == 6 && BlackjackGame.savedSlot1 == 6){
				            BlackjackGame.pamBigSprite.setFrame((byte)0);
				            BlackjackGame.pamBigSprite.drawFrame(g,0,0);
				            g.drawString("1",4,4,Graphics.LEFT | Graphics.TOP);
					  }else{				    
				    	noticeSprite.drawFrame(g,5,80);
						labelPositionY = 80 + 15;
			          	g.setColor(BlackjackGame.blankColor[0],BlackjackGame.blankColor[1],BlackjackGame.blankColor[2]);
				    	g.drawString("1\u00aa \u56fe\u7247 3\u6682\u65f6\u65e0\u6cd5\u663e\u793a",25,labelPositionY,Graphics.LEFT | Graphics.TOP);
					    	  }
					  break;
		      case 12: 
					  // Pages 12-15 need savedSlot3 >= page - 11.
					  if(BlackjackGame.savedSlot3 >= 1){
				            BlackjackGame.pamBigSprite.setFrame((byte)1);
				            BlackjackGame.pamBigSprite.drawFrame(g,0,0);
				            g.drawString("2",4,4,Graphics.LEFT | Graphics.TOP);
					  }else{				    
				    	noticeSprite.drawFrame(g,5,80);
						labelPositionY = 80 + 15;
			          	g.setColor(BlackjackGame.blankColor[0],BlackjackGame.blankColor[1],BlackjackGame.blankColor[2]);
				    	g.drawString("2\u00aa \u56fe\u7247 3 \u6682\u65f6\u65e0\u6cd5\u663e\u793a",25,labelPositionY,Graphics.LEFT | Graphics.TOP);
					    	  }
					  break;
		      case 13: 
					  if(BlackjackGame.savedSlot3 >= 2){
				            BlackjackGame.pamBigSprite.setFrame((byte)2);
				            BlackjackGame.pamBigSprite.drawFrame(g,0,0);
				            g.drawString("3",4,4,Graphics.LEFT | Graphics.TOP);
					  }else{				    
				    	noticeSprite.drawFrame(g,5,80);
						labelPositionY = 80 + 15;
			          	g.setColor(BlackjackGame.blankColor[0],BlackjackGame.blankColor[1],BlackjackGame.blankColor[2]);
				    	g.drawString("3\u00aa \u56fe\u7247 3 \u6682\u65f6\u65e0\u6cd5\u663e\u793a",25,labelPositionY,Graphics.LEFT | Graphics.TOP);
					  }
					  break;
		      case 14: 
					  if(BlackjackGame.savedSlot3 >= 3){
					      BlackjackGame.pamBigSprite.setFrame((byte)3);
					      BlackjackGame.pamBigSprite.drawFrame(g,0,0);
					      g.drawString("4",4,4,Graphics.LEFT | Graphics.TOP);
					  }else{				    
				    	noticeSprite.drawFrame(g,5,80);
						labelPositionY = 80 + 15;
			          	g.setColor(BlackjackGame.blankColor[0],BlackjackGame.blankColor[1],BlackjackGame.blankColor[2]);
				    	g.drawString("4\u00aa \u56fe\u7247 3 \u6682\u65f6\u65e0\u6cd5\u663e\u793a",25,labelPositionY,Graphics.LEFT | Graphics.TOP);
					  }
		            break;
		      case 15: 
					  if(BlackjackGame.savedSlot3 >= 4){
					        BlackjackGame.pamBigSprite.setFrame((byte)4);
					        BlackjackGame.pamBigSprite.drawFrame(g,0,0);
					        g.drawString("5",4,4,Graphics.LEFT | Graphics.TOP);
					  }else{				    
				    	noticeSprite.drawFrame(g,5,80);
						labelPositionY = 80 + 15;
			          	g.setColor(BlackjackGame.blankColor[0],BlackjackGame.blankColor[1],BlackjackGame.blankColor[2]);
				    	g.drawString("5\u00aa \u56fe\u7247 3 \u6682\u65f6\u65e0\u6cd5\u663e\u793a",25,labelPositionY,Graphics.LEFT | Graphics.TOP);
					  }
		            break;
		    }
		}
	}// Fin del método paint
}
