import java.util.EventObject;

/**
 * @fileoverview cette classe indique qu'un MoveEvent s'est deroule
 * c'est a dire que l'evenement indique que l'objet qui appelle ce 
 * MoveEvent s'est deplace.
 *
 *@see Sprite
 */
public class MoveEvent extends EventObject {

    /**
     * Carries only its source; listeners read position and dx, dy from it.
     */
    public MoveEvent(Object source) {
        super(source);
    }
}
