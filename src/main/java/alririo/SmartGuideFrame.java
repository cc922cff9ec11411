package alririo;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * A frame that runs a guide script in a SmartGuideWindow. The arguments are
 * "[path]filename [panelname]"; start() reads the script and shows the first, or the named, panel.
 */
public class SmartGuideFrame extends Frame {

	private SmartGuideWindow window;
	private boolean systemExit = false;

	public SmartGuideFrame(String[] args) {
		String script = args.length > 0 ? args[0] : null;
		if (script == null) {
			System.err.println(SGFunctions.getTranslatedString("USAGE"));
			System.err.println(SGFunctions.getTranslatedString("INVOKE"));
		}
		window = new SmartGuideWindow(script, args.length > 1 ? args[1] : null);
		add("Center", window);
		setSize(780, 560);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				dispose();
				if (systemExit) {
					System.exit(0);
				}
			}
		});
	}

	/** Reads the script and shows its first panel; the frame takes the guide's title. */
	public void start() {
		window.start();
		setTitle(window.attributeValue("title"));
		validate();
	}

	/** Closing the frame (its close box, Finish or a confirmed Cancel) then ends the program. */
	public void enableSystemExit() {
		systemExit = true;
	}
}
