/**
 * @fileoverview cette interface definit les methodes qui permettent de 
 * diffuser les evenements de menu a un/des auditeur(s).
 *
 *@see Menu
 */
public interface Menuable {

    public void addMenuListener(MenuListener menuListener);

    public void removeMenuListener(MenuListener menuListener);

    /**
     * Menu calls every added listener once per dispatch, in the order added.
     */
    public void dispatchMenuEvent();
}
