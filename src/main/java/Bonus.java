/*
 * A sprite at a fixed position that checks each Pacman move event against its own center and, on
 * first contact, marks itself eaten and sends an EatEvent to every registered EatListener.
 * setEat(false) rearms it.
 */
import java.util.Enumeration;
import java.util.Vector;

public class Bonus extends Sprite implements Eatable, MoveListener {
	private Vector eatListenerVector=new Vector();
	protected int value;
	protected boolean eat=false;
	/**********
		constructeur
	**********/	
	public Bonus(String name,GameScreen parent,int x,int y){
		super(name,parent);
		this.x=x;
		this.y=y;
	}
	/**********
		accesseurs
	**********/
	public int getValue(){
		return value;
	}
	/**********
		implementations de interface Eatable
	**********/	
	public void addEatListener(EatListener l){ eatListenerVector.addElement(l);}
	public void removeEatListener(EatListener l){ eatListenerVector.removeElement(l);}
	public void dispatchEatEvent(){
		EatEvent e=new EatEvent(this);
		
		for(Enumeration enumeration=eatListenerVector.elements();enumeration.hasMoreElements();)
			((EatListener)enumeration.nextElement()).eat(e);
	}	
	/**********
		implementation de interface MoveListener
	**********/	
	public void move(MoveEvent e){
		if (!eat){
			Pacman target=(Pacman)e.getSource();
			// Both axis gaps must be under 6 pixels; e.g. centers 5 and 0 apart hit, 6 and 0 miss.
			if (Math.abs(xCenter-target.xCenter)<6 &&	Math.abs(yCenter-target.yCenter)<6){
				// Set before dispatching so the event fires once until setEat(false).
				eat=true;
				dispatchEatEvent();
			}
		}
	}
	public boolean isGom(){
		return true;
	}
	public void setEat(boolean eat){
		this.eat=eat;
	}	
}
