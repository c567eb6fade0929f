import static org.junit.Assert.*;
import java.util.Vector;
import org.junit.Test;

/** J4 : les gommes, le score */
public class GomTest {

    @Test
    public void pacmanEatsTheGomsHePassesOver() throws Exception {
        Game.start();
        Game.pac.goStart();
        Game.startGame();
        // Baseline taken after the start, because earlier tests in this JVM may have scored.
        int score = Game.score();
        Game.walkLeftTo(150);
        // deux gommes a gauche du depart : 2 x 20 points
        assertEquals(score + 40, Game.score());
        assertEquals(Game.score(), Game.scoreShown());
        // la gomme la plus proche du depart a disparu de l'ecran
        assertEquals(Game.LEVEL, Game.pixel(194, 341));
        // Leaves the game in the menu for the tests that follow.
        Game.toMenu();
    }

    @Test
    public void whenAllAreEatenAllComeBack() throws Exception {
        Game.start();
        int score = Game.score();
        int lives = Game.lives();
        Vector goms = Game.level.getGomVector();
        Vector superGoms = Game.level.getSuperGomVector();
        // une super gomme d'abord : son pouvoir cesse quand les gommes reviennent
        for (int i = 0; i < superGoms.size(); i++) {
            Game.eat((Bonus) superGoms.get(i));
        }
        // Speed 3 shows the super power is on.
        assertEquals(3, Game.pac.speed);
        for (int i = 0; i < goms.size(); i++) {
            Game.eat((Bonus) goms.get(i));
        }
        // 20 points per gom and 100 per super gom, with no life lost.
        assertEquals(score + 20 * goms.size() + 100 * superGoms.size(), Game.score());
        assertEquals(lives, Game.lives());
        // Eating the last gom reset every bonus to uneaten and redrew it.
        assertFalse(((Bonus) goms.get(0)).eat);
        assertFalse(((Bonus) superGoms.get(0)).eat);
        Gom g = (Gom) goms.get(0);
        assertEquals(Game.GOM, Game.pixel(g.x + 3, g.y + 3));
        // Speed back to 2: the power ended when the goms came back.
        assertEquals(2, Game.pac.speed);
        // et elles se mangent de nouveau
        Game.eat(g);
        assertTrue(g.eat);
    }
}
