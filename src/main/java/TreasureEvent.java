import java.util.EventObject;

/**
 * Carries the Treasure that dispatched it as its source.
 */
public class TreasureEvent extends EventObject {

	/**
	 * Constructeur de la classe TreasureEvent
	 * @param source Source du bonus (objet)
	 */
	public TreasureEvent(Object source) {
		super(source);
	}
	
	
	
	
}
