import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;

/**
 * @fileoverview cette classe represente une image du jeu (le niveau, le menu,
 * les personnages, les gommes, le score...). Elle charge l'image qui porte
 * son nom, depuis le classpath pour l'application ou depuis le code base
 * pour l'applet, et attend qu'elle soit chargee pour en connaitre la taille.
 *
 *@see GameScreen
 *@see Personnage
 *@see Bonus
 */
public class Sprite {

    // L'ecran sur lequel le sprite est affiche
    protected GameScreen screen;
    // L'image du sprite (le dictionnaire des etats)
    public Image image;
    // La largeur et la hauteur de l'image
    protected int width, height;
    // La position du coin haut gauche du sprite a l'ecran
    public int x, y;
    // La largeur et la hauteur d'une image du dictionnaire
    public int spriteWidth, spriteHeight;
    // Le centre du sprite
    public int xCenter, yCenter;

    /**
     * Sprite charge l'image name.gif et attend la fin du chargement.
     *
     *@param name = le nom de l'image sans extension
     */
    public Sprite(String name, GameScreen screen) {
        this.screen = screen;
        image = loadImage(name);
        //On attend que l'image soit chargee
        MediaTracker tracker = new MediaTracker(screen);
        tracker.addImage(image, 0);
        try {
            tracker.waitForID(0);
        } catch (InterruptedException e) {
        }
        width = image.getWidth(screen);
        height = image.getHeight(screen);
    }

    /**
     * cette methode charge l'image name.gif, depuis le code base de l'applet
     * ou depuis le classpath de l'application.
     */
    public Image loadImage(String name) {
        if (screen.isApplet) {
            return screen.applet.getImage(screen.applet.getCodeBase(), name + ".gif");
        }
        return Toolkit.getDefaultToolkit().getImage(Sprite.class.getResource("/" + name + ".gif"));
    }

    /**
     * cette methode place le centre du sprite au milieu de son image
     */
    public void setCenter() {
        xCenter = x + spriteWidth / 2;
        yCenter = y + spriteHeight / 2;
    }

    public Image getImage() {
        return image;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getSpriteWidth() {
        return spriteWidth;
    }

    public int getSpriteHeight() {
        return spriteHeight;
    }
}
