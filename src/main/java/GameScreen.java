import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Uses two buffers: backgroundWithGom is the maze with the pellets still left, and offScreen is
 * the frame shown. Sprites are erased by copying back from backgroundWithGom.
 */
public class GameScreen extends Canvas implements MoveListener, Runnable,EatListener,TreasureListener,MenuListener{
	public Image offScreen;
	private Graphics offScreenGC;
	private Image background;
	private Image backgroundWithGom;
	private Graphics backgroundWithGomGC;
	private Vector moveVector=new Vector();
	private volatile Thread thread;
	/**
	 * This is a sleep time in milliseconds, not a rate: 40 ms gives 25 repaints per second.
	 */
	private int flipRate=40;	// 25 images/sec
	private int height=499;
	private int width=434;
	private Score scr;
	private Live lv;
	// compteur pour afficharge de fps
	private long time;
	private long deltaTime;
	private int fps;
	public boolean isApplet;
	public PacApplet applet;
	

	
	/**********
		constructeur
	**********/	
	public GameScreen(boolean isApplet,PacApplet applet){
		this.isApplet=isApplet;
		if (isApplet) this.applet=applet;
		scr=new Score("score",this);
		lv=new Live("live",this);
		time=System.currentTimeMillis();
	}
	/**********
		accesseurs
	**********/	
	public int getFlipRate(){
		return flipRate;
	}
	public void setFlipRate(int rate){
		// Converts images per second into milliseconds, so 25 gives 40. A rate of 0 throws
		// ArithmeticException.
		flipRate=1000/rate;
	}
	/**
	 * Times 500 background draws to pick a rate. offScreenGC must already exist, so doOffScreen
	 * has to run first.
	 */
	public void calculFlipRate(){
		long date=System.currentTimeMillis();
		for(int i=0;i<500;i++)
			offScreenGC.drawImage(background,0,0,this);
		// At least 1 ms so the divisions below never divide by zero.
		long elapsed=Math.max(1,System.currentTimeMillis()-date);
		System.out.println("test realise en "+elapsed+" ms");
		int rate;
		// For example, 3000 ms gives 120000/3000 = 40, which is above 30 and drops to 25; 6000 ms
		// gives 20. Values from 26 to 30 are kept.
		if (isApplet)
			rate=90000/(int)elapsed;
		else
			rate=120000/(int)elapsed;
		if (rate>30)
			rate=25;
		System.out.println("flipRate = "+rate);
		setFlipRate(rate);
	}
	/**********
		implementations de interface MenuListener
	**********/
	public void menu(MenuEvent e){
		Menu m=(Menu)e.getSource();
		if (m.inMenu)	{
			offScreenGC.drawImage(m.back.image,0,0,this);
			// The cursor and check mark step 40 pixels per menu entry, starting at y 180.
			offScreenGC.drawImage(m.cursor.image,4,180+m.cursorState*40,this);
			offScreenGC.drawImage(m.check.image,128,180+m.difficulty*40,this);
			flip();
		}else
			offScreenGC.drawImage(backgroundWithGom,0,0,this);
	}
	public void blit(Image image,int x,int y){
		// image est l'image a dessiner
		// x et y sont les coordonnées de destination dans le ecran
		offScreenGC.drawImage(image,x,y,this);
	}
	public void blit(Image image,int x,int y,int ox,int oy,int w,int h){
		// image est l'image a dessiner
		// ox et oy position dans l'image source
		// x et y sont les coordonnées de destination dans le ecran
		// w et h la surface de clip)
		offScreenGC.drawImage(image,x,y,x+w,y+h,ox,oy,ox+w,oy+h,this);
	}
	public void flipStart(){
		// Only one refresh thread runs; a second call while it runs does nothing.
		if (thread==null){
			thread=new Thread(this);
			thread.start();
		}
	}
	/**
	 * With thread null the loop condition in run fails, so the thread ends after its current
	 * sleep.
	 */
	public void flipStop(){
		// le thread de rafraichissement s'arrete de lui meme
		thread=null;
	}
	// affiche les fps et le compteur de fps
	public void displayFrameRate(){
		long currentMillis=System.currentTimeMillis();
		deltaTime+=(currentMillis-time);
		time=currentMillis;
		// mesure
		fps++;
		// Frames are counted over about 2 seconds, hence fps/2.
		if (deltaTime>2000){	// 2000 ms
			System.out.println((fps/2)+" fps");
			deltaTime=0;
			fps=0;
		}
	
	}
	public void flip(){
		displayFrameRate();
		repaint();
	}
	public void run(){
		while (thread==Thread.currentThread()){
			repaint();
			try{
				Thread.sleep(flipRate);
			}catch(InterruptedException e){}
		}			
	}
	/**
	 * The order matters: the size must come from the labyrinth before doOffScreen makes buffers of
	 * that size, and drawGom draws into those buffers.
	 */
	public void setBackground(Labyrinth l){
		height=l.getHeight();
		width=l.getWidth();
		background=l.getImage();	// lecture de l'image defini	dan Labyrinth
		setSize(new Dimension(width,height));
		doOffScreen();
		drawGom(l);
	}
	public void drawGom(Labyrinth l){
		backgroundWithGomGC.drawImage(background,0,0,this);	// draw background dan backgroundWithGom
		Enumeration enumeration;
		for(enumeration=l.getGomVector().elements();enumeration.hasMoreElements();){
			Gom g=(Gom)enumeration.nextElement();
			backgroundWithGomGC.drawImage(g.getImage(),g.x,g.y,this);
		}
		for(enumeration=l.getSuperGomVector().elements();enumeration.hasMoreElements();){
			SuperGom g=(SuperGom)enumeration.nextElement();
			backgroundWithGomGC.drawImage(g.getImage(),g.x,g.y,this);		
		}
		offScreenGC.drawImage(backgroundWithGom,0,0,this);
	}
	/**
	 * Redraws every pellet, marks each one uneaten and returns how many there are.
	 */
	public int reDrawGom(Labyrinth l){
		int compteur=0;
		Enumeration enumeration;
		for(enumeration=l.getGomVector().elements();enumeration.hasMoreElements();){
			compteur++;
			Gom g=(Gom)enumeration.nextElement();
			backgroundWithGomGC.drawImage(g.getImage(),g.x,g.y,this);
			g.setEat(false);
		}
		for(enumeration=l.getSuperGomVector().elements();enumeration.hasMoreElements();){
			compteur++;
			SuperGom g=(SuperGom)enumeration.nextElement();
			backgroundWithGomGC.drawImage(g.getImage(),g.x,g.y,this);
			g.setEat(false);
			g.reset();
		}
		offScreenGC.drawImage(backgroundWithGom,0,0,this);
		return compteur;
	}
	public void doOffScreen(){
		offScreen=createImage(width,height);	
		offScreenGC=offScreen.getGraphics();
		backgroundWithGom=createImage(width,height);
		backgroundWithGomGC=backgroundWithGom.getGraphics();
	}
	/*************************
	* overwrite of update
	* in this method, we didn't clear the screen
	*************************/
	public void update(Graphics g)
	{
		// The canvas is not cleared because offScreen is drawn over the whole area each time.
		paint(g);
	}
	/*************************
		overwrite of paint
		this method paint all sprite
	*************************/
	public void paint(Graphics g)
	{
		Enumeration enumeration;
		// Sprites queued by move are drawn now. The queue is emptied after the frame, so each
		// queued move is drawn once.
		for(enumeration=moveVector.elements();enumeration.hasMoreElements();){
			Personnage p=(Personnage)enumeration.nextElement();
			// The source column is state*spriteWidth, the animation frame; the source row is line.
			blit(p.image,p.x,p.y,p.state*p.spriteWidth,p.line,p.spriteWidth,p.spriteHeight);
		}
		g.drawImage(offScreen,0,0,this);		// show OffScreen
		moveVector.removeAllElements();
	}
	public Dimension getPreferredSize(){
		return getMinimumSize();
	}
	public Dimension getMinimumSize(){
		return new Dimension(width,height);	
	}
	/**********
		implementation de interface MoveListener
	**********/	
	 public void move(MoveEvent e){
	 	// traitement du draw d'un Personnage
	 	Personnage p=(Personnage)e.getSource();

		// cache le dernier trajet
		// et efface l'ancienne position de picto
		int lx=p.x-p.dx;
		// Assumes dx and dy hold exactly the last step, as the go methods and teleportation set
		// them.
		int ly=p.y-p.dy;
		blit(backgroundWithGom,lx,ly,lx,ly,p.spriteWidth,p.spriteHeight);
		// ajoute la nouvelle position de picto
		moveVector.addElement(p);
	}
	/**********
		implementation de interface EatListener
	**********/	
	public void eat(EatEvent e){
	
		// Object gom est un SuperGom ou un Gom;
		Bonus gom=(Bonus)e.getSource();
		int x=gom.getX();
		int y=gom.getY();
		int w=gom.getSpriteWidth();
		int h=gom.getSpriteHeight();
		// recup de background et re-draw
		backgroundWithGomGC.drawImage(background,x,y,x+w,y+h,x,y,x+w,y+h,this);
		// efface le gom dan offScreen
		blit(background,x,y,x,y,w,h);
	}
	public void refreshScore(int score){
		Image digitImage=scr.getImage();
		int spWidth=scr.getSpriteWidth();
		int spHeight=scr.getSpriteHeight();
		int line=0;
		// Draws five digits at x 177, 193, 209, 225 and 241, with the divisor going from 10000
		// down to 1. For example, 1234 draws 0 1 2 3 4. A quotient above 9 matches no case, so
		// line keeps the previous digit.
		for(int i=177,divisor=10000;i<257;i+=16, divisor/=10){
			switch(score/divisor){
				case 0: line=Score.ZERO;break;
				case 1: line=Score.UN;break;	
				case 2: line=Score.DEUX;break;	
				case 3: line=Score.TROIS;break;	
				case 4: line=Score.QUATRE;break;	
				case 5: line=Score.CINQ;break;	
				case 6: line=Score.SIX;break;	
				case 7: line=Score.SEPT;break;	
				case 8: line=Score.HUIT;break;	
				case 9: line=Score.NEUF;break;	
			}
			score=score%divisor;
			blit(background,i,1,i,1,spWidth,spHeight);
			blit(digitImage,i,1,0,line,spWidth,spHeight);
		}
	}
	public void refreshLive(int nb){
		// Clears the 48x16 lives area, room for three 16 pixel icons. Icons are drawn right to
		// left from x 414; a fourth one would fall left of the cleared area.
		blit(background,382,1,382,1,48,16);
		for(int i=1;i<=nb;i++){
			blit(lv.getImage(),430-i*16,1,0,0,lv.getSpriteWidth(),lv.getSpriteHeight());
		}
	}
	/**********
		implementation de interface TreasureListener
	**********/	
	public void treasure(TreasureEvent e){
		Treasure t=(Treasure)e.getSource();
		int x=t.getX();
		int y=t.getY();
		int w=t.getSpriteWidth();
		int h=t.getSpriteHeight();
		// Gere le clignottement du treasure
		// visible, je dessine le treasure
		if ( t.visible){
			backgroundWithGomGC.drawImage(t.getImage(),x,y,x+w,y+h,0,t.bonus,w,t.bonus+h,this);
			blit(t.getImage(),x,y,0,t.bonus,w,h);
		}
		else {
			// false alors, j'efface le treasure
			blit(background,x,y,x,y,w,h);
			backgroundWithGomGC.drawImage(background,x,y,x+w,y+h,x,y,x+w,y+h,this);	
		}		
	}
}
