/**
 * @fileoverview cette interface definit les methodes qui permettent 
 * de d'ajouter un TreasureListener a l'objet, d'en supprimer un, 
 * ou de diffuser un evenement a l'auditeur.
 *
 *@see Treasure
 */
public interface Treasurable {

    public void addTreasureListener(TreasureListener treasureListener);

    public void removeTreasureListener(TreasureListener treasureListener);

    /**
     * Treasure notifies its TreasureListeners through this; PacGame registers the screen as one.
     */
    public void dispatchTreasureEvent();
}
