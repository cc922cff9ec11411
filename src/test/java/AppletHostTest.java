/*
 * Writes a two-panel script to a file, opens it through AppletHost.show on the event thread, and
 * clicks the first rich text link of each panel: the first link, href=b, moves the guide to panel
 * b, while the second, a full URL, is handed to the host as its shown document and panel b stays
 * current.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import alririo.SmartGuideWindow;
import alririo.XRichTextCanvas;

/** Runs a guide as an applet in the example host and follows href links to a panel and to a document. */
class AppletHostTest {

	// MouseEvent's initializer waits for the toolkit lock; loaded once a window shows, it can deadlock
	static {
		MouseEvent.getMouseModifiersText(0);
	}

	@Test
	void theAppletRunsItsScriptParameterAndShowsLinkedDocuments() throws Exception {
		File script = new File("target/applet-test.sgs");
		Files.writeString(script.toPath(), "<panel name=a title=A><p><a href=b>panel b</a></p></panel>"
				+ "<panel name=b title=B><p><a href=\"http://example.invalid/notes.html\">notes</a></p></panel>");
		// A one-element array lets the lambda store the host it creates on the event thread.
		AppletHost[] host = new AppletHost[1];
		EventQueue.invokeAndWait(() -> host[0] = AppletHost.show("target/applet-test.sgs", null));
		try {
			SmartGuideWindow window = (SmartGuideWindow) find(host[0].frame, SmartGuideWindow.class);
			assertEquals("a", window.currentPanel.name());
			clickLink(window);
			assertEquals("b", window.currentPanel.name());
			clickLink(window);
			// Concatenating with "" compares the document as text, whatever type shownDocument
			// has.
			assertEquals("http://example.invalid/notes.html", "" + host[0].shownDocument);
			assertEquals("b", window.currentPanel.name());
		} finally {
			EventQueue.invokeAndWait(() -> host[0].frame.dispose());
		}
	}

	private static void clickLink(SmartGuideWindow window) throws Exception {
		XRichTextCanvas link = (XRichTextCanvas) find(window, XRichTextCanvas.class);
		EventQueue.invokeAndWait(() -> {
			// The canvas is painted before the click at (3, 5), near its top-left corner, where
			// each panel's only paragraph starts with its link.
			link.paint(link.getGraphics());
			link.dispatchEvent(new MouseEvent(link, MouseEvent.MOUSE_CLICKED, 0, 0, 3, 5, 1, false));
		});
	}

	/**
	 * Depth-first search that returns the first component of the type, or null when no descendant
	 * matches.
	 */
	private static Component find(Container container, Class<?> type) {
		for (Component c : container.getComponents()) {
			if (type.isInstance(c)) {
				return c;
			}
			if (c instanceof Container && find((Container) c, type) != null) {
				return find((Container) c, type);
			}
		}
		return null;
	}
}
