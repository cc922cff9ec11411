/*
 * Drives an edit list through a guide window, the way a user would. Each test opens a script built
 * from HOSTS with EXTRA replaced, presses buttons and clicks grid rows. It then checks the current
 * panel, the grid's rows and the variable values. Add and Edit on the list panel lead to panels
 * whose two text fields fill a row. Next from those panels keeps the row and returns to the list,
 * while Back returns without it. Helpers find the text fields, the grid and its row count in the
 * window, and clickRow turns a content-row index into a mouse position.
 */
package alririo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Label;
import java.awt.TextField;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Works an edit list and its add and edit panels through the window. */
class XEditListElementTest extends GuideTestSupport {

	/**
	 * The add and edit panels both get these two editable spin boxes, bound to hosts@name and
	 * hosts@addr. The tests take the first text field found as the name and the second as the
	 * address.
	 */
	static final String FIELDS = "<spinbox name=hosts@name editable><li></li></spinbox>"
			+ "<spinbox name=hosts@addr editable><li></li></spinbox>";
	/**
	 * EXTRA sits inside the editlist tag, and each test replaces it with its own attributes or
	 * with nothing. The show panel reads the row count and the first cell through the
	 * %hosts@height% and %hosts@[0,0]% symbols.
	 */
	static final String HOSTS = "<panel name=add title=Add not-in-toc>" + FIELDS + "</panel>"
			+ "<panel name=edit title=Edit not-in-toc>" + FIELDS + "</panel>"
			+ "<panel name=list title=Hosts><editlist name=hosts type=\"name(key type=sna-name),addr(type=tcpip)\""
			+ " headers=\"Name,Address\" add=add edit=edit EXTRA></panel>"
			+ "<panel name=show title=Show><p>Hosts: %hosts@height%, first %hosts@[0,0]%</p></panel>";

	@Test
	void addsEditsAndDeletesRowsThroughTheirPanels() throws Exception {
		open(HOSTS.replace("EXTRA", ""), "list");
		add("db1", "10.0.0.1");
		add("db2", "10.0.0.2");
		press("ADD");
		fill("db3", "10.0.0.3");
		// Back from the add panel drops the third row that was filled, so the list still holds the
		// two added rows.
		press("BACK");
		assertEquals("list", current());
		assertEquals(2, rows());

		// A single click selects content row 0 (db1), and Edit then loads that row into the edit
		// panel's fields.
		clickRow(0, 1);
		press("EDIT");
		assertEquals("edit", current());
		assertEquals("db1", fields().get(0).getText());
		fill("db1", "10.0.0.9");
		press("NEXT");
		assertEquals("list", current());
		assertEquals("10.0.0.9", grid().getCellValue(0, 1, "cellString"));

		// Row 1 is db2, so after Delete only db1 is left; Next then goes to the show panel, whose
		// text gives height 1 and first cell db1.
		clickRow(1, 1);
		press("DELETE");
		assertEquals(1, rows());
		press("NEXT");
		assertTrue(find(window, Label.class).stream().anyMatch(l -> l.getText().equals("Hosts: 1, first db1")));
	}

	@Test
	void aRepeatedKeyOrABadNameIsRefused() throws Exception {
		// The bar separates fields, so init gives one row with name db1 and address 10.0.0.1.
		open(HOSTS.replace("EXTRA", "init=\"db1|10.0.0.1\""), "list");
		press("ADD");
		fill("db1", "10.0.0.2");
		// The duplicate-key message has {1} set to the repeated key, and only its text up to the
		// first newline is compared.
		String expected = SGFunctions.strChange(SGFunctions.getTranslatedString("DUPLICATEKEY"), "{1}", "db1");
		assertTrue(refusedWith().startsWith(expected.substring(0, expected.indexOf('\n'))));
		// the key field is also typed: both words of "(key type=sna-name)" count
		fill("9ABC", "10.0.0.2");
		// In Help the general text and the leading-digit text are split by a blank line, and the
		// second is trimmed.
		assertTrue(refusedWith().startsWith(SGFunctions.getTranslatedString("SNA_GENERAL")
				+ "\n\n" + SGFunctions.getTranslatedString("SNA_NUMBERASFIRST").trim()));
		// After both refusals Back returns to the list, which still has only the init row.
		press("BACK");
		assertEquals(1, rows());
	}

	/** Presses Next, which must be refused, and returns what Help then says. */
	private String refusedWith() throws Exception {
		// Next must leave the add panel current. The invalid-data message is read by its title
		// before Help is pressed, and the help text is then read under the help title with {1} set
		// to the panel title Add.
		press("NEXT");
		assertEquals("add", current());
		message(SGFunctions.getTranslatedString("INVALIDDATA_TITLE"));
		press("HELP");
		return message(SGFunctions.strChange(SGFunctions.getTranslatedString("HELP_TITLE"), "{1}", "Add"));
	}

