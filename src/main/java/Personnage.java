import java.util.Enumeration;
import java.util.Vector;

/**
 * @fileoverview cette classe sert a avoir des publics qui sont utilises
 * par tous les personnages.
 *
 *@see Sprite
 *@see Ghost
 *@see Pacman
 */
// Heritage de la classe Sprite
public class Personnage extends Sprite implements Moveable {

    // Vecteur d'observateur du déplacement du peronnage
    private Vector moveListenerVector;
    // Le niveau qui est passe au personnage
    protected Labyrinth level;
    // Deplacement horizontal
    public int dx;
    // Deplacement vertcal
    public int dy;
    // Vitesse de deplacement
    protected int speed;
    // etat de l'image dans le dictionnaire
    public int state;
    // Nombre d'etat affichage de l'image dans le dictionnaire
    protected int nbState;
    // indice de ligne dans le dictionnaire
    public int line;
    // L'axe des x de depart pour reinitialiser la position du personnage
    protected int xStart;
    // L'axe des y de depart pour reinitialiser la position du personnage
    protected int yStart;
    // le delai d'etat entre deux changements
    protected int timeInState;
    // etat du temps: durée de l'affichage du sprite
    protected int stateTime;

    /**
     * Personnage est le constructeur le personnage et lui passe un nom 
     * ainsi que l'ecran ou il se trouve.
     *
     *@param name = le nom du personnage
     */
    public Personnage(String name, GameScreen screen) {
        //Instanciation du sprite
        super(name, screen);
        //Instanciation du vecteur d'observateur
        moveListenerVector = new Vector();
    }

    /**
     * setStart definit la position de depart d'un sprite a partir d'une
     * position. Elle definit aussi le centre du sprite apres avoir defini 
     * sa position.
     *
     *@param position = la position de l'objet
     */
    public void setStart(Position position) {
        //Attribution de la position de départ en x
        xStart = position.x;
        //Attribution de la position de départ en y
        yStart = position.y;
        //Position de départ en x
        x = xStart;
        //Position de départ en y
        y = yStart;
        //Positionnement du centre
        setCenter();
    }

    /**
     * Name gostart replace le personnage a sa position de depart
     */
    public void goStart() {
        //Position de départ en x
        x = xStart;
        //Position de départ en y
        y = yStart;
        //Positionnement du centre
        setCenter();
    }

    /**
     * cette methode fait appel a la classe Labyrinthe pour 
     * appliquer un niveau comme arriere-plan.
     */
    public void setLevel(Labyrinth level) {
        //Références au labyrinthe
        this.level = level;
    }

    /**
     * cette methode permet d'avoir l'etat dans lequel se trouve 
     * le personnage
     */
    public int getState() {
        //retour de l'état d'image dans le dictionnaire
        return state;
    }

    /**
     * Name nextState est une methode qui gere la position
     * dans le dictionnaire en regardant l'etat dans lequel il est ainsi
     * que l'etat suivant dans lequel il va.
     */
    public void nextState() {
        //Définition de l'état suivant
        if (timeInState == stateTime) {
            //il regarde la position actuelle et passe à la prochaine
            state = (++state) % nbState;
            //et on fini
            timeInState = 0;
        } else {
            // A frame change happens when timeInState reaches stateTime, then state wraps modulo
            // nbState: with stateTime 4 and nbState 6 the frame changes every fifth call, cycling
            // 0 to 5. nbState must not be 0.
            timeInState++;
        }
    }

    /**
     * cette methode permet d'avoir la ligne dans laquelle se trouve 
     * le personnage
     */
    public int getLine() {
        //indice de ligne dans le dictionnaire
        return line;
    }

    /**
     * cette methode permet de recuperer le deplacement en x 
     * du personnage
     */
    public int getDx() {
        //retourne le déplacement horizontal
        return dx;
    }

    /**
     * cette methode permet de recuperer le deplacement en y 
     * du personnage
     */
    public int getDy() {
        //retourne le déplacement vertical
        return dy;
    }

    /**
     * cette methode permet d'ajouter un MoveListener de la frame ou du jeu
     *
     *@param moveListener = le controleur du mouvement
     */
    public void addMoveListener(MoveListener moveListener) {
        // Listeners run in the order added; one added twice is called twice.
        moveListenerVector.addElement(moveListener);
    }

    /**
     * cette methode permet d'enlever un MoveListener de la frame ou du jeu
     *
     *@param moveListener = le controleur du mouvement
     */
    public void removeMoveListener(MoveListener moveListener) {
        // Removes only the first matching entry.
        moveListenerVector.removeElement(moveListener);
    }

    /**
     * cette methode remet le deplacement du personnage a zero
     */
    public void refreshPosition() {
        //Pas de deplacement horizontal
        dx = 0;
        //Pas de deplacement vertical
        dy = 0;
    }

    /**
     * cette methode permet de diffuser la position du personnage au MoveListener
     * par le biais d'un MoveEvent
     */
    public void dispatchMoveEvent() {
        // One event, with this as source, goes to all listeners; they read position, dx and dy
        // from the source, so set those before dispatching.
        MoveEvent moveEvent = new MoveEvent(this);
        Enumeration e = moveListenerVector.elements();
        while (e.hasMoreElements()) {
            (((MoveListener) e.nextElement())).move(moveEvent);
        }
    }
}
