package alririo;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Vector;

/**
 * Reads a guide script into the guide's attributes and its panels. Tags are written like HTML:
 * {@code <name attr=value attr="two words" flag>} and {@code </name>}; the text after a tag, up
 * to the next tag, is that tag's text.
 */
public class XScriptReader {

	private static final String KNOWN_TAGS =
			" guide panel p li td th b i u tt a br pre table tr ul ol select spinbox editlist ";
	private static final String FORMAT_TAGS = " b i u tt a br pre ";

	private SmartGuideWindow window;

	/** The attributes of the guide tag. */
	public XAttributeSet guideAttributes = new XAttributeSet();
	/** The panels in script order. */
	public Vector panels = new Vector();
	/** One UNKNOWN_TAG line for each tag that was skipped. */
	public String errors = "";

	/** The containers the next tag goes into; the first is the panel being read. */
	private Vector stack = new Vector();

	public XScriptReader(SmartGuideWindow sgWindow) {
		window = sgWindow;
	}

	/**
	 * Reads the script: a file or URL path, "file[archive.zip]" for an entry of a zip or jar
	 * archive, or "file[pkg.Class.class]" for a file on the class path beside that class.
	 * Returns null where the script cannot be opened.
	 */
	public static String readScript(String scriptName, SmartGuideWindow window) {
		byte[] bytes;
		int bracket = scriptName.indexOf('[');
		if (bracket > 0 && scriptName.endsWith("]")) {
			bytes = SGFunctions.readFromArchive(scriptName.substring(bracket + 1, scriptName.length() - 1).trim(),
					scriptName.substring(0, bracket).trim());
		} else {
			URL url = SGFunctions.createURL(scriptName, window);
			try (InputStream in = url == null ? null : url.openStream()) {
				bytes = in == null ? null : in.readAllBytes();
			} catch (IOException e) {
				bytes = null;
			}
		}
		return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
	}

	/** Reads the tags of a script into guideAttributes and panels. */
	public void parse(String script) {
		int pos = script.indexOf('<');
		while (pos >= 0) {
			int end = tagEnd(script, pos);
			if (end < 0) {
				break;
			}
			String tag = script.substring(pos + 1, end);
			int next = script.indexOf('<', end + 1);
			String text = script.substring(end + 1, next < 0 ? script.length() : next);
			if (!tag.startsWith("!")) {
				XElement element = makeElement(tag);
				if (!isInPre(element)) {
					text = text.replace("\r\n", " ").replace('\n', ' ').replace('\r', ' ').trim();
				}
				element.sText = text;
				addTag(element);
			}
			pos = next;
		}
		closePanel();
	}

	/** Where the tag that starts at pos ends; a quoted value may hold a '>'. */
	private static int tagEnd(String script, int pos) {
		char quote = 0;
		for (int i = pos + 1; i < script.length(); i++) {
			char ch = script.charAt(i);
			if (quote != 0) {
				if (ch == quote) {
					quote = 0;
				}
			} else if (ch == '"' || ch == '\'') {
				quote = ch;
			} else if (ch == '>') {
				return i;
			}
		}
		return -1;
	}

