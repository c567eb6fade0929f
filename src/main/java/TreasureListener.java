/**
 * Notified when a treasure appears, vanishes uneaten, or is reset.
 */
public interface TreasureListener {
	
	/**
	 * Methode d'ecoute appelee lors d'un evenement de treasure
	 * @param treasureEvent Bonus
	 */
	public void treasure(TreasureEvent treasureEvent);
	
}
