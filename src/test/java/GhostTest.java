/*
 * Two tests on Ghost. The first starts a game and waits for a ghost to leave the castle, then
 * keeps placing pinky on pacman until each of the three lives is lost; a fourth death returns to
 * the menu. The second runs one chase step of klide toward a pacman in range on the same row.
 */
import static org.junit.Assert.*;
import org.junit.Test;

/** J6 : les fantomes sortent, poursuivent et tuent pacman */
public class GhostTest {

    @Test
    public void ghostsKillPacmanUntilNoLifeIsLeft() throws Exception {
        Game.start();
        Game.pac.goStart();
        Game.startGame();
        String[] names = {"inky", "pinky", "klide", "sue"};
        boolean out = false;
        // Polls at most 100 times 50 ms, five seconds in all.
        for (int i = 0; i < 100 && !out; i++) {
            Thread.sleep(50);
            for (String name : names) {
                out |= Game.ghost(name).y <= 130;
            }
        }
        assertTrue(out);
        assertEquals(3, Game.livesShown());
        Ghost pinky = Game.ghost("pinky");
        // lives runs 2, 1, 0, -1; the inner loop stops when lives() reaches that value or the menu
        // shows, and for -1 only the menu can stop it.
        for (int lives = 2; lives >= -1; lives--) {
            boolean dying = false;
            for (int i = 0; i < 80 && Game.lives() != lives && !Game.menu.inMenu; i++) {
                // While pac.line is 256, which the test records as dying, pinky is left where it
                // is.
                if (Game.pac.line != 256) {
                    Game.place(pinky, Game.pac.x, Game.pac.y);
                }
                dying |= Game.pac.line == 256;
                Thread.sleep(50);
            }
            assertTrue(dying);
            // After the last death there is no restart to check, only the menu.
            if (lives >= 0) {
                Thread.sleep(100);
                assertEquals(lives, Game.lives());
                assertEquals(lives, Game.livesShown());
                assertEquals(Game.PACX, Game.pac.x);
                assertEquals(Game.PACY, Game.pac.y);
            }
        }
        // mort sans vie restante : retour au menu
        assertTrue(Game.menu.inMenu);
    }

    @Test
    public void aGhostChasesPacmanWithin128Pixels() throws Exception {
        Game.start();
        Ghost klide = Game.ghost("klide");
        klide.goStart();
        // au croisement du tunnel et du deuxieme chemin vertical
        Game.place(klide, 106, 227);
        Game.place(Game.pac, 40, 226);
        Game.pac.dispatchMoveEvent();
        klide.refreshPosition();
        assertEquals(106 - klide.speed, klide.x);
        assertEquals(227, klide.y);
    }
}
