/*
 * Opens guide scripts in a window and checks the element objects the reader builds from the tags
 * and the AWT components drawn for them. The first test walks the current panel's childElements by
 * class. It then checks the tags inside a rich text, the cells of a table and the items of the
 * three lists, and counts the components found in the window. The second test checks that an
 * unknown tag is reported once and dropped with its text.
 */
package alririo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Checkbox;
import java.util.Vector;

import org.junit.jupiter.api.Test;

/** Reads scripts into panels through the window, as a user's guide is read. */
class XScriptReaderTest extends GuideTestSupport {

	/**
	 * The loose text, the paragraph and the pre block each become a rich text element, which gives
	 * the three XRichTextElement entries at the start of the expected list.
	 */
	static final String SCRIPT = "<guide title=Reader>\n"
			+ "<panel name=a title=\"All elements\">Loose <b>bold</b>\n"
			+ "<p>Para <i>it</i> <u>u</u> <tt>tt</tt><br>line <a goto=a>link</a></p>\n"
			+ "<pre>x\n  y</pre>\n"
			+ "<ul><li>one</li><li>two</li></ul><ol style=i><li>x</li></ol>\n"
			+ "<table><tr><th>Head</th><td></td></tr><tr><td>cell</td></tr></table>\n"
			+ "<select name=single><li>r1<li value=2>r2</select>\n"
			+ "<select name=multi several><li>c1</li><li selected>c2</li></select>\n"
			+ "<spinbox name=spin><li>s1</li><li>s2</li></spinbox>\n"
			+ "<editlist name=rows type=\"f1,f2\">\n"
			+ "</panel></guide>";

	@Test
	void readsEveryKindOfElementInOrderAndDrawsIt() throws Exception {
		open(SCRIPT);
		// childElements is a raw Vector, hence the casts below.
		Vector children = window.currentPanel.childElements;
		Class[] expected = {XRichTextElement.class, XRichTextElement.class, XRichTextElement.class,
				XTextListElement.class, XTextListElement.class, XTableElement.class,
				XSelectListElement.class, XSelectListElement.class, XSpinBoxElement.class,
				XEditListElement.class};
		assertEquals(expected.length, children.size());
		for (int i = 0; i < expected.length; i++) {
			assertEquals(expected[i], children.elementAt(i).getClass(), "element " + i);
		}
		// a rich text starts with its own tag, then the formatting tags with their text
		XRichTextElement para = (XRichTextElement) children.elementAt(1);
		String names = "";
		for (Object o : para.childElements) {
			XElement e = (XElement) o;
			names += (e.isEndingElement() ? "/" : "") + e.name() + "=" + e.text() + " ";
		}
		// Each formatting start carries the text after it, and each ending carries none. The br
		// element carries the text that follows it (line).
		assertEquals("p=Para i=it /i= u=u /u= tt=tt /tt= br=line a=link /a= ", names);
		// Child 1 of the pre block keeps its newline and its two leading spaces.
		assertEquals("x\n  y", ((XElement) ((XRichTextElement) children.elementAt(2)).childElements.elementAt(1)).text());

		XTableElement table = (XTableElement) children.elementAt(5);
		// Rows and cells come out as one flat list in source order. The th cell is a rich text
		// whose first child is the th tag, and the empty td at index 2 still holds one child.
		assertEquals("tr th td tr td ", childNames(table));
		XRichTextElement th = (XRichTextElement) table.childElements.elementAt(1);
		assertEquals("th", ((XElement) th.childElements.elementAt(0)).name());
		assertEquals(1, ((XCompoundElement) table.childElements.elementAt(2)).childElements.size());

		// Items become radio elements in a plain select, check elements in a select marked
		// several, and plain XElement objects in a spinbox.
		assertTrue(((XCompoundElement) children.elementAt(6)).childElements.elementAt(1) instanceof XRadioElement);
		assertTrue(((XCompoundElement) children.elementAt(7)).childElements.elementAt(0) instanceof XCheckElement);
		assertEquals(XElement.class, ((XCompoundElement) children.elementAt(8)).childElements.elementAt(0).getClass());

		// drawn: four check boxes, the spinner and the grid
		assertEquals(4, find(window, Checkbox.class).size());
		assertEquals(1, find(window, XSpinner.class).size());
		assertEquals(1, find(window, XEditListGrid.class).size());
		// With no item marked, the single select's value is its first item. The several select's
		// value is the item marked selected.
		assertEquals("r1", ((XElement) children.elementAt(6)).getCurrentValue());
		assertEquals("c2", ((XElement) children.elementAt(7)).getCurrentValue());
	}

	@Test
	void reportsAndSkipsAnUnknownTag() throws Exception {
		open("<panel name=a title=A><blink>gone</blink><p>kept</p></panel>");
		// The error title is read a second time below and is expected to give null, so the error
		// is reported once.
		String text = message(SGFunctions.getTranslatedString("ALRIRIO_ERROR"));
		assertEquals(SGFunctions.strChange(SGFunctions.getTranslatedString("UNKNOWN_TAG"), "{1}", "blink") + "\n", text);
		assertNull(message(SGFunctions.getTranslatedString("ALRIRIO_ERROR")));
		// The unknown tag and its text are gone, and only the kept paragraph is left.
		assertEquals(1, window.currentPanel.childElements.size());
		assertEquals("kept", ((XElement) window.currentPanel.childElements.elementAt(0)).text());
	}

	/**
	 * Each name is followed by one space, including the last.
	 */
	private static String childNames(XCompoundElement container) {
		String names = "";
		for (Object o : container.childElements) {
			names += ((XElement) o).name() + " ";
		}
		return names;
	}
}
