import static org.junit.Assert.*;
import java.awt.event.KeyEvent;
import org.junit.Test;

/** J3 : pacman se deplace au clavier le long des chemins */
public class MoveTest {

    @Test
    public void leftArrowMovesPacmanTwoPixelsAStep() throws Exception {
        Game.start();
        Game.pac.goStart();
        Game.startGame();
        Game.hold(KeyEvent.VK_LEFT, true);
        Thread.sleep(300);
        Game.hold(KeyEvent.VK_LEFT, false);
        Thread.sleep(100);
        int x = Game.pac.x;
        assertTrue(x < Game.PACX);
        // Pacman moves 2 pixels per step, so the distance is even however many steps fit in 300
        // ms.
        assertEquals(0, (Game.PACX - x) % 2);
        assertEquals(Game.PACY, Game.pac.y);
        Game.toMenu();
    }

    // les pas suivants sont ceux de la boucle de jeu, rejoues partie arretee
    private static void steps(int key, int n) throws Exception {
        Game.hold(key, true);
        for (int i = 0; i < n; i++) {
            Game.pac.refreshPosition();
        }
        Game.hold(key, false);
    }

    @Test
    public void offThePathsAndTheCastleStopPacman() throws Exception {
        Game.start();
        Game.pac.goStart();
        steps(KeyEvent.VK_LEFT, 10);
        // 10 steps of 2 pixels.
        assertEquals(Game.PACX - 20, Game.pac.x);
        steps(KeyEvent.VK_UP, 5);
        // Up from the start is off the paths, so y does not change.
        assertEquals(Game.PACY, Game.pac.y);
        // au dessus de l'entree du chateau
        Game.place(Game.pac, 201, 129);
        steps(KeyEvent.VK_DOWN, 5);
        // Pacman cannot go down into the castle entrance.
        assertEquals(129, Game.pac.y);
    }

    @Test
    public void theTunnelTakesPacmanAcross() throws Exception {
        Game.start();
        Game.pac.goStart();
        Game.place(Game.pac, 7, 227);
        steps(KeyEvent.VK_LEFT, 3);
        assertEquals(1, Game.pac.x);
        // The step past x 1 crosses the tunnel. dx and dy still lead back to the old spot, so the
        // screen erases the right place.
        steps(KeyEvent.VK_LEFT, 1);
        // l'ecran efface pacman la ou il etait : (x - dx, y - dy)
        assertEquals(1, Game.pac.x - Game.pac.dx);
        assertEquals(227, Game.pac.y - Game.pac.dy);
        steps(KeyEvent.VK_LEFT, 48);
        assertEquals(398, Game.pac.x);
        assertEquals(226, Game.pac.y);
        steps(KeyEvent.VK_LEFT, 1);
        // On the far side, steps are 2 pixels again.
        assertEquals(396, Game.pac.x);
    }
}
