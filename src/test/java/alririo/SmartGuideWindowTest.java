/*
 * Drives guides through a SmartGuideFrame with the GuideTestSupport helpers: scripts are written
 * to files and opened, buttons are pressed, components clicked and message boxes read and closed.
 * The tests check moving between panels by Next and Back, links, the table of contents and
 * notebook tabs, and that choices set the next panel and are kept. They also check that required
 * lists gate Next and Finish, that a refused value keeps the panel and Help explains it, and which
 * error panels and messages appear for a missing script, an empty guide and an unknown start
 * panel.
 */
package alririo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Checkbox;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.awt.event.TextEvent;
import java.awt.image.BufferedImage;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

/** Starts guides in a frame and moves through them with the buttons, links, tree and tabs. */
class SmartGuideWindowTest extends GuideTestSupport {

	/**
	 * Panel one's Blue item sets three as the next panel, two is a child of one in the tree and
	 * shows the colour variable, three has a required list, and oops is an error panel.
	 */
	static final String PANELS = "<panel name=one title=One><p>First</p><p><a goto=three>Three</a> or on</p>"
			+ "<select name=colour><li>Red</li><li set-next=three>Blue</li></select></panel>"
			+ "<panel name=two title=Two parent=one><p>Colour is %colour%</p><p><a goto=one>again</a></p></panel>"
			+ "<panel name=three title=Three><select name=pick several required><li>A</li><li>B</li></select></panel>"
			+ "<panel name=oops title=Oops error-panel><p>Not reached by Next</p></panel>";

	@Test
	void walksNextBackALinkAndTheTree() throws Exception {
		open("<guide title=Walk>" + PANELS);
		assertEquals("Walk", frame.getTitle());
		assertEquals("one", current());
		// plain text after a link on the first panel is drawn in the window's colour, not the link's
		XRichTextCanvas linkFirst = find(window, XRichTextCanvas.class).get(0);
		// The snapshot passes when at least one pixel has the window's foreground colour, as the
		// plain text " or on" does.
		BufferedImage shot = new BufferedImage(linkFirst.getWidth(), linkFirst.getHeight(), BufferedImage.TYPE_INT_RGB);
		onEdt(() -> linkFirst.paint(shot.getGraphics()));
		assertTrue(IntStream.range(0, shot.getWidth() * shot.getHeight()).anyMatch(
				p -> shot.getRGB(p % shot.getWidth(), p / shot.getWidth()) == window.getForeground().getRGB()));
		assertFalse(button("BACK").isEnabled());
		press("NEXT");
		assertEquals("two", current());
		// Nothing was chosen on panel one, so %colour% shows Red, the list's first item.
		assertTrue(hasLabel("Colour is Red"));
		press("BACK");
		assertEquals("one", current());

		// the link on panel two
		press("NEXT");
		XRichTextCanvas link = find(window, XRichTextCanvas.class).get(0);
		onEdt(() -> link.paint(link.getGraphics()));
		// On panel two the paragraph with %colour% is a Label, so the first canvas holds the
		// "again" link.
		click(link, 3, 5, 1);
		assertEquals("one", current());
		assertEquals("goto", window.variables().variableValue("sg-got-here-by"));

		// the tree: two is listed under its parent, and a click on three moves there
		XTableOfContents toc = find(window, XTableOfContents.class).get(0);
		// Three rows for four panels: the error panel is left out, and row 1, panel two, is
		// indented to level 2 under its parent.
		assertEquals(3, ((Integer) toc.getValue("rows")).intValue());
		assertEquals(2, ((Integer) toc.getRowValue(1, "rowLevel")).intValue());
		int rowHeight = toc.getFontMetrics(toc.getFont()).getHeight() + 4;
		// Rows are taken as font height + 4 tall from y = 1; with a height of 16 the row is 20 and
		// y = 1 + 40 + 10 = 51, the middle of row 2, panel three.
		click(toc, 10, 1 + 2 * rowHeight + rowHeight / 2, 1);
		assertEquals("three", current());
		assertEquals(2, toc.getSelectedRow());
	}

	@Test
	void aChoiceSetsTheNextPanelAndIsKept() throws Exception {
		// an item with no text has no check box, which the list, its link and the focus pass over
		open(PANELS.replace("<li>Red</li>", "<li link-name=x></li><li>Red</li>"));
		// The empty item has no box, so index 1 is Blue; choosing it makes Next go to three
		// instead of two.
		choose(find(window, Checkbox.class).get(1));
		press("NEXT");
		assertEquals("three", current());
		press("BACK");
		assertTrue(find(window, Checkbox.class).get(1).getState());
		assertEquals("Blue", window.variables().variableValue("colour"));
	}

