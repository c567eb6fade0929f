/**
 * Registration and dispatch contract for objects that send DieEvents to DieListeners.
 */
public interface Dieable {
	public void addDieListener(DieListener l);
	public void removeDieListener(DieListener l);
	public void dispatchDieEvent();		
}
