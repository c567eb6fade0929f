/*
 * Listener callback invoked with an EatEvent when something is eaten.
 */
import java.util.EventListener;

public interface EatListener extends EventListener{
	public void eat(EatEvent e);
}
