import java.util.EventObject;

/**
 * @fileoverview cette classe indique qu'un SuperpacEvent s'est deroule
 *
 *@see SuperGom
 */
public class SuperpacEvent extends EventObject {

    /**
     * Carries only its source; Pacman reads SuperGom's static flags instead.
     */
    public SuperpacEvent(Object source) {
        super(source);
    }
}
