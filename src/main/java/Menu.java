import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Enumeration;
import java.util.Vector;

/**
 * @fileoverview cette classe gere le menu
 */
public class Menu implements KeyListener, Menuable {

    public Sprite back, check, cursor;
    /**
     * Option values follow the cursor order from the top; the wrap in keyPressed assumes exactly
     * five options, 0 to 4.
     */
    private static final int START = 0;
    private static final int EASY = 1;
    private static final int MEDIUM = 2;
    private static final int DIFFICULT = 3;
    private static final int QUIT = 4;
    /**
     * difficulty determine le niveau de difficulte
     */
    public int difficulty = MEDIUM;
    /**
     * cursorState definit l'etat du curseur
     */
    public int cursorState = START;
    /**
     * inMenu permet de savoir si l'on est dans le menu ou non
     */
    public boolean inMenu = true;
    /**
     * Listeners are notified in the order they were added.
     */
    private Vector menuListenerVector = new Vector();

    public Menu(GameScreen screen) {
        back = new Sprite("menu", screen);
        check = new Sprite("marque", screen);
        cursor = new Sprite("curseur", screen);
    }

    public void keyTyped(KeyEvent e) {
    }

    public void keyReleased(KeyEvent e) {
    }

    /**
     * cette methode permet d'ajouter un MenuListener de la frame ou du jeu
     *
     *@param menuListener = le controleur de menu
     */
    public void addMenuListener(MenuListener menuListener) {
        menuListenerVector.addElement(menuListener);
    }

    /**
     * cette methode permet d'enlever un MenuListener de la frame ou du jeu
     *
     *@param menuListener = le controleur de menu
     */
    public void removeMenuListener(MenuListener menuListener) {
        menuListenerVector.removeElement(menuListener);
    }

    /**
     * cette methode permet de diffuser le menu au MenuListener par 
     * le biais d'un MenuEvent
     */
    public void dispatchMenuEvent() {
        // One event is shared by all listeners, which run synchronously on the calling thread
        // before this returns.
        MenuEvent menuEvent = new MenuEvent(this);
        Enumeration e = menuListenerVector.elements();
        while (e.hasMoreElements()) {
            (((MenuListener) e.nextElement())).menu(menuEvent);
        }
    }

    /**
     * cette methode passe le menu a vrai
     */
    public void goMenu() {
        // The flag is set before dispatching so listeners already see the menu as open.
        inMenu = true;
        dispatchMenuEvent();
    }

    /**
     * cette methode definit le touche que le joueur utilise
     *
     *@param keyEvent = le type d'evenement
     */
    public void keyPressed(KeyEvent keyEvent) {
        if (inMenu) {
            switch (keyEvent.getKeyCode()) {
                case KeyEvent.VK_DOWN:
                    // Moving down from QUIT wraps to START: (4 + 1) % 5 = 0.
                    cursorState = (cursorState + 1) % 5;
                    //si l'utilisateur appuie sur la touche down on descend le curseur
                    dispatchMenuEvent();
                    break;
                case KeyEvent.VK_UP:
                    //si l'utilisateur appuie sur la touche up on monte le curseur
                    if (cursorState > 0) {
                        cursorState--;
                    } else {
                        // Moving up from START wraps to QUIT.
                        cursorState = QUIT;
                    }
                    dispatchMenuEvent();
                    break;
                case KeyEvent.VK_ENTER:
                    //si l'utilisateur appuie sur la touche enter on active la ligne ou
                    //se trouve le curseur
                    switch (cursorState) {
                        //le curseur est sur start
                        case START:
                            // PacGame's play loop polls inMenu, so clearing it starts the game.
                            inMenu = false;
                            dispatchMenuEvent();
                            break;
                        //le curseur est sur Easy
                        case EASY:
                            //le niveau de difficultee passe a 1
                            difficulty = EASY;
                            // Choosing a difficulty only records it; the menu stays open and the
                            // cursor does not move.
                            dispatchMenuEvent();
                            break;
                        //le curseur est sur Medium
                        case MEDIUM:
                            //le niveau de difficultee passe a 2
                            difficulty = MEDIUM;
                            dispatchMenuEvent();
                            break;
                        //le curseur est sur difficult
                        case DIFFICULT:
                            //le niveau de difficultee passe a 3
                            difficulty = DIFFICULT;
                            dispatchMenuEvent();
                            break;
                        //le curseur est sur quit
                        case QUIT:
                            //le jeu s'arrete
                            System.exit(0);
                            break;
                    }
                    break;
            }
        }
//si l'utilisateur appuie sur la touche escape on quitte depuis le menu,
//sinon on retourne au menu
        if (keyEvent.getKeyCode() == KeyEvent.VK_ESCAPE) {
            if (inMenu) {
                System.exit(0);
            } else {
                goMenu();
                // goMenu has already dispatched once, so listeners get two events here.
                dispatchMenuEvent();
            }
        }
    }
}
