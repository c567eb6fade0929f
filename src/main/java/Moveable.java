/**
 * @fileoverview cette interface definit les methodes qui permettent 
 * a une classe de rafrechir sa position (refreshPosition), 
 * d'ajouter un MoveListener a un objet, etc...
 *
 *@see Sprite
 */
public interface Moveable {

    public void addMoveListener(MoveListener moveListener);

    public void removeMoveListener(MoveListener moveListener);

    public void dispatchMoveEvent();

    /**
     * Advances one game step; PacGame calls it once per frame for each character.
     */
    public void refreshPosition();
}
