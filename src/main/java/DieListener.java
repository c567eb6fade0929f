/**
 * Callback that receives a DieEvent through die.
 */
public interface DieListener {
	public void die(DieEvent e);
}
