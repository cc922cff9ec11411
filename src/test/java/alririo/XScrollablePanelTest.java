/*
 * Puts a plain panel with a fixed preferred size into an XScrollablePanel in a 300 by 300 frame.
 * It then checks which scroll bars show and where the child sits. Each test runs its checks inside
 * EventQueue.invokeAndWait, and the finally block disposes the frame on that thread even when an
 * assertion fails.
 */
package alririo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.AdjustmentEvent;

import org.junit.jupiter.api.Test;

/** Scrolls a child through an XScrollablePanel shown in a Frame. */
class XScrollablePanelTest {

	/**
	 * The frame is validated after it is shown, so the layout has run before the bars and sizes
	 * are read.
	 */
	private static XScrollablePanel show(Frame frame, Panel child) {
		XScrollablePanel sp = new XScrollablePanel(child);
		frame.add(sp);
		frame.setSize(300, 300);
		frame.setVisible(true);
		frame.validate();
		return sp;
	}

	@Test
	void tallChildScrollsVertically() throws Exception {
		Frame frame = new Frame();
		try {
			EventQueue.invokeAndWait(() -> {
				Panel tall = new Panel();
				tall.setPreferredSize(new Dimension(100, 1000));
				XScrollablePanel sp = show(frame, tall);
				assertTrue(sp.vbar.isVisible());
				assertFalse(sp.hbar.isVisible());
				// The child gets its full preferred size, not the size of the frame.
				assertEquals(new Dimension(100, 1000), tall.getSize());

				sp.vbar.setValue(200);
				// The adjustment event is sent by hand with value 200, and the child moves up by
				// that much, to y = -200.
				sp.adjustmentValueChanged(new AdjustmentEvent(sp.vbar,
						AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, 200));
				assertEquals(-200, tall.getY());
				// Laying out the view port again leaves the child where the scrolling put it.
				sp.viewPort.invalidate();
				sp.viewPort.validate();
				assertEquals(-200, tall.getY());
			});
		} finally {
			EventQueue.invokeAndWait(() -> frame.dispose());
		}
	}

	@Test
	void shortChildShowsNoScrollbar() throws Exception {
		Frame frame = new Frame();
		try {
			EventQueue.invokeAndWait(() -> {
				Panel small = new Panel();
				small.setPreferredSize(new Dimension(50, 50));
				XScrollablePanel sp = show(frame, small);
				assertFalse(sp.vbar.isVisible());
				assertFalse(sp.hbar.isVisible());
				// A child with no scroll bar stays at y = 0.
				assertEquals(0, small.getY());
			});
		} finally {
			EventQueue.invokeAndWait(() -> frame.dispose());
		}
	}
}
