import java.util.EventListener;

/**
 * @fileoverview cette interface definit la methode qui permet d'ecouter
 * les changements d'etat du super pouvoir.
 *
 *@see SuperGom
 */
public interface SuperpacListener extends EventListener {

    /**
     * Called when power starts, when it nears its end, and when it ends or is reset.
     */
    void superpac(SuperpacEvent superpacEvent);
}
