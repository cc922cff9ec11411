/*
 * Builds a three-item XSpinner in a packed frame on the event thread and finds its two image
 * buttons. It presses them with synthetic mouse events to check stepping, wrapping, the effect of
 * inserting and removing items, and repeating while held. Every item the spinner reports to its
 * ItemListener goes into events, so tests check the order of changes as well as the final index.
 * setUp gives each test a new frame and spinner, and tearDown disposes the frame.
 */
package alririo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Steps an XSpinner by pressing its image buttons. */
class XSpinnerTest {

	// MouseEvent's initializer waits for the toolkit lock; loaded once a window shows, it can deadlock
	static {
		MouseEvent.getMouseModifiersText(0);
	}

	private Frame frame;
	private XSpinner spinner;
	private XImageButton up, down;
	/**
	 * Holds the item of each ItemEvent in the order reported; as a List, it compares equal to
	 * List.of with the same elements in the same order.
	 */
	private final Vector<Object> events = new Vector<Object>();

	@BeforeEach
	void setUp() throws Exception {
		EventQueue.invokeAndWait(() -> {
			frame = new Frame();
			spinner = new XSpinner();
			spinner.add("a");
			spinner.add("b");
			spinner.add("c");
			spinner.select(0);
			spinner.addItemListener(e -> events.addElement(e.getItem()));
			frame.add(spinner);
			frame.pack();
			frame.setVisible(true);
			// The up button is the upper one of the pair.
			for (Component c : spinner.getComponents()) {
				if (c instanceof XImageButton) {
					// The first button found is taken as up. A later button that sits higher takes
					// its place, and the earlier one becomes down.
					if (up == null) {
						up = (XImageButton) c;
					} else if (c.getY() < up.getY()) {
						down = up;
						up = (XImageButton) c;
					} else {
						down = (XImageButton) c;
					}
				}
			}
		});
	}

	@AfterEach
	void tearDown() throws Exception {
		EventQueue.invokeAndWait(() -> {
			if (frame != null) {
				frame.dispose();
			}
		});
	}

	private static void mouse(Component c, int id) throws Exception {
		// The event is placed at (3,3) with button 1 and a click count of 1, and it is dispatched
		// directly, with the call waiting until it has been handled.
		EventQueue.invokeAndWait(() -> c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(),
				InputEvent.BUTTON1_DOWN_MASK, 3, 3, 1, false, MouseEvent.BUTTON1)));
	}

	private static void click(Component c) throws Exception {
		mouse(c, MouseEvent.MOUSE_PRESSED);
		mouse(c, MouseEvent.MOUSE_RELEASED);
	}

	private void assertAt(int index, String text) {
		assertEquals(index, spinner.getSelectedIndex());
		assertEquals(text, spinner.getText());
	}

	@Test
	void clicksStepAndStopAtTheEnds() throws Exception {
		click(down);
		assertAt(1, "b");
		click(down);
		assertAt(2, "c");
		// At the last item a further down click neither moves nor reports, so there are only two
		// events.
		click(down);
		assertAt(2, "c");
		assertEquals(2, events.size());
		click(up);
		click(up);
		click(up);
		assertAt(0, "a");
		assertEquals(java.util.List.of("b", "c", "b", "a"), events);
	}

	@Test
	void wrapsAtTheEnds() throws Exception {
		// Once wrapping is on, up from a goes to c and down from c goes back to a.
		spinner.setWrappable(true);
		click(up);
		assertAt(2, "c");
		click(down);
		assertAt(0, "a");
		assertEquals(java.util.List.of("c", "a"), events);
	}

	@Test
	void insertingOrRemovingAnotherItemKeepsTheSelectedOne() throws Exception {
		EventQueue.invokeAndWait(() -> {
			spinner.select(1);
			// Inserting x at index 1 pushes the selected b to index 2. Removing a then brings it
			// back to 1, and b stays selected both times.
			spinner.add("x", 1);
		});
		assertAt(2, "b");
		EventQueue.invokeAndWait(() -> spinner.remove(0));
		assertAt(1, "b");
	}

	@Test
	void holdingRepeatsUntilReleased() throws Exception {
		EventQueue.invokeAndWait(() -> {
			// Twenty more items leave room to step many times before the end.
			for (int i = 0; i < 20; i++) {
				spinner.add("x" + i);
			}
		});
		mouse(down, MouseEvent.MOUSE_PRESSED);
		// At one step per 150 ms, 800 ms should allow several steps; the test needs more than two.
		Thread.sleep(800); // the spinner repeats every 150 ms
		mouse(down, MouseEvent.MOUSE_RELEASED);
		// An empty task waits for the events queued before it to be handled.
		EventQueue.invokeAndWait(() -> { });
		int held = spinner.getSelectedIndex();
		assertTrue(held > 2, "stepped " + held + " times");
		// The wait covers more than two repeat periods, so any step still pending after the
		// release would show up.
		Thread.sleep(400);
		EventQueue.invokeAndWait(() -> { });
		assertEquals(held, spinner.getSelectedIndex(), "no steps after the release");
	}
}
