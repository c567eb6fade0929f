/**
 * @fileoverview cette classe represente les sprites qui correspondent
 * aux differentes vies
 *
 *@see PacGame
 */
public class Live extends Sprite {

    /**
     * Life icon, 16 by 16 pixels; the size is set before setCenter uses it.
     */
    public Live(String name, GameScreen screen) {
        super(name, screen);
        spriteWidth = 16;
        spriteHeight = 16;
        setCenter();
    }
}
