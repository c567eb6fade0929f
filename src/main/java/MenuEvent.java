import java.util.EventObject;

/**
 * @fileoverview cette classe indique que le menu a subit un evenement.
 *
 *@see Menu
 */
public class MenuEvent extends EventObject {

    /**
     * The source is the Menu, which listeners read for its current state.
     */
    public MenuEvent(Object source) {
        super(source);
    }
}
