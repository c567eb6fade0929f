/**
 * @fileoverview cette interface definit les methodes qui permettent 
 * de d'ajouter un SuperpacListener au gom, d'en supprimer un, ou de diffuser
 * un evenement a l'auditeur.
 *
 *@see SuperGom
 */
public interface Superpacable {

    public void addSuperpacListener(SuperpacListener superpacListener);

    public void removeSuperpacListener(SuperpacListener superpacListener);

    /**
     * SuperGom calls this on each power change, reaching every added listener in order.
     */
    public void dispatchSuperpacEvent();
}
