/*
 * Runs PacApplet the way a browser host would. A stub gives it target/classes as code base and
 * document base, and a context that records each image URL it asks for. A daemon thread then calls
 * init() on the event thread. The test requires init() to return within five seconds. It then
 * attaches the Game helper to the window the applet opened, checks that masklevel.gif was loaded
 * from the code base, and moves the menu cursor with one key.
 */
import static org.junit.Assert.*;
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.EventQueue;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;
import org.junit.Test;

/** J9 : PacApplet lance comme le fait son hote */
public class AppletTest {

    // les images demandees au navigateur
    private final Vector images = new Vector();

    /**
     * Each URL is recorded as a string before the image is loaded through the default toolkit, so
     * the test can see which files Sprite.loadImage asked the host for; the other methods answer
     * null, empty or nothing.
     */
    private final AppletContext context = new AppletContext() {
        public Image getImage(URL url) {
            images.add(url.toString());
            return Toolkit.getDefaultToolkit().getImage(url);
        }
        public AudioClip getAudioClip(URL url) { return null; }
        public Applet getApplet(String name) { return null; }
        public Enumeration<Applet> getApplets() { return Collections.emptyEnumeration(); }
        public void showDocument(URL url) {}
        public void showDocument(URL url, String target) {}
        public void showStatus(String status) {}
        public void setStream(String key, InputStream stream) {}
        public InputStream getStream(String key) { return null; }
        public Iterator<String> getStreamKeys() { return Collections.emptyIterator(); }
    };

    @Test
    public void initReturnsAndTheGamePlays() throws Exception {
        // The URL of a directory ends with a slash, so new URL(base, "masklevel.gif") resolves
        // inside target/classes.
        final URL base = new File("target/classes/").toURI().toURL();
        final PacApplet applet = new PacApplet();
        applet.setStub(new AppletStub() {
            public boolean isActive() { return true; }
            public URL getDocumentBase() { return base; }
            public URL getCodeBase() { return base; }
            public String getParameter(String name) { return null; }
            public AppletContext getAppletContext() { return context; }
            public void appletResize(int width, int height) {}
        });
        // l'hote appelle init() sur le thread des evenements
        Thread host = new Thread() {
            public void run() {
                try {
                    // invokeAndWait blocks until init() has run on the event thread, and any
                    // exception is swallowed, so the test detects a hang, not a failure.
                    EventQueue.invokeAndWait(new Runnable() {
                        public void run() { applet.init(); }
                    });
                } catch (Exception e) {
                }
            }
        };
        // As a daemon, a host stuck in init() cannot keep the JVM alive; join(5000) followed by
        // isAlive() fails the test when init() has not returned within five seconds.
        host.setDaemon(true);
        host.start();
        host.join(5000);
        assertFalse(host.isAlive());
        // attach() polls Frame.getFrames() for the showing WindowGame, so it finds the applet's
        // window the same way it finds one opened by main.
        Game.attach();
        assertTrue(Game.screen.isApplet);
        assertTrue(images.contains(new URL(base, "masklevel.gif").toString()));
        assertEquals(Game.CURSOR, Game.pixel(10, 190));
        Game.key(KeyEvent.VK_DOWN);
        // One down arrow takes cursorState from 0 to 1 and redraws the cursor 40 pixels lower,
        // from (10,190) to (10,230).
        assertEquals(1, Game.menu.cursorState);
        assertEquals(Game.CURSOR, Game.pixel(10, 230));
    }
}
