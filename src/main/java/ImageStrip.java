import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * One image holds the frames in a grid, numbered left to right and then top to bottom. A frame is
 * drawn by clipping to one cell and shifting the whole image.
 */
public final class ImageStrip {
	
	private byte frame;     	// Ultimo frame visualizado
	private boolean visible;	// Indicamos si se ve o no el objeto
	private int x;				// Posicion horizontal en el canvas
	private int y;				// Posicion vertical en el canvas
	public int frameWidth;
	public int frameHeight;
	private int frameCount;		// Número de frames
	private Image image;
	
	private int columns;


	/**
	 * Constructor para crear la imagen del ImageStrip
	 * @param loadImage Imagen utilizada para crear el ImageStrip
	 * @param frameCounter Numero total de frames, tanto en columnas y filas
	 * @param frameCols Número de frames en horizontal
	 */
	public ImageStrip(Image loadImage, int frameCounter, int frameCols) {   
		image = loadImage;
		frameCount = frameCounter;
		columns = frameCols;
		x = 0;   
		y = 0;
		// Rows are rounded up, so 8 frames in 3 columns give 3 rows. frameCols must be greater
		// than 0.
		int frameRows = frameCount / frameCols;
		if(frameCount % frameCols > 0 ){
			frameRows++;
		}
		// With no image the frame size is 0, and paint and drawFrame draw nothing.
		if(image != null){
		    frameWidth = image.getWidth() / frameCols;
		    frameHeight = image.getHeight() / frameRows;
		}else{
			// Objetos que no tienen imagen correspondiente
			frameWidth = 0;
			frameHeight = 0;			
		}

		visible = true;
		frame = 0; 
	}


	// -------------------  GETTERS Y SETTERS --------------------
	/**
	 * Cambia el cuadro por el especificado en esta clase
	 * @param newFrame El nuevo cuadro
	 */
	public final void setFrame(byte newFrame) {
		// An out-of-range frame is ignored and the previous frame stays.
		if( newFrame >= 0 && newFrame < this.frameCount ){
			this.frame = newFrame;
		}
	}
	

	// ------------------- METODOS PUBLICOS/PROTECTED --------------------
	/**
	 *  Pintamos el grafico del ImageStrip. Utiliza las variables de posición para pintar
	 * @param g Canvas
	 */
	public final void paint( Graphics g ) {
		if(visible && image != null){
			drawFrame(g,x,y);
		
		}
	}
	
	/**
	 *  Pinta un frame en una posición determinada
	 * @param g
	 * @param bX
	 * @param bY
	 */
	public final void drawFrame(Graphics g,int bX, int bY){
		if(visible && image != null){
			// Guarda el contexto de la pantalla actual en variables temporales
			int cTX = g.getClipX();
			int cTY = g.getClipY(); 
			int cTW = g.getClipWidth(); 
			int cTH = g.getClipHeight();
			
			// Antes de pintar, cortamos a la medida del gráfico
			intersectClip(g,bX,bY, frameWidth, frameHeight);
			// Define las variables que almacenarán la posicion del frame actual
			int frameOffset, column, line;
			// Cálculo del offset dónde empezar a pintar
			line = frame / columns ;
			column = frame % columns;
			frameOffset = column * frameWidth;
		
			// Restamos el offset del frame en cuestión a la imagen para pintarla en la ventana visible
			g.drawImage(image, bX - frameOffset,bY - line*frameHeight, Graphics.TOP | Graphics.LEFT );
			 
			// Recupera el contexto de pantalla que teníamos al principio
			g.setClip(cTX,cTY,cTW,cTH );
		
		}
	}


	/**
	 * Intersects the current clip with the rectangle specified by the given coordinates. 
	 * Rendering operations have no effect outside of the clipping area.
	 * @param g
	 * @param x The x coordinate of the rectangle.
	 * @param y The y coordinate of the rectangle.
	 * @param width The width of the rectangle.
	 * @param height The height of the rectangle
	 */

	private static void intersectClip(Graphics g,int x, int y, int width, int height)
	{
	    // First of all, gets the current clip.
	    int cX  = g.getClipX();
	    int cY  = g.getClipY();
	    int cW  = g.getClipWidth();
	    int cH = g.getClipHeight();
	   
	    /*
	     * Chooses the maximal starting point, as well as the minimal ending
	     * point.
	     */
	    long r1X1 = cX;
	    long r1Y1 = cY;
	    long r1X2 = r1X1 + cW;
	    long r1Y2 = r1Y1 + cH;
	   
	    // long keeps x + width and the clip edges from overflowing int.
	    long r2X1 = x;
	    long r2Y1 = y;
	    long r2X2 = r2X1 + width;
	    long r2Y2 = r2Y1 + height;
	   
	    if(r1X1 < r2X1) {
	        r1X1 = r2X1;
	    }
	   
	    if(r1Y1 < r2Y1) {
	        r1Y1 = r2Y1;
	    }
	   
	    if(r1X2 > r2X2) {
	        r1X2 = r2X2;
	    }
	   
	    if(r1Y2 > r2Y2) {
	        r1Y2 = r2Y2;
	    }
	   
	    /*
	     * Computes the real height and width, clamped to the int range.
	     */
	    r1X2 -= r1X1;
	    r1Y2 -= r1Y1;
	   
	    if(r1X2 < -0x80000000L) {
	        r1X2 = -0x80000000L;
	    }
	   
	    if(r1Y2 < -0x80000000L) {
	        r1Y2 = -0x80000000L;
	    }
	    // Disjoint rectangles leave a zero or negative width or height here; only the lower bound
	    // was clamped.
	    g.setClip((int)r1X1, (int)r1Y1, (int)r1X2, (int)r1Y2);
	}
}
