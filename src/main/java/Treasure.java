import java.util.Enumeration;
import java.util.Vector;

/**
*
* <b>La classe Treasure permet de fabriquer un Bonus de type Tresor</b>
*
*/
public class Treasure extends Bonus implements Treasurable {
	
	/** Valeurs differentes de l'image du bonus (objet) */
	private static final int CERISE = 0;
	private static final int COFFRE = 32;
	private static final int POMME = 64;
	private static final int CLEF = 96;
	private static final int DISK = 128;
	private static final int EYES = 150;
	private static final int BRETZEL = 182;
	
	/** Temps d'invisbilite du bonus */
	private static final int INVISIBLETIME = 500;
	
	/** Temps de visibilite du bonus */
	private static final int VISIBLETIME = 625;
	
	/** Vecteur d'ecouteur de treasure */
	private Vector treasureListenerVector;
	
	/** Variable donnant la visibilite du bonus */
	public boolean visible;
	
	/** Valeurs de l'image du bonus */
	public int bonus;
	/**
	 * Index of the next image, kept in 0 to 6; bonus becomes this times 32.
	 */
	private int bonusState;
	
	/** Etat du  bonus */
	private int state;
	
	
	/**
	 * Constructeur du Treasure
	 * @param name      Nom du Bonus
	 * @param world     Canevas du jeu sur lequel il sera affiche
	 * @param position	Position	
	 */
	public Treasure(String name, GameScreen world, Position position) {
		super(name, world, position.x, position.y );
		
		/* Caracteristiques */
		this.visible = false;
		// Starts as eaten, so it cannot be taken before its first appearance.
		this.eat = true;
		this.value = 500;
		this.spriteWidth = 32;
		this.spriteHeight = 32;
		this.setCenter();
		this.state = 0;
		this.treasureListenerVector = new Vector();
		
	}
	
	/**
	 * Methode reset du Treasure donc le Bonus reapparait
	 */
	public void reset() {
		bonus = 0;
		bonusState = 0;
		this.state = 0;
		/* le bonus disparait de l'ecran et ne se mange plus */
		this.eat = true;
		this.visible = false;
		// Listeners are told the treasure is hidden again.
		dispatchTreasureEvent();
	}

	/**
	 * Methode refreshTreasure du treasure
	 */
	public void refreshTreasure() {
		
		// state counts calls: hidden until 500, then shown until 625, where it restarts at 0;
		// VISIBLETIME must stay above INVISIBLETIME.
		switch(this.state){
		
			case 0:
				this.eat = true;
				this.state ++;
				break;
		
	/**
	 * Apparition du tresor
	 */
			case INVISIBLETIME:
				this.eat = false;
				this.visible = true;
				// Image offset, for example bonusState 3 gives 96.
				bonus = bonusState*32;
				this.dispatchTreasureEvent();
				bonusState = ++bonusState % 7; //7 bonus
				state++;
				break;
		
	/**
	 * Disparation du tresor	
	 */
			case VISIBLETIME:
				// The event is sent only if the treasure is still uneaten when its time runs out.
				if(!this.eat){
					this.eat = true;
					this.visible = false;
					dispatchTreasureEvent();
				}
				else
					this.visible = false;
				this.state = 0;
				break;
		
			default : this.state ++;	
		}
	}
	
	/**
	 * Methode permettant d'ajouter un ecouteur de treasure
	 * @param listener ecouteur de treasure
	 */
	public void addTreasureListener(TreasureListener listener) {
		// Duplicates are kept, so a listener added twice is notified twice.
		this.treasureListenerVector.addElement(listener);
	}
	
	/**
	 * Methode permettant d'enlever un ecouteur
	 * @param listener ecouteur de treasure
	 */
	public void removeTreasureListener(TreasureListener listener) {
		this.treasureListenerVector.removeElement(listener);
	}
	
	/**
	 * Methode permettant de diffuser un evenement aux ecouteurs de treasure
	 */
	public void dispatchTreasureEvent() {
		TreasureEvent event = new TreasureEvent(this);
		Enumeration e = treasureListenerVector.elements();
		while(e.hasMoreElements()){
			((TreasureListener)e.nextElement()).treasure(event);
		}
		
	}
	
	/**
	 *  Le treasure n'est pas un gom
	 */
	public boolean isGom() {
		return false;
	}
	
	
	
	
}
