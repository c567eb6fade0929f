import java.util.Enumeration;
import java.util.Vector;

/**
 * @fileoverview cette classe represente le super bonus, elle utilise
 * un static pour s'assurer qu'un seul thread de minuterie est lance.
 * Elle va aussi avoir besoin d'herite de la classe Bonus car elle s'en 
 * rapproche 
 * beaucoup et de permettre a un temps non bloquant de jouer.
 *
 *@see Treasure
 *@see Sprite
 *@see Personnage
 */
public class SuperGom extends Bonus implements Superpacable, Runnable {
    
    /**
     * These are static, so all super goms share one power state and one timer.
     */
    protected static int powerTime;
    protected static final int TIME = 15, ENDTIME = 5;
    public static boolean superPower, endSuperPower;
    /**
     * Only the first SuperGom built starts the timer thread; later ones rely on it.
     */
    private static boolean init = true;
    //le superGom a besoin d'un vecteur de Superpac.
    private Vector superpacListenerVector = new Vector();
    private Thread t;

    public SuperGom(String name, GameScreen screen, int x, int y) {
        super(name, screen, x, y);
        value = 100;
        spriteWidth = 13;
        spriteHeight = 13;
        setCenter();
        //le premier super bonus lance le thread
        if (init) {
            // The thread runs run() on this first instance, so its timer events go to this
            // instance's listeners.
            t = new Thread(this);
            t.start();
            init = false;
        }
    }

    /**
     * cette methode remet a zero l'etat du super pouvoir
     */
    public void reset() {
        //le superPower prend la valeur de faux
        superPower = false;
        //le endSuperPower prend la valeur de faux
        endSuperPower = false;
        //on previent pacman et les fantomes que le super pouvoir est fini
        dispatchSuperpacEvent();
    }

    /**
     * cette methode est executee par le thread et gere la duree 
     * du super pouvoir
     */
    public void run() {
        //tant qu il est en vie
        while (true) {
            //si le super pouvoir est actif
            if (superPower) {
                //on le laisse actif un certain temps (powerTime)
                while ((powerTime != 0) && (superPower)) {
                    //on endort le thread pendant une seconde sans le geler (non bloquant)
                    try {
                        // One tick per second from TIME 15: the warning fires after the 12th tick,
                        // at powerTime 4, and power ends after the 15th. Eating another super gom
                        // sets powerTime back to 15 and extends the loop.
                        Thread.sleep(1000);
                    } catch (InterruptedException ie) {
                    }
                    //on previent le jeu que le temps est presque ecoule
                    if (powerTime == 4) {
                        endSuperPower = true;
                        dispatchSuperpacEvent();
                    }
                    //decremente le temps du bonus
                    powerTime--;
                }
                //si on est a 0 le bonus disparait et on averti que le temps est ecoule
                if (superPower) {
                    // superPower still true here means the time ran out; if reset cleared it,
                    // reset has already notified listeners.
                    superPower = false;
                    endSuperPower = false;
                    dispatchSuperpacEvent();
                    // Skips the idle sleep so the next check starts at once.
                    continue;
                }
            }
            try {
                // When no power is active the thread only polls, at the frame rate.
                Thread.sleep(screen.getFlipRate());
            } catch (InterruptedException e) {
            }
        }
    }

    /**
     * cette methode va passer dans l'etat de super bonus
     */
    public void dispatchEatEvent() {
        // Eat listeners fire first, so the score is counted before the power starts.
        super.dispatchEatEvent();
        //Active le superPower
        superPower = true;
        //Desactive le endSuperPower
        endSuperPower = false;
        //Commence le powerTime
        powerTime = TIME;
        //Note a ses auditeurs que le superPower a ete active
        dispatchSuperpacEvent();
    }

    /**
     * cette methode permet d'ajouter un superPacListener du thread
     *
     *@param superpacListener = le controleur du thread   
     */
    public void addSuperpacListener(SuperpacListener superpacListener) {
        superpacListenerVector.addElement(superpacListener);
    }

    /**
     * cette methode permet d'enlever un superPacListener du thread
     *
     *@param superpacListener = le controleur du thread  
     */
    public void removeSuperpacListener(SuperpacListener superpacListener) {
        superpacListenerVector.removeElement(superpacListener);
    }

    /**
     * cette methode permet d'avertir au superpacable les changements 
     * lies au thread (superpower ou endsuperpower)
     */
    public void dispatchSuperpacEvent() {
        SuperpacEvent superpacEvent = new SuperpacEvent(this);
        Enumeration e = superpacListenerVector.elements();
        while (e.hasMoreElements()) {
            (((SuperpacListener) e.nextElement())).superpac(superpacEvent);
        }
    }
}
