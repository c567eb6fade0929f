/**
 * Common contract for eaten things: score value, eat listeners, pellet flag, eaten flag.
 */
public interface Eatable {

	public int getValue();
	public void addEatListener(EatListener l);
	public void removeEatListener(EatListener l);
	public void dispatchEatEvent();		
	public boolean isGom();
	public void setEat(boolean eat);
	
}
