/*
 * Event object announcing a death; it carries only its source.
 */
import java.util.EventObject;

public class DieEvent extends EventObject{
	/**********
		constructeur
	**********/	
	public DieEvent(Object source){
		super(source);
	}
}
