package alririo;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Label;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;

/** Opens guides in frames and works them as a user would, on the AWT event thread. */
abstract class GuideTestSupport {

	// MouseEvent's initializer waits for the toolkit lock; loaded once a window shows, it can deadlock
	static {
		MouseEvent.getMouseModifiersText(0);
	}

	SmartGuideFrame frame;
	SmartGuideWindow window;

	@AfterEach
	void closeWindows() throws Exception {
		onEdt(() -> {
			for (Window w : Window.getWindows()) {
				w.dispose();
			}
		});
	}

	/** Writes the script to a file and opens a frame on it, as unnamed.SmartGuide does. */
	void open(String script, String... panelName) throws Exception {
		File file = File.createTempFile("guide", ".sgs");
		file.deleteOnExit();
		Files.write(file.toPath(), script.getBytes(StandardCharsets.UTF_8));
		String[] args = panelName.length == 0 ? new String[] {file.getPath()}
				: new String[] {file.getPath(), panelName[0]};
		openArgs(args);
	}

	void openArgs(String[] args) throws Exception {
		onEdt(() -> {
			frame = new SmartGuideFrame(args);
			frame.start();
			frame.setVisible(true);
			window = find(frame, SmartGuideWindow.class).get(0);
		});
	}

	static void onEdt(Runnable r) throws Exception {
		EventQueue.invokeAndWait(r);
		EventQueue.invokeAndWait(() -> { });
	}

	static <T> List<T> find(Container container, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component c : container.getComponents()) {
			if (type.isInstance(c)) {
				found.add(type.cast(c));
			}
			if (c instanceof Container) {
				found.addAll(find((Container) c, type));
			}
		}
		return found;
	}

	/** The window's button with the label of that resource key. */
	Button button(String key) {
		for (Button b : find(window, Button.class)) {
			if (b.getLabel().equals(SGFunctions.getTranslatedString(key))) {
				return b;
			}
		}
		throw new AssertionError("no button " + key);
	}

	void press(String key) throws Exception {
		Button b = button(key);
		onEdt(() -> b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getActionCommand())));
	}

	String current() {
		return window.currentPanel.name();
	}

	static void click(Component c, int x, int y, int count) throws Exception {
		onEdt(() -> {
			long now = System.currentTimeMillis();
			c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, now, 0, x, y, count, false, MouseEvent.BUTTON1));
			c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_RELEASED, now, 0, x, y, count, false, MouseEvent.BUTTON1));
			c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, now, 0, x, y, count, false, MouseEvent.BUTTON1));
		});
	}

	/** The text of the showing message box with this title, which is then closed by its first button. */
	static String message(String title) throws Exception {
		for (Window w : Window.getWindows()) {
			if (w instanceof Dialog && w.isShowing() && ((Dialog) w).getTitle().equals(title)) {
				StringBuilder text = new StringBuilder();
				for (Label l : find(w, Label.class)) {
					text.append(l.getText()).append('\n');
				}
				Button first = find(w, Button.class).get(0);
				onEdt(() -> first.dispatchEvent(new ActionEvent(first, ActionEvent.ACTION_PERFORMED, first.getActionCommand())));
				return text.toString();
			}
		}
		return null;
	}
}
