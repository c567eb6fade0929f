/*
 * Steers a maze enemy once per tick through refreshPosition. It probes the labyrinth 3 pixels away
 * on each axis to learn which ways are open, compares its position with a target copied from
 * Pacman move events, and at intersections turns toward that target, otherwise keeping its
 * heading. SuperpacListener events switch frightened modes, which change the sprite row and
 * disable chasing. When Pacman touches it while frightened, it becomes eaten, dispatches an
 * EatEvent, and steers back to its start until it re-enters the castle. Each go method moves one
 * step, picks a sprite row, checks for hole and castle pixels, and fires a move event.
 */
import java.util.Enumeration;
import java.util.Vector;

public class Ghost extends Personnage implements Eatable, SuperpacListener, MoveListener{
	private Vector eatListenerVector=new  Vector();
	private boolean terror=false;
	private boolean endTerror=false;
	public boolean eat=false;
	public boolean teleportation=false;
	private int teleportationState;
	/**
	 * True while the last step landed on a castle pixel; castle pixels are passable only then or
	 * while eaten.
	 */
	private boolean inCastle=true;
	private int targetX;
	private int targetY;
	/**
	 * Chase range in pixels: the target counts only when both axis distances are below it, so 0
	 * during terror disables chasing and 500 applies while eaten.
	 */
	private int view;
	// move state
	private boolean up=true;
	private boolean down=false;
	private boolean left=false;
	private boolean right=false;
	// position state
	private boolean canUp=false;
	private boolean canDown=false;
	private boolean canLeft=false;
	private boolean canRight=false;
	// target state
	private boolean targetUp=false;
	private boolean targetDown=false;
	private boolean targetLeft=false;
	private boolean targetRight=false;
	// intersection state
	private boolean inter=false;
	/**
	 * Pick which axis is tried first at an intersection; both are false when the target is out of
	 * view.
	 */
	private boolean vertFirst=false;
	private boolean horiFirst=false;
	private static final int VIEW=128;
	// line dan les sprite map
	private static final int LEFT=0;
	private static final int RIGHT=32;
	private static final int UP=64;
	private static final int DOWN=96;
	private static final int TERRORLEFT=128;
	private static final int TERRORRIGHT=160;
	private static final int TERRORUP=192;
	private static final int TERRORDOWN=224;
	private static final int ENDLEFT=256;
	private static final int ENDRIGHT=288;
	private static final int ENDUP=320;
	private static final int ENDDOWN=352;
	private static final int EYELEFT=384;
	private static final int EYERIGHT=416;
	private static final int EYEUP=448;
	private static final int EYEDOWN=480;
	private static final int TELEPORTATION=512;
	private static final int DETELEPORTATION=512;

