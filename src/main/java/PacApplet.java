import java.applet.Applet;

/**
 * @fileoverview cette classe herite de la classe Applet qui est ultra 
 * basique, elle propose juste des methodes telles que init qui sera 
 * appelle quand l'applet sera initialise et sera lance au
 * debut grace a la methode PacGame.
 *
 *@see Applet
 */
public class PacApplet extends Applet{
    /* cette methode sera appelle quand l'applet sera intialise
     * et sera lance au debut grace a la methode PacGame
     */
    public void init(){
        //le jeu ne rend pas la main : il tourne dans son propre thread
        new Thread(new Runnable(){
            // PacGame's constructor ends in an endless play loop, so it runs on its own thread to
            // let init return.
            public void run(){ new PacGame(true,PacApplet.this); }
        }).start();
    }
    //Les methodes start et stop ne sont pas utilisees
    public void start(){}
    public void stop(){} 
}
