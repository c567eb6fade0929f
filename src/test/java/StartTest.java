import static org.junit.Assert.*;
import org.junit.Test;

/** J1 : PacGame.main ouvre la fenetre et dessine le menu */
public class StartTest {

    @Test
    public void mainOpensTheWindowOnTheMenu() throws Exception {
        Game.start();
        assertEquals("PacGame", Game.window.getTitle());
        assertFalse(Game.window.isResizable());
        // The window icon is 32 pixels wide.
        assertEquals(32, Game.window.getIconImage().getWidth(null));
        assertEquals(434, Game.screen.getWidth());
        assertEquals(499, Game.screen.getHeight());
        // l'image du menu, le curseur devant Start, la marque devant Medium
        assertEquals(Game.MENU, Game.pixel(300, 100));
        assertEquals(Game.CURSOR, Game.pixel(10, 190));
        assertEquals(Game.CHECK, Game.pixel(135, 270));
        assertEquals(Game.MENU, Game.pixel(135, 230));
    }

    @Test
    public void theScreenThreadStopsAndStartsAgain() throws Exception {
        Game.start();
        // arreter avant d'avoir lance ne doit pas planter
        Game.screen.flipStop();
        Game.screen.flipStart();
        // The thread is read again after the restart because flipStart may replace it.
        Thread first = (Thread) Game.field(Game.screen, GameScreen.class, "thread");
        assertTrue(first.isAlive());
        Game.screen.flipStop();
        // Up to 1 s for flipStop to end the thread.
        first.join(1000);
        assertFalse(first.isAlive());
        // et il repart apres une pause
        Game.screen.flipStart();
        Thread second = (Thread) Game.field(Game.screen, GameScreen.class, "thread");
        assertTrue(second.isAlive());
        Game.screen.flipStop();
    }
}
