/*
 * Checks that Escape during play resets the whole game: back in the menu, pacman and all four
 * ghosts are on their start points, and the next Start begins at score 0 with three lives, in the
 * fields and on screen, with the eaten gom restored.
 */
import static org.junit.Assert.*;
import java.awt.event.KeyEvent;
import org.junit.Test;

/** J8 : Escape en jeu ramene au menu, Start commence une nouvelle partie */
public class BackToMenuTest {

    @Test
    public void escapeThenStartBeginsANewGame() throws Exception {
        Game.start();
        Game.startGame();
        // Walking left past x 150 eats goms, so a nonzero score proves there is something to
        // reset.
        Game.walkLeftTo(150);
        assertTrue(Game.score() > 0);
        Game.key(KeyEvent.VK_ESCAPE);
        // Gives the game loop time to see Escape and reset before anything is read.
        Thread.sleep(400);
        assertTrue(Game.menu.inMenu);
        assertEquals(Game.CURSOR, Game.pixel(10, 190));
        assertEquals(Game.PACX, Game.pac.x);
        assertEquals(Game.PACY, Game.pac.y);
        for (String name : new String[] {"inky", "pinky", "klide", "sue"}) {
            assertEquals(Game.GHOSTX, Game.ghost(name).x);
            assertEquals(Game.GHOSTY, Game.ghost(name).y);
        }
        Game.startGame();
        assertEquals(0, Game.score());
        assertEquals(0, Game.scoreShown());
        assertEquals(3, Game.lives());
        assertEquals(3, Game.livesShown());
        // la gomme mangee a gauche du depart est revenue
        assertEquals(Game.GOM, Game.pixel(194, 341));
        // Leaves the shared JVM in the menu for the next test.
        Game.toMenu();
    }
}
