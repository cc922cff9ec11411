package alririo;

import java.util.Enumeration;
import java.util.Vector;

/**
 * The base of the select and spin box lists. Its items are its li children, made by addElement
 * as the script is read, or from a string by fillListFromString.
 */
public class XListElement extends XCompoundElement {

	/** The items the last fillListFromString made. */
	private Vector filledItems = new Vector();

	public XListElement() {
	}

	public XListElement(XVariableSet newVars) {
		super(newVars);
	}

	public XListElement(XElement existingElement) {
		super(existingElement);
	}

	/** An li item stays a plain element; anything else is handled as in any container. */
	public void addElement(XElement existingElement) {
		if (existingElement.name().equals("li")) {
			childElements.addElement(existingElement);
		} else {
			super.addElement(existingElement);
		}
	}

	/** Drops the items an earlier fillListFromString made, so the list shows the script's own. */
	public void fillList() {
		for (Enumeration e = filledItems.elements(); e.hasMoreElements();) {
			childElements.removeElement(e.nextElement());
		}
		filledItems.removeAllElements();
	}

	/**
	 * Replaces the filled items with one li item for each piece of the string, split on the
	 * separator attribute ("|" by default); empty pieces are skipped.
	 */
	public void fillListFromString(String items) {
		fillList();
		String sep = separator();
		int start = 0;
		while (start <= items.length()) {
			int end = items.indexOf(sep, start);
			if (end < 0) {
				end = items.length();
			}
			if (end > start) {
				XElement item = new XElement(this, "li", items.substring(start, end));
				int before = childElements.size();
				addElement(item);
				for (int i = before; i < childElements.size(); i++) {
					filledItems.addElement(childElements.elementAt(i));
				}
			}
			start = end + sep.length();
		}
	}

	/** The value of a several list: the values of its checked items, joined by the separator. */
	public String getCurrentValue() {
		String value = "";
		for (Enumeration e = childElements.elements(); e.hasMoreElements();) {
			Object item = e.nextElement();
			if (item instanceof XCheckElement) {
				String itemValue = ((XCheckElement) item).getCurrentValue();
				if (itemValue.length() > 0) {
					value += (value.length() > 0 ? separator() : "") + itemValue;
				}
			}
		}
		return value;
	}

	/**
	 * Checks exactly the items of a several list whose non-empty values the string names; a
	 * fill-in's field is restored from its own variable first.
	 */
	public boolean setCurrentValue(String newValue) {
		String sep = separator();
		String padded = sep + newValue + sep;
		for (Enumeration e = childElements.elements(); e.hasMoreElements();) {
			Object item = e.nextElement();
			if (item instanceof XCheckElement) {
				XCheckElement check = (XCheckElement) item;
				check.restoreCurrentValue();
				String value = check.itemValue();
				check.select(value.length() > 0 && padded.indexOf(sep + value + sep) >= 0);
			}
		}
		return true;
	}

	protected String separator() {
		return attributeExists("separator") ? attributeValue("separator") : "|";
	}
}
