import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * cette classe construit la fenetre java contenant le GameScreen
 * et termine le programme a sa fermeture
 */
public class WindowGame extends Frame {
	
	private Sprite icon;
	
	/**
	 * Construction de la fenetre java
	 * 
	 * @param game
	 *            Object de GameScreen
	 */
	public WindowGame(GameScreen game) {
		
		this.setVisible(false);
		this.add(game);
		this.icon = new Sprite("icone", game);
		// Packed after adding the game so the frame takes its preferred size.
		this.pack();
		this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				// Closing the window ends the whole program.
				System.exit(0);
			}
		});
		
		this.setIconImage(icon.getImage());
		this.setLocation(50, 50);
		this.setTitle("PacGame");
		this.setResizable(false);
		
	}
}
