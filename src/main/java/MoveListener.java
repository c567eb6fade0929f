import java.util.EventListener;

/**
 * @fileoverview cette interface definit la methode qui permet d'ecouter
 * un objet pour savoir si il effectue un deplacement.
 *
 *@see Sprite
 */
public interface MoveListener extends EventListener {

    /**
     * Pacman calls this after every step, even when it stands still.
     */
    void move(MoveEvent moveEvent);
}