	@Test
	void deleteWithoutAPanelRemovesEverySelectedRow() throws Exception {
		// zero-or-more lets several rows be selected at once, and init holds three rows of two
		// fields each.
		open(HOSTS.replace("EXTRA", "selection-policy=zero-or-more init=\"a|1.1.1.1|b|2.2.2.2|c|3.3.3.3\""), "list");
		assertFalse(button("DELETE").isEnabled());
		clickRow(0, 1);
		clickRow(2, 1);
		// With rows a and c both selected, Edit is disabled but Delete still acts, removing both
		// of them.
		assertFalse(button("EDIT").isEnabled());
		press("DELETE");
		assertEquals(1, rows());
		assertEquals("b", grid().getCellValue(0, 0, "cellString"));
		// The variable joins the remaining row's fields with the bar.
		assertEquals("b|2.2.2.2", window.variables().variableValue("hosts"));
	}

	@Test
	void theGridShowsRowsAndAClickOrDoubleClickActsOnOne() throws Exception {
		open(HOSTS.replace("EXTRA", "selection-policy=zero-or-one init=\"a|1.1.1.1|b|2.2.2.2\""), "list");
		// The five-argument form uses type 3 for rows, counting all rows with the heading first.
		// So row 0 is the heading (Name) and row 2 is the second content row (b).
		assertEquals("Name", grid().getCellValue(3, 0, 3, 0, "cellString"));
		assertEquals("b", grid().getCellValue(3, 2, 3, 0, "cellString"));
		// -1 means no row is selected.
		assertEquals(-1, grid().getSelectedRow());
		assertFalse(button("EDIT").isEnabled());
		clickRow(1, 1);
		assertEquals(1, grid().getSelectedRow());
		assertTrue(button("EDIT").isEnabled());
		assertTrue(button("DELETE").isEnabled());
		// A click count of 2 on row 1 opens the edit panel on that row, and field 1 shows its
		// address.
		clickRow(1, 2);
		assertEquals("edit", current());
		assertEquals("2.2.2.2", fields().get(1).getText());
	}

	@Test
	void selectWordsAndALongerSeparatorReadBackAsRows() throws Exception {
		// The two-character separator splits init into rows a and b. select=last makes
		// hosts@selected read the last row, joined with the same separator.
		open(HOSTS.replace("EXTRA", "select=last separator=\", \" init=\"a, 1.1.1.1, b, 2.2.2.2\""), "list");
		assertEquals("1.1.1.1", grid().getCellValue(0, 1, "cellString"));
		assertEquals("b, 2.2.2.2", window.variables().variableValue("hosts@selected"));
		// an empty list has no first row to select
		open(HOSTS.replace("EXTRA", ""), "list");
		assertEquals("", window.variables().variableValue("hosts@selected"));
	}

	@Test
	void undoAndResetChangeTheRows() throws Exception {
		open(HOSTS.replace("EXTRA", ""), "list");
		// lookup returns the element itself, so the test can call setValue, undo and reset without
		// the window.
		XEditListElement hosts = (XEditListElement) window.variables().lookup("hosts");
		hosts.setValue("a|1.1.1.1");
		hosts.setValue("b|2.2.2.2");
		hosts.undo();
		assertEquals("a|1.1.1.1", hosts.value());
		hosts.reset("c|3.3.3.3");
		assertEquals("c|3.3.3.3", hosts.value());
	}

	/**
	 * Checks the panel at both ends, so a refused Next fails here rather than later.
	 */
	private void add(String name, String address) throws Exception {
		press("ADD");
		assertEquals("add", current());
		fill(name, address);
		press("NEXT");
		assertEquals("list", current());
	}

	private List<TextField> fields() {
		return find(window, TextField.class);
	}

	private void fill(String name, String address) throws Exception {
		// The text is set on the event dispatch thread.
		onEdt(() -> {
			fields().get(0).setText(name);
			fields().get(1).setText(address);
		});
	}

	private XEditListGrid grid() {
		return find(window, XEditListGrid.class).get(0);
	}

	/**
	 * rows counts content rows only; the heading row is not included.
	 */
	private int rows() {
		return ((Integer) grid().getValue("rows")).intValue();
	}

	/** Clicks a content row; the grid shows six rows with its heading. */
	private void clickRow(int row, int count) throws Exception {
		// The preferred height is six rows plus a two-pixel border. For a height of 128 the row
		// height is 21, and row 1 gets y = 1 + 21*2 + 10 = 53: below the border and the heading,
		// in the middle of the row. A count of 1 selects the row; a count of 2 activates it.
		int rowHeight = (grid().getPreferredSize().height - 2) / 6;
		click(grid(), 10, 1 + rowHeight * (row + 1) + rowHeight / 2, count);
	}
}
