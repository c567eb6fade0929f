/*
 * Checks the super gom's power. Eating one gives 100 points, speed 3 and frightened ghosts. A
 * frightened ghost on pacman does not kill him, while pacman touching one eats it for 500 more;
 * its eyes then return to the castle and the ghost leaves again. Near the end the power warns
 * through endTerror, then stops and pacman's speed returns to 2. Moves are stepped by hand; the
 * timing test relies on the running game.
 */
import static org.junit.Assert.*;
import org.junit.Test;

/** J5 : le super pouvoir d'une super gomme */
public class SuperPowerTest {

    /**
     * Reads a private boolean field through Game.field reflection.
     */
    private static boolean flag(Object o, Class c, String name) throws Exception {
        return (Boolean) Game.field(o, c, name);
    }

    @Test
    public void frightenedGhostsAreEatenAndComeBack() throws Exception {
        Game.start();
        Ghost inky = Game.ghost("inky");
        Ghost sue = Game.ghost("sue");
        int score = Game.score();
        // Game.eat puts pacman 10 pixels up and left of a super gom and dispatches his move event.
        Game.eat((Bonus) Game.level.getSuperGomVector().get(0));
        assertEquals(score + 100, Game.score());
        assertTrue(SuperGom.superPower);
        assertEquals(3, Game.pac.speed);
        assertTrue(flag(inky, Ghost.class, "terror"));
        // un fantome effraye ne tue pas
        Game.place(sue, Game.pac.x, Game.pac.y);
        sue.dispatchMoveEvent();
        assertFalse(flag(Game.pac, Pacman.class, "die"));
        // Sue goes back to her start so she plays no part in the next step.
        sue.goStart();
        // pacman mange un fantome effraye qu'il touche
        Game.place(inky, Game.pac.x, Game.pac.y);
        Game.pac.dispatchMoveEvent();
        assertTrue(inky.eat);
        // 100 for the super gom plus 500 for inky gives 600 over the starting score.
        assertEquals(score + 600, Game.score());
        // les yeux rentrent au chateau, puis le fantome en ressort
        int i = 0;
        // Each step moves inky once and lets pacman dispatch his move event; 5000 steps bound the
        // loop.
        for (; i < 5000 && inky.eat; i++) {
            inky.refreshPosition();
            Game.pac.dispatchMoveEvent();
        }
        assertFalse(inky.eat);
        // The eyes stop being eaten on a castle pixel of the labyrinth.
        assertEquals(Labyrinth.CASTLE, Game.level.getPixel(inky.x, inky.y));
        for (i = 0; i < 5000 && inky.y > 130; i++) {
            inky.refreshPosition();
        }
        assertTrue(inky.y <= 130);
    }

    @Test
    public void thePowerWarnsThenEnds() throws Exception {
        Game.start();
        Ghost pinky = Game.ghost("pinky");
        Game.eat((Bonus) Game.level.getSuperGomVector().get(1));
        // les 4 dernieres secondes sur les 15
        SuperGom.powerTime = 4;
        // The waits are 30 and 60 polls of 100 ms, so the test gives up after three and six
        // seconds.
        for (int i = 0; i < 30 && !SuperGom.endSuperPower; i++) {
            Thread.sleep(100);
        }
        assertTrue(SuperGom.superPower);
        assertTrue(flag(pinky, Ghost.class, "endTerror"));
        for (int i = 0; i < 60 && SuperGom.superPower; i++) {
            Thread.sleep(100);
        }
        assertFalse(SuperGom.superPower);
        assertFalse(flag(pinky, Ghost.class, "terror"));
        assertEquals(2, Game.pac.speed);
    }
}