	@Test
	void anEmptyRequiredFieldKeepsNextAndFinishDisabled() throws Exception {
		// Opened at panel three, whose required list is still empty.
		open(PANELS + "<panel name=four title=Four><select name=last several required separator=\",\">"
				+ "<li>Z</li><li fill-in>Other:</li></select></panel>", "three");
		assertFalse(button("NEXT").isEnabled());
		choose(find(window, Checkbox.class).get(0));
		assertTrue(button("NEXT").isEnabled());
		press("NEXT");
		assertEquals("four", current());
		// Leaving the panel stores the chosen item as the list's value.
		assertEquals("A", window.variables().variableValue("pick"));
		// Four is the last panel, and its required list is still empty.
		assertFalse(button("FINISH").isEnabled());
		// an empty list value checks no fill-in with an empty field
		press("BACK");
		press("NEXT");
		assertFalse(find(window, Checkbox.class).get(1).getState());
		// a checked fill-in stands for its typed text, so with nothing typed the list is still blank
		choose(find(window, Checkbox.class).get(1));
		assertFalse(button("FINISH").isEnabled());
		// The fill-in's field is the only text field on panel four.
		TextField field = find(window, TextField.class).get(0);
		onEdt(() -> {
			field.setText("Fax");
			// The event is dispatched by hand, so the panel reacts to the new text before FINISH
			// is checked.
			field.dispatchEvent(new TextEvent(field, TextEvent.TEXT_VALUE_CHANGED));
		});
		assertTrue(button("FINISH").isEnabled());
		choose(find(window, Checkbox.class).get(0));
		press("BACK");
		// Checked items are joined with the separator in list order, the fill-in giving its typed
		// text.
		assertEquals("Z,Fax", window.variables().variableValue("last"));
		press("NEXT");
		assertTrue(find(window, Checkbox.class).get(1).getState());
		assertEquals("Fax", find(window, TextField.class).get(0).getText());
		press("FINISH");
		assertFalse(frame.isDisplayable());
	}

	@Test
	void aRefusedValueKeepsThePanelAndHelpTellsWhy() throws Exception {
		// The edit list's column addr has the tcpip type; the add panel's spinbox edits that
		// column through the name hosts@addr, and the ADD button reaches it.
		open("<panel name=list title=List><editlist name=hosts type=\"addr(type=tcpip)\" add=add></panel>"
				+ "<panel name=add title=Add not-in-toc><spinbox name=hosts@addr editable><li></li></spinbox></panel>");
		press("ADD");
		assertEquals("add", current());
		// Two periods in a row make the address invalid for the tcpip check.
		onEdt(() -> find(window, TextField.class).get(0).setText("1..2.3"));
		XTableOfContents toc = find(window, XTableOfContents.class).get(0);
		// Trying to leave through the tree is refused, so the panel stays.
		click(toc, 10, 5, 1);
		assertEquals("add", current());
		String invalid = message(SGFunctions.getTranslatedString("INVALIDDATA_TITLE"));
		assertTrue(invalid.contains(SGFunctions.getTranslatedString("HELP")), invalid);
		assertTrue(button("HELP").isEnabled());
		press("HELP");
		String help = message(SGFunctions.strChange(SGFunctions.getTranslatedString("HELP_TITLE"), "{1}", "Add"));
		// The help text begins with the general tcpip text, a blank line, then the reason the
		// value was refused.
		assertTrue(help.startsWith(SGFunctions.getTranslatedString("TCPIP_GENERAL")
				+ "\n\n" + SGFunctions.getTranslatedString("TCPIP_TWOPERIODS").trim()), help);
	}

	@Test
	void errorPanelsTellWhatIsWrong() throws Exception {
		// A missing script gives a default panel whose text names the file.
		openArgs(new String[] {"no-such-guide.sgs"});
		assertEquals(SGFunctions.getTranslatedString("TITLE_PANEL_DEFAULT_TEXT"), frame.getTitle());
		assertEquals(SGFunctions.strChange(SGFunctions.getTranslatedString("DEFAULT_PANEL_TEXT"), "{1}", "no-such-guide.sgs"),
				((XElement) window.currentPanel.childElements.elementAt(0)).text());
		// Every window is disposed before the next guide opens.
		closeWindows();

		open("<guide title=Empty></guide>");
		assertEquals(SGFunctions.getTranslatedString("TITLE_NO_PANELS_FOUND"), frame.getTitle());
		closeWindows();

		// An unknown start panel falls back to the first and reports its name in a message box
		// with one label.
		open(PANELS, "nowhere");
		assertEquals("one", current());
		assertEquals(SGFunctions.getTranslatedString("PANEL_NOT_FOUND") + " nowhere\n",
				message(SGFunctions.getTranslatedString("ALRIRIO_ERROR")));
	}

	@Test
	void theNotebookTabsMoveBetweenPanels() throws Exception {
		open("<guide title=Tabs notebook>" + PANELS);
		XTabPanel tabs = find(window, XTabPanel.class).get(0);
		assertTrue(find(tabs, Label.class).stream().anyMatch(l -> l.getText().equals("First")));
		// Integer division comes first: a width of 400 gives x = 205, and the assertion shows that
		// point lies on panel three's tab.
		click(tabs, tabs.getWidth() / 4 * 2 + 5, 5, 1);
		assertEquals("three", current());
		assertEquals("notebook", window.variables().variableValue("sg-got-here-by"));
	}

	private boolean hasLabel(String text) {
		return find(window, Label.class).stream().anyMatch(l -> l.getText().equals(text));
	}

	/** Checks a box as a click does: its state, then its item event. */
	static void choose(Checkbox box) throws Exception {
		// Checkbox.setState fires no item event, so one is dispatched by hand, as a click would
		// cause.
		onEdt(() -> {
			box.setState(true);
			box.dispatchEvent(new ItemEvent(box, ItemEvent.ITEM_STATE_CHANGED, box, ItemEvent.SELECTED));
		});
	}
}
