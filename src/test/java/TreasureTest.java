/*
 * Steps Treasure by calling refreshTreasure directly, so counts are exact. After reset the bonus
 * appears on step 501 at pacman's start and is worth 500 when pacman there dispatches a move.
 * Uneaten, it stays 125 steps, then the next kind comes 501 steps later. A reset hides it.
 */
import static org.junit.Assert.*;
import org.junit.Test;

/** J7 : le bonus qui apparait au depart de pacman */
public class TreasureTest {

    private static void steps(Treasure t, int n) {
        for (int i = 0; i < n; i++) {
            t.refreshTreasure();
        }
    }

    @Test
    public void aBonusAppearsAtPacmansStartAndGives500() throws Exception {
        Game.start();
        Treasure t = Game.level.getTreasure();
        t.reset();
        Game.pac.goStart();
        int score = Game.score();
        // 500 steps leave it hidden; the 501st shows it.
        steps(t, 500);
        assertFalse(t.visible);
        steps(t, 1);
        assertTrue(t.visible);
        // The bonus colour is checked 16 pixels right and below pacman's start.
        assertEquals(Game.BONUS, Game.pixel(Game.PACX + 16, Game.PACY + 16));
        Game.pac.dispatchMoveEvent();
        assertEquals(score + 500, Game.score());
        assertNotEquals(Game.BONUS, Game.pixel(Game.PACX + 16, Game.PACY + 16));
    }

    @Test
    public void anUneatenBonusVanishesAndTheNextKindComes() throws Exception {
        Game.start();
        Treasure t = Game.level.getTreasure();
        t.reset();
        // Pacman is moved to (11,423), away from the start, so the bonus is never eaten.
        Game.place(Game.pac, 11, 423);
        steps(t, 501);
        assertEquals(0, t.bonus);
        // Visible for 124 more steps, hidden at the 125th, then shown again 501 steps later as
        // kind 32.
        steps(t, 124);
        assertTrue(t.visible);
        steps(t, 1);
        assertFalse(t.visible);
        assertEquals(Game.LEVEL, Game.pixel(Game.PACX + 16, Game.PACY + 16));
        steps(t, 501);
        assertTrue(t.visible);
        assertEquals(32, t.bonus);
    }

    @Test
    public void aNewGameHidesTheBonus() throws Exception {
        Game.start();
        Treasure t = Game.level.getTreasure();
        t.reset();
        steps(t, 501);
        assertTrue(t.visible);
        // ce que fait PacGame au retour au menu
        t.reset();
        Game.pac.goStart();
        assertFalse(t.visible);
        assertEquals(Game.LEVEL, Game.pixel(Game.PACX + 16, Game.PACY + 16));
        int score = Game.score();
        // A move at the start after reset adds nothing, since the hidden bonus cannot be eaten.
        Game.pac.dispatchMoveEvent();
        assertEquals(score, Game.score());
    }
}
