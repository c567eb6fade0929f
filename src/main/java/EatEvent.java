/*
 * Event object announcing something was eaten; it carries only its source.
 */
import java.util.EventObject;

public class EatEvent extends EventObject{
	/**********
		constructeur
	**********/	
	public EatEvent(Object source){
		super(source);
	}
}
