/**
 * A 7-by-7 Bonus worth 20 points; setCenter runs after the size is set.
 */
public class Gom extends Bonus {
	/**********
		constructeur
	**********/
	public Gom(String name,GameScreen parent,int x,int y){
		super(name,parent,x,y);
		value=20;
		spriteWidth=7;
		spriteHeight=7;
		setCenter();
	}
}
