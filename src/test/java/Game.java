import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.Vector;

/**
 * Aide aux tests : lance PacGame comme le fait main (une partie par JVM,
 * dans un thread a part puisque son constructeur joue sans rendre la main)
 * et donne acces aux objets que PacGame a relies.
 */
public class Game {

    // les couleurs des images
    public static final int CURSOR = 0x00FF00, CHECK = 0xFF6400, MENU = 0x303030,
            LEVEL = 0x000050, GOM = 0xFFFFFF, PACMAN = 0xFFFF00, BONUS = 0xFF00FF;
    // le depart de pacman et celui des fantomes dans masklevel.gif
    public static final int PACX = 201, PACY = 325, GHOSTX = 201, GHOSTY = 176;

    public static WindowGame window;
    public static GameScreen screen;
    public static Menu menu;
    public static Pacman pac;
    public static Labyrinth level;
    private static Object game;

    /** lance l'application, sauf si une partie tourne deja */
    public static synchronized void start() throws Exception {
        // Only the first call launches main. Later tests in the same JVM attach to the window
        // already open.
        if (window == null) {
            // main does not return while the game plays, so it runs on a daemon thread that cannot
            // keep the JVM alive.
            Thread t = new Thread() {
                public void run() {
                    PacGame.main(new String[0]);
                }
            };
            t.setDaemon(true);
            t.start();
        }
        attach();
    }

    /** attend la fenetre du jeu (lancee par main ou par l'applet) et en recupere les objets */
    public static void attach() throws Exception {
        // Polls every 50 ms, 200 times at most, so about 10 s. If no window shows up, window stays
        // null and getComponent below throws.
        for (int i = 0; i < 200 && window == null; i++) {
            for (Frame f : Frame.getFrames()) {
                // une fenetre encore dans son constructeur se dit visible : on attend l'ecran
                if (f instanceof WindowGame && f.isShowing() && f.getComponentCount() > 0) {
                    window = (WindowGame) f;
                }
            }
            Thread.sleep(50);
        }
        // The listener order matters: index 0 must be the menu and index 1 pacman.
        screen = (GameScreen) window.getComponent(0);
        KeyListener[] keys = screen.getKeyListeners();
        menu = (Menu) keys[0];
        pac = (Pacman) keys[1];
        level = pac.level;
        // The PacGame instance is reached as the first entry of pacman's die listeners.
        game = ((Vector) field(pac, Pacman.class, "dieListenerVector")).get(0);
        Thread.sleep(300);
    }

    /**
     * Reads a private field by reflection. c must be the class that declares the field, since
     * getDeclaredField does not search superclasses.
     */
    public static Object field(Object o, Class c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    public static Ghost ghost(String name) throws Exception {
        return (Ghost) field(game, PacGame.class, name);
    }

    public static int score() throws Exception {
        return (Integer) field(game, PacGame.class, "score");
    }

    public static int lives() throws Exception {
        return (Integer) field(game, PacGame.class, "lifeNumber");
    }

    /** une touche pressee puis relachee, passee aux ecouteurs de l'ecran */
    public static void key(int code) throws Exception {
        hold(code, true);
        hold(code, false);
    }

    /**
     * invokeAndWait returns only after the listeners have run, so the caller sees the key already
     * handled.
     */
    public static void hold(final int code, final boolean pressed) throws Exception {
        EventQueue.invokeAndWait(new Runnable() {
            public void run() {
                KeyEvent e = new KeyEvent(screen, pressed ? KeyEvent.KEY_PRESSED : KeyEvent.KEY_RELEASED,
                        System.currentTimeMillis(), 0, code, KeyEvent.CHAR_UNDEFINED);
                for (KeyListener l : screen.getKeyListeners()) {
                    if (pressed) l.keyPressed(e); else l.keyReleased(e);
                }
            }
        });
    }

    /** Start dans le menu, puis attend que la boucle de jeu reparte */
    public static void startGame() throws Exception {
        // Presses Up until the cursor is on Start (state 0).
        while (menu.cursorState != 0) {
            key(KeyEvent.VK_UP);
        }
        key(KeyEvent.VK_ENTER);
        // 700 ms for the game loop to start running again.
        Thread.sleep(700);
    }

    /** Escape en jeu, puis attend que la partie soit remise a zero */
    public static void toMenu() throws Exception {
        if (!menu.inMenu) {
            key(KeyEvent.VK_ESCAPE);
        }
        Thread.sleep(400);
    }

    /** en jeu, la fleche gauche tenue jusqu'a ce que pacman passe x, puis 100 ms */
    public static void walkLeftTo(int x) throws Exception {
        hold(KeyEvent.VK_LEFT, true);
        // At most 100 polls of 20 ms, so 2 s. The key is released even if pacman never passes x.
        for (int i = 0; i < 100 && pac.x > x; i++) {
            Thread.sleep(20);
        }
        hold(KeyEvent.VK_LEFT, false);
        Thread.sleep(100);
    }

    /** pose un sprite en (x,y) */
    public static void place(Sprite s, int x, int y) {
        s.x = x;
        s.y = y;
        s.setCenter();
    }

    /** pacman se pose sur le point du chemin d'ou il mange ce bonus */
    public static void eat(Bonus b) {
        // A SuperGom is eaten from 10 pixels up and left of its corner, any other bonus from 13.
        int d = b instanceof SuperGom ? 10 : 13;
        place(pac, b.x - d, b.y - d);
        // The move event runs the listeners' checks at once, without waiting for the game loop.
        pac.dispatchMoveEvent();
    }

    /** la couleur d'un point de l'image hors ecran */
    public static int pixel(int x, int y) {
        // Alpha is masked off so the value compares with the RGB constants above.
        return ((BufferedImage) screen.offScreen).getRGB(x, y) & 0xFFFFFF;
    }

    /** le score affiche : cinq chiffres, un gris par chiffre dans score.gif */
    public static int scoreShown() {
        int n = 0;
        for (int i = 0; i < 5; i++) {
            // Digit i is read at the middle of its 16-pixel cell, from x 177. Its blue value is 60
            // + 20 × digit, e.g. 140 gives 4. The most significant digit comes first.
            n = n * 10 + ((pixel(177 + 16 * i + 8, 9) & 0xFF) - 60) / 20;
        }
        return n;
    }

    /** le nombre de vies affichees */
    public static int livesShown() {
        int n = 0;
        for (int i = 1; i <= 3; i++) {
            // Life icons fill 16-pixel cells leftward from x 430: i = 1 samples x 422, i = 3
            // samples x 390.
            if (pixel(430 - i * 16 + 8, 9) == PACMAN) n++;
        }
        return n;
    }
}
