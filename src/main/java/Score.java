/**
 * @fileoverview cette classe permet de ne pas avoir de doublons
 * et de redefinir le principe d'un objet score ou avoir un score de type Sprite.
 *
 *@see Sprite
 */
public class Score extends Sprite {
    //les variables de scores sont public et sont defini de 0 à 9
    public static final int ZERO = 0, UN = 16, DEUX = 32, TROIS = 48,
            QUATRE = 64, CINQ = 80, SIX = 96, SEPT = 112, HUIT = 128,
            NEUF = 144;

    /**
     * The digit constants are the digit times 16, the cell width set here: SEPT = 7 × 16 = 112.
     */
    public Score(String name, GameScreen screen) {
        super(name, screen);
        spriteWidth = 16;
        spriteHeight = 16;
        setCenter();
    }
}