	/**********
		constructeur
	**********/	
	public Ghost(String name,GameScreen parent){
		super(name,parent);
		spriteWidth=32;
		spriteHeight=32;
		speed=2;
		nbState=6;
		stateTime=0;
		view=VIEW;
		// Les speed seron calcule en faction des difficult
	}
	/**********
		methode de remise a zero
	**********/	
	public void goStart(){
		// Resets every mode and direction flag so the ghost restarts inside the castle heading up.
		super.goStart();
		nbState=6;		
		stateTime=0;
		view=VIEW;
		terror=false;
		endTerror=false;
		eat=false;
		teleportation=false;
		teleportationState=0;
		inCastle=true;
		up=true;
		down=false;
		left=false;
		right=false;
		// position state
		canUp=false;
		canDown=false;
		canLeft=false;
		canRight=false;
		// target state
		targetUp=false;
		targetDown=false;
		targetLeft=false;
		targetRight=false;
		// intersection state
		inter=false;
		vertFirst=false;
		horiFirst=false;
	}
	/**********
		methode calcul de difficult
	**********/	
	public void setDifficult(int speed){
		// speed is the pixel step each go method takes per tick.
		this.speed=speed;
	}
	/**********
		accesseurs
	**********/	
	public int getValue(){
		// Fixed score for eating a ghost.
		return 500;
	}
	/**********
		implementations de interface Eatable
	**********/	
	public void addEatListener(EatListener l){eatListenerVector.addElement(l);}
	public void removeEatListener(EatListener l){eatListenerVector.removeElement(l);}			
	public void dispatchEatEvent(){
		EatEvent e=new EatEvent(this);
		for(Enumeration enumeration=eatListenerVector.elements();enumeration.hasMoreElements();)
			((EatListener)enumeration.nextElement()).eat(e);
	}
	/**********
		implementation de interface SuperpacListener
	**********/
	public void superpac(SuperpacEvent e){
		// Reads the static SuperGom flags: superPower sets terror and a zero view, endSuperPower
		// also sets endTerror for the END rows, and no power restores all three.
		if (SuperGom.superPower) {
			terror=true;
			view=0;
			if (SuperGom.endSuperPower) {
				if (terror){
					endTerror=true;
				}
				else{
					terror=false;
					endTerror=false;
					view=VIEW;
				}
			}
			else endTerror=false;
		}
		else{
			terror=false;
			endTerror=false;
			view=VIEW;
		}
	}
	/**********
		override refresh position
	**********/
	public void refreshPosition(){	// Ghost
		super.refreshPosition();
		// Teleport runs as a counter advanced once per tick: state 0 snaps to an edge at y 226,
		// state 24 jumps to the opposite edge, state 48 exits moving inward; e.g. entering at x
		// 150 snaps to x 0, jumps to x 401, and leaves at x 398 heading left.
		if (teleportation){
			stateTime=3;
			switch(teleportationState){
				case 0:
					state=0;
					if (x<200){	dx=-x; x=0;}
					else {dx=401-x;x=401;}
					dy=226-y;
					y=226;
					setCenter();
					line=TELEPORTATION;
					teleportationState++;
					break;
				case 24:
					if (x<200){dx=401-x; x=401;}
					else {dx=-x;x=0;}
					setCenter();
					line=TELEPORTATION; 
					teleportationState++;
					break;					
				case 48:
					stateTime=0;
					if (x<200){line=RIGHT;x=3;dx=3;}
					else {line=LEFT;x=398;dx=-3;}
					setCenter();
					teleportation=false;
					teleportationState=0;
					break;
				// Counts the waiting ticks between the three steps.
				default: teleportationState++;
			}	
			dispatchMoveEvent();
			nextState();			
			// Returns early so no probing or steering happens during teleport.
			return;
		}
		// determ position state
		// dan l'axe down
		if (level.getPixel(x,y+3)!=Labyrinth.NOTHING){
			if  (level.getPixel(x,y+3)==Labyrinth.CASTLE){
				if (inCastle){	canDown=true;	if (!down && !up) inter=true;}
				else	if (eat) {	canDown=true;	if (!down && !up) inter=true;}
					else canDown=false;
			}
			else 	{ canDown=true; if (!down && !up) inter=true;}
		}	
		else 	{ canDown=false;}
		// dan l'axe up
		if (level.getPixel(x,y-3)!=Labyrinth.NOTHING){
			if  (level.getPixel(x,y-3)==Labyrinth.CASTLE){
				if (inCastle) { canUp=true; if (!down && !up) inter=true; }
				else 	if (eat) {	canUp=true; if (!down && !up) inter=true; }
					else { canUp=false; } 
			}
			else 	{ canUp=true; if (!up && !down) inter=true; }
		}
		else 	{ canUp=false; }
		// dan l'axe right
		if (level.getPixel(x+3,y)!=Labyrinth.NOTHING){
			if  (level.getPixel(x+3,y)==Labyrinth.CASTLE){
				if (inCastle)	{ canRight=true; if (!right && !left) inter=true; }
				else 	if (eat)	{ canRight=true; if (!right && !left) inter=true; }
					else { canRight=false; } 
			}
			else 	{ canRight=true; if (!right && !left) inter=true; }
		}
		else 	{ canRight=false; }
		// dan l'axe left
		if (level.getPixel(x-3,y)!=Labyrinth.NOTHING){
			if  (level.getPixel(x-3,y)==Labyrinth.CASTLE){
				if (inCastle)	{ 	canLeft=true; if (!right && !left) inter=true; }
				else 	if (eat) { 	canLeft=true; if (!right && !left) inter=true; }
					else { canLeft=false; }
			}
			else 	{ canLeft=true; if (!left && !right) inter=true; }
		}
		else 	{ canLeft=false; }
		// determ target state
		int tx=x-targetX;
		int ty=y-targetY;
		if ( Math.abs(tx)<view && Math.abs(ty)<view){
			if (tx>0) targetLeft=true; else targetLeft=false;
			if (tx<0) targetRight=true; else targetRight=false;
			if (ty>0) targetUp=true; else targetUp=false;
			if (ty<0) targetDown=true; else targetDown=false;
			if (Math.abs(tx)<Math.abs(ty)) { vertFirst=true; horiFirst=false; }
			else { vertFirst=false; horiFirst=true; }
		}
		else{
			targetLeft=false;
			targetRight=false;
			targetUp=false;
			targetDown=false;
			vertFirst=false;
			horiFirst=false;
		}
		// determ the better move direction
		if (inter){
			// An eaten ghost that reached the castle recovers and gets its normal chase range
			// back.
			if ( eat) {
				if (inCastle) {
					eat=false;
					view=VIEW;				
				}
			}
			// Cleared before deciding so the flag does not carry into the next tick.
			inter=false;	// pour ressort sans fair de condition
			// Toward the target, dominant axis first; the opposite-heading checks forbid
			// reversing.
			if ( vertFirst)	{
				if ( targetUp && canUp && !down) { goUp(); return;	}
				if ( targetDown && canDown && !up) { goDown(); return;	}
				if ( targetLeft && canLeft && !right) { goLeft(); return;	}
				if ( targetRight && canRight && !left) { goRight(); return;	}
			}
			if (horiFirst) {
				if ( targetLeft && canLeft && !right) { goLeft(); return;	}
				if ( targetRight && canRight && !left) { goRight(); return;	}
				if ( targetUp && canUp && !down) { goUp(); return;	}
				if ( targetDown && canDown && !up) { goDown(); return;	}		
			}	
			// Otherwise, about half the time, keep the current heading if it is open.
			if (Math.random()>0.5){
				if (up && canUp) { goUp(); return; }
				if (down && canDown) { goDown(); return; }
				if (left && canLeft) { goLeft(); return; }
				if (right && canRight) { goRight(); return; }
			}
			// Else turn onto the perpendicular axis, choosing randomly when both sides are open.
			if (!up && !down){
				if (canUp && canDown){
					if (Math.random()>0.5) {goUp(); return;}
					else{ goDown(); return;}
				}
				if (canUp) {goUp(); return;}
				if (canDown) {goDown(); return;}
			}
			else{
				if (canLeft && canRight){
					if (Math.random()>0.5) {goLeft(); return;}
					else{ goRight(); return;}
				}
				if (canLeft) {goLeft(); return;}
				if (canRight) {goRight(); return;}			
			}
		}
		// if you can't change your direction, go first direction
		if (up) 
		{
			// Not at an intersection or nothing chosen: keep the heading, reversing when blocked.
			if (canUp)	{ goUp(); return;	}
			else 	{ goDown(); return; 	}
		}
		if (down) 
		{
			if (canDown)	{ goDown(); return;	}
			else 	{ goUp(); return; 	}
		}	
		if (left) 
		{
			if (canLeft) { goLeft(); return; }
			else 	{ goRight(); return; 	}
		}	
		if (right )
		{
			if (canRight) { goRight(); return; }	
			else 	{ goLeft(); return; 	}	
		}
		// te GO NOWHERE, bugg!
		dispatchMoveEvent();		
		// Reached only when no heading flag is set; the ghost stays put but still fires a move
		// event.
		nextState();
	}
	/**********
		methode de mouvement
	**********/
	public void goUp(){
		// Each go method steps speed pixels, sets a single heading flag, and picks the row by
		// priority eaten, end of terror, terror, normal.
		dx=0;
		dy=-speed;
		y+=dy;
		yCenter+=dy;
		up=true;
		down=false;
		left=false;
		right=false;
		if (eat) line=EYEUP;
		else
		if ( endTerror) line=ENDUP;
		else
		if ( terror) line=TERRORUP; 
		else line=UP;
		// A HOLE pixel starts teleport on the next refreshPosition; inCastle follows the pixel now
		// occupied.
		if (level.getPixel(x,y)==Labyrinth.HOLE) teleportation=true;					
		if (level.getPixel(x,y)==Labyrinth.CASTLE) inCastle=true;					
		else inCastle=false;
		dispatchMoveEvent();
		nextState();
	}

