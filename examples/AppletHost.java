import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;

import unnamed.SmartGuideApplet;

/**
 * Does a browser's part for the guide applet: gives it a stub and a context with the parameters
 * script and panel, calls init() and start(), and shows it in a Frame.
 * Run: java -cp target/classes:target/test-classes AppletHost examples/demo.sgs [panelname]
 */
public class AppletHost implements AppletStub, AppletContext {

	private final Applet applet;
	private final String script;
	private final String panel;
	/** The frame the applet is shown in. */
	public Frame frame;
	/** The last document the applet asked to show. */
	public URL shownDocument;

	public AppletHost(Applet applet, String script, String panel) {
		this.applet = applet;
		this.script = script;
		this.panel = panel;
	}

	public static void main(String[] args) {
		show(args[0], args.length > 1 ? args[1] : null);
	}

	/** Starts the applet on the script and shows it in a Frame, which closes on its close box. */
	public static AppletHost show(String script, String panel) {
		SmartGuideApplet applet = new SmartGuideApplet();
		AppletHost host = new AppletHost(applet, script, panel);
		applet.setStub(host);
		applet.init();
		applet.start();
		Frame frame = new Frame("Applet: " + script);
		host.frame = frame;
		frame.add("Center", applet);
		frame.setSize(780, 560);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				frame.dispose();
			}
		});
		frame.setVisible(true);
		return host;
	}

	// AppletStub
	public boolean isActive() { return true; }
	public URL getDocumentBase() {
		try {
			return new File(".").getAbsoluteFile().toURI().toURL();
		} catch (MalformedURLException e) {
			return null;
		}
	}
	public URL getCodeBase() { return getDocumentBase(); }
	public String getParameter(String name) {
		return name.equals("script") ? script : name.equals("panel") ? panel : null;
	}
	public AppletContext getAppletContext() { return this; }
	public void appletResize(int width, int height) { applet.setSize(width, height); }

	// AppletContext: a browser would show the document; this host prints it.
	public void showDocument(URL url) {
		shownDocument = url;
		System.out.println("showDocument " + url);
	}
	public void showDocument(URL url, String target) { showDocument(url); }
	public void showStatus(String status) { System.out.println(status); }
	public Image getImage(URL url) { return Toolkit.getDefaultToolkit().getImage(url); }
	public AudioClip getAudioClip(URL url) { return null; }
	public Applet getApplet(String name) { return null; }
	public Enumeration<Applet> getApplets() { return Collections.enumeration(Collections.singletonList(applet)); }
	public void setStream(String key, InputStream stream) { }
	public InputStream getStream(String key) { return null; }
	public Iterator<String> getStreamKeys() { return Collections.emptyIterator(); }
}