	/** Makes a plain element from the inside of a tag: its name, end flag and attributes. */
	private XElement makeElement(String tag) {
		XElement element = new XElement();
		element.parent = window;
		element.variables = window.variables();
		element.exitObjects = window.objects();
		tag = tag.trim();
		if (tag.startsWith("/")) {
			element.bEnding = true;
			tag = tag.substring(1).trim();
		}
		int i = 0;
		while (i < tag.length() && !Character.isWhitespace(tag.charAt(i))) {
			i++;
		}
		element.sName = tag.substring(0, i).toLowerCase();
		while (i < tag.length()) {
			while (i < tag.length() && Character.isWhitespace(tag.charAt(i))) {
				i++;
			}
			int start = i;
			while (i < tag.length() && tag.charAt(i) != '=' && !Character.isWhitespace(tag.charAt(i))) {
				i++;
			}
			String attrName = tag.substring(start, i).toLowerCase();
			while (i < tag.length() && Character.isWhitespace(tag.charAt(i))) {
				i++;
			}
			String value = "";
			if (i < tag.length() && tag.charAt(i) == '=') {
				i++;
				while (i < tag.length() && Character.isWhitespace(tag.charAt(i))) {
					i++;
				}
				if (i < tag.length() && (tag.charAt(i) == '"' || tag.charAt(i) == '\'')) {
					int close = tag.indexOf(tag.charAt(i), i + 1);
					if (close < 0) {
						close = tag.length();
					}
					value = tag.substring(i + 1, close);
					i = close + 1;
				} else {
					start = i;
					while (i < tag.length() && !Character.isWhitespace(tag.charAt(i))) {
						i++;
					}
					value = tag.substring(start, i);
				}
			}
			if (attrName.length() > 0) {
				element.attributes.put(attrName, value);
			}
		}
		return element;
	}

	/** Puts one tag where it belongs: the guide, a new panel, or the container being read. */
	private void addTag(XElement element) {
		String tag = element.sName;
		if (KNOWN_TAGS.indexOf(" " + tag + " ") < 0) {
			if (!element.bEnding) {
				errors += SGFunctions.strChange(SGFunctions.getTranslatedString("UNKNOWN_TAG"), "{1}", tag) + "\n";
			}
			return;
		}
		boolean format = FORMAT_TAGS.indexOf(" " + tag + " ") >= 0;
		if (tag.equals("guide")) {
			if (!element.bEnding) {
				guideAttributes.putAll(element.attributes);
			}
		} else if (tag.equals("panel")) {
			closePanel();
			if (!element.bEnding) {
				XPanel panel = new XPanel(element);
				panels.addElement(panel);
				stack.addElement(panel);
				startLooseText(element.sText, false);
			}
		} else if (stack.isEmpty()) {
			return;
		} else if (element.bEnding) {
			int open = stack.size() - 1;
			while (open > 0 && !((XElement) stack.elementAt(open)).sName.equals(tag)) {
				open--;
			}
			if (open > 0) {
				// the end tag of an open container closes it and everything inside it
				stack.setSize(open);
				startLooseText(element.sText, false);
			} else if (format) {
				startLooseText("", true);
				top().addElement(element);
			} else {
				startLooseText(element.sText, false);
			}
		} else {
			if (!format) {
				// a block tag ends an open rich text: the paragraph, item or cell before it
				while (stack.size() > 1 && top() instanceof XRichTextElement) {
					stack.removeElementAt(stack.size() - 1);
				}
			} else {
				startLooseText("", true);
			}
			XCompoundElement container = top();
			container.addElement(element);
			Object child = container.childElements.lastElement();
			if (child instanceof XCompoundElement) {
				stack.addElement(child);
			}
		}
	}

	/**
	 * Text that is not blank and stands outside any element of a panel starts a rich text there,
	 * and so does a formatting tag; the formatting tags after it go into it.
	 */
	private void startLooseText(String text, boolean always) {
		if (stack.size() == 1 && (always || text.trim().length() > 0)) {
			top().addElement(new XElement(top(), "p", text));
			stack.addElement(top().childElements.lastElement());
		}
	}

	/** Whether the text after this tag is preformatted: it follows a pre that is still open. */
	private boolean isInPre(XElement element) {
		if (element.sName.equals("pre")) {
			return !element.bEnding;
		}
		if (stack.isEmpty() || !(top() instanceof XRichTextElement)) {
			return false;
		}
		Vector children = top().childElements;
		for (int i = children.size() - 1; i >= 0; i--) {
			XElement child = (XElement) children.elementAt(i);
			if (child.sName.equals("pre")) {
				return !child.bEnding;
			}
		}
		return false;
	}

	private XCompoundElement top() {
		return (XCompoundElement) stack.lastElement();
	}

	private void closePanel() {
		stack.removeAllElements();
	}
}