	public void goDown(){
		dx=0;
		dy=speed;
		y+=dy;
		yCenter+=dy;
		up=false;
		down=true;
		left=false;
		right=false;
		if (eat) line=EYEDOWN;
		else
		if ( endTerror) line=ENDDOWN;
		else
		if ( terror) line=TERRORDOWN; 
		else line=DOWN;							
		if (level.getPixel(x,y)==Labyrinth.HOLE) teleportation=true;					
		if (level.getPixel(x,y)==Labyrinth.CASTLE) inCastle=true;					
		else inCastle=false;
		dispatchMoveEvent();		
		nextState();
	}

	public void goLeft(){
		dx=-speed;
		dy=0;
		x+=dx;
		xCenter+=dx;
		up=false;
		down=false;
		left=true;
		right=false;
		if (eat) line=EYELEFT;
		else
		if ( endTerror) line=ENDLEFT;
		else
		if ( terror) line=TERRORLEFT; 
		else line=LEFT;					
		if (level.getPixel(x,y)==Labyrinth.HOLE) teleportation=true;					
		if (level.getPixel(x,y)==Labyrinth.CASTLE) inCastle=true;					
		else inCastle=false;
		dispatchMoveEvent();		
		nextState();
	}

	public void goRight(){
		dx=speed;
		dy=0;
		x+=dx;
		xCenter+=dx;
		up=false;
		down=false;
		left=false;
		right=true;
		if (eat) line=EYERIGHT;
		else
		if ( endTerror) line=ENDRIGHT;
		else
		if ( terror) line=TERRORRIGHT; 
		else line=RIGHT;
		if (level.getPixel(x,y)==Labyrinth.HOLE) teleportation=true;
		if (level.getPixel(x,y)==Labyrinth.CASTLE) inCastle=true;					
		else inCastle=false;							
		dispatchMoveEvent();
		nextState();
	}
	/**********
		implementation de interface MoveListener
	**********/	
	public void move(MoveEvent e){
		//	target est un pacman
		Sprite target=(Pacman)e.getSource();
		// While not eaten the target tracks Pacman; a frightened ghost whose center is within 24
		// pixels on both axes is eaten, e.g. 20 and 10 apart hits, 24 apart misses.
		if (!eat)
		{
			targetX=target.x;
			targetY=target.y;
			if ( Math.abs(xCenter-target.xCenter)<24 && Math.abs(yCenter-target.yCenter)<24  && terror)
			{
				eat=true;
				dispatchEatEvent();
				return;
			}
		}
		else
		{
			// Eaten ghosts steer back to their start point with a 500-pixel view.
			targetX=xStart;
			targetY=yStart;
			view=500;
		}
	}
	public boolean isGom(){
		return false;
	}
	public void setEat(boolean eat){
		this.eat=eat;
	}	
}
