/**
 * @fileoverview cette classe represente une position (x,y) dans le niveau,
 * par exemple le depart de pacman ou celui des fantomes.
 *
 *@see Labyrinth
 */
public class Position {

    // L'axe des x de la position
    public int x;
    // L'axe des y de la position
    public int y;

    public Position(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
