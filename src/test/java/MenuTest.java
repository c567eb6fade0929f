/*
 * Drives the menu with keys. Choosing Easy moves the check mark and gives the ghosts speed 1 once
 * a game starts. The cursor wraps between the first and fifth entries in both directions.
 */
import static org.junit.Assert.*;
import java.awt.event.KeyEvent;
import org.junit.Test;

/** J2 : le menu, au clavier */
public class MenuTest {

    @Test
    public void easyThenStartGivesTheGhostsSpeedOne() throws Exception {
        Game.start();
        // Down then Enter on entry 1 sets difficulty to 1 and keeps the menu open.
        Game.key(KeyEvent.VK_DOWN);
        Game.key(KeyEvent.VK_ENTER);
        assertEquals(1, Game.menu.difficulty);
        assertTrue(Game.menu.inMenu);
        // la marque passe devant Easy
        assertEquals(Game.CHECK, Game.pixel(135, 230));
        assertEquals(Game.MENU, Game.pixel(135, 270));
        Game.startGame();
        assertFalse(Game.menu.inMenu);
        assertEquals(1, Game.ghost("inky").speed);
        assertEquals(1, Game.ghost("sue").speed);
        // After Start, (300,100) shows the level colour instead of the menu colour.
        assertEquals(Game.LEVEL, Game.pixel(300, 100));
        Game.toMenu();
        assertTrue(Game.menu.inMenu);
    }

    @Test
    public void cursorWrapsBothWays() throws Exception {
        Game.start();
        // From 0, up wraps to 4 with the cursor drawn at (10,350); down wraps back to 0, drawing
        // it at (10,190) and erasing it at (10,350).
        Game.menu.cursorState = 0;
        Game.key(KeyEvent.VK_UP);
        assertEquals(4, Game.menu.cursorState);
        assertEquals(Game.CURSOR, Game.pixel(10, 350));
        Game.key(KeyEvent.VK_DOWN);
        assertEquals(0, Game.menu.cursorState);
        assertEquals(Game.CURSOR, Game.pixel(10, 190));
        assertEquals(Game.MENU, Game.pixel(10, 350));
    }
}
