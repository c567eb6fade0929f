import java.awt.Image;
import java.awt.image.ImageObserver;
import java.awt.image.PixelGrabber;
import java.util.Vector;

/**
 * @fileoverview cette classe represente le background du jeu, c'est le 
 * sprite d'image que l'on va afficher comme niveau. Elle va aussi servir 
 * a contenir les positions des objet du niveau qui sont a afficher.
 * (Les gommes, le super bonus et le fruit)
 *
 *@see Bonus
 *@see Gom
 *@see SuperGom
 *@see Treasure
 */
//le niveau contient dans son image les positions
//et les types de gommes,
//le chemin pour le pacman, les fantomes et les trous

public class Labyrinth extends Sprite {

    /**
     * These hold colours read from row 0 of the mask image, not fixed codes; being static, the
     * last Labyrinth built sets them for every instance.
     */
    public static int NOTHING, HOLE, WALL, CASTLE;
    //ces variables correspondent aux valeur pour
    //connaitre l'objet qui se cache derriere
    private static int GOM, SUPERGOM;
    //les gommes
    private static int PACSTART;
    //la postion de depart de pacman
    private static int GHOSTSTART;
    //la postion de depart des fantomes
    private Vector gomVector, superGomVector;
    //les vecteurs de gommes et de super gomme
    private Treasure aTreasure;
    //la position
    private Position pacStart, ghostStart;

    /**
     * The vectors must exist before getMask, because getMask ends in find, which fills them.
     */
    public Labyrinth(String name, GameScreen screen) {
        super(name, screen);
        gomVector = new Vector();
        superGomVector = new Vector();
        getMask();
    }
    /**
     * This initializer runs after super(name, screen) returns and before the constructor body, so
     * the mask is loaded by the time getMask uses it.
     */
    private Image maskLevel = loadImage("masklevel");
    //le masque qui permet de savoir ce qui se trouve derriere le level
    private int[] pixels;

    public Vector getGomVector() {
        return gomVector;
    }

    public Vector getSuperGomVector() {
        return superGomVector;
    }

    public Treasure getTreasure() {
        return aTreasure;
    }

    public Position getPacStart() {
        return pacStart;
    }

    public Position getGhostStart() {
        return ghostStart;
    }

    /**
     * cette methode permet de sortir la couleur du pixel.
     */
    public int getPixel(int x, int y) {
        // Pixels are stored row by row: with width 10, (3, 2) is index 23. x must stay below
        // width, or the read lands on the next row.
        return pixels[y * width + x];
    }

    /**
     * cette methode permet de definir la couleur du pixel.
     */
    public void setPixel(int x, int y, int color) {
        pixels[y * width + x] = color;
    }

    /**
     * Cette methode va permettre de trouver les positions de depart 
     * (pacman et fantomes) et des gommes 
     * (petites et superbonus) afin de les ranger dans les differents
     * vecteurs et de pouvoir les afficher.
     */
    public void find() {
        // Starting at row 16 keeps the legend colours in row 0 from being taken as objects.
        for (int i = 16; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int color = getPixel(j, i);
                // Each found object's pixel is overwritten, so a later scan will not find it
                // again.
                if (color == GOM) {
                    gomVector.addElement(new Gom("gom", screen, j, i));
                    setPixel(j, i, NOTHING);
                }
                if (color == SUPERGOM) {
                    superGomVector.addElement(new SuperGom("supergom", screen, j, i));
                    setPixel(j, i, NOTHING);
                }
                // If several pixels carry this colour, the last one scanned wins and a new
                // Treasure is made each time; the treasure sits on Pacman's start.
                if (color == PACSTART) {
                    pacStart = new Position(j, i);
                    aTreasure = new Treasure("bonus", screen, pacStart);
                    setPixel(j, i, WALL);
                }
                // Marking the ghost start as CASTLE makes Pacman's move checks refuse it.
                if (color == GHOSTSTART) {
                    ghostStart = new Position(j, i);
                    setPixel(j, i, CASTLE);
                }
            }
        }
    }

    /**
     * cette methode ici permet de construire le label en regardant 
     * si le masque contient des couleurs qui correspondent a des objets
     * qui se tiennent derriere l'arriere-plan.
     */
    public void getMask() {
        pixels = new int[width * height];
        //on place les couleurs du bitmap dans un tableau
        PixelGrabber pg = new PixelGrabber(maskLevel, 0, 0, width, height,
                pixels, 0, width);
        try {
            // On interrupt or abort only a message is printed, and the legend is still read from
            // whatever the array holds.
            pg.grabPixels();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if ((pg.getStatus() & ImageObserver.ABORT) != 0) {
            System.out.println("marche pas le pixel grabber");
        }
        // The first eight pixels of row 0 are the legend; this order must match the mask image.
        NOTHING = getPixel(0, 0);
        GOM = getPixel(1, 0);
        SUPERGOM = getPixel(2, 0);
        PACSTART = getPixel(3, 0);
        HOLE = getPixel(4, 0);
        WALL = getPixel(5, 0);
        CASTLE = getPixel(6, 0);
        GHOSTSTART = getPixel(7, 0);
        // find must run after the legend is read, since it compares every pixel against these
        // values.
        find();
    }
}
