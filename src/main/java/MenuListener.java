import java.util.EventListener;

/**
 * @fileoverview cette interface definit la methode qui permet d'ecouter
 * le menu pour savoir si il a change.
 *
 *@see GameScreen
 */
public interface MenuListener extends EventListener {

    /**
     * Called synchronously by Menu.dispatchMenuEvent after each change of menu state.
     */
    void menu(MenuEvent menuEvent);
}
