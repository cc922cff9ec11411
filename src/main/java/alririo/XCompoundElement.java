package alririo;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Panel;
import java.util.Enumeration;
import java.util.Vector;

/**
 * An element that holds other elements, such as a panel, a paragraph, a table or a list.
 */
public class XCompoundElement extends XElement {

	public Vector childElements = new Vector(5, 5);

	public XCompoundElement() {
	}

	public XCompoundElement(XVariableSet newVars) {
		super(newVars);
	}

	public XCompoundElement(XElement existingElement) {
		super(existingElement);
	}

	/**
	 * Appends a child read from the script, turning a plain start tag into its element class. A
	 * rich text keeps the plain element of its own start tag as its first child.
	 */
	public void addElement(XElement existingElement) {
		XElement newElement = existingElement;
		String tag = existingElement.name();
		if (!existingElement.isEndingElement()) {
			if (tag.equals("p") || tag.equals("li") || tag.equals("td") || tag.equals("th")) {
				XRichTextElement richText = new XRichTextElement(existingElement);
				richText.childElements.addElement(existingElement);
				newElement = richText;
			} else if (tag.equals("table")) {
				newElement = new XTableElement(existingElement);
			} else if (tag.equals("ul") || tag.equals("ol")) {
				newElement = new XTextListElement(existingElement);
			} else if (tag.equals("select")) {
				newElement = new XSelectListElement(existingElement);
			} else if (tag.equals("spinbox")) {
				newElement = new XSpinBoxElement(existingElement);
			} else if (tag.equals("editlist")) {
				newElement = new XEditListElement(existingElement);
			}
		}
		childElements.addElement(newElement);
	}

	/** Draws the children one per grid row, with a gap between them unless single spaced. */
	public void draw(Panel parentWindow, int iNewColumn, int iNewRow, int recommendedWidth,
			boolean singleSpace) {
		if (isEndingElement()) {
			return;
		}
		int row = iNewRow;
		for (Enumeration e = childElements.elements(); e.hasMoreElements();) {
			XElement nextEl = (XElement) e.nextElement();
			nextEl.draw(parentWindow, iNewColumn, row++, recommendedWidth, singleSpace);
			if (!singleSpace && e.hasMoreElements()) {
				XPlaceHolder spacer = new XPlaceHolder();
				spacer.setMinimumSize(new Dimension(0, 10));
				addWindow(spacer);
				GridBagConstraints c = new GridBagConstraints();
				c.gridx = iNewColumn;
				c.gridy = row++;
				((GridBagLayout) parentWindow.getLayout()).setConstraints(spacer, c);
				parentWindow.add(spacer);
			}
		}
	}

	public void erase(Panel parentWindow) {
		for (Enumeration e = childElements.elements(); e.hasMoreElements();) {
			((XElement) e.nextElement()).erase(parentWindow);
		}
		super.erase(parentWindow);
	}

	/** Handles the action itself and passes it on to every child. */
	public void doAction(int actionId, String attrName, String attrValue) {
		baseDoAction(actionId, attrName, attrValue);
		for (Enumeration e = childElements.elements(); e.hasMoreElements();) {
			((XElement) e.nextElement()).doAction(actionId, attrName, attrValue);
		}
	}

	public void enable() {
		super.enable();
		for (Enumeration e = childElements.elements(); e.hasMoreElements();) {
			((XElement) e.nextElement()).enable();
		}
	}

	public void disable() {
		super.disable();
		for (Enumeration e = childElements.elements(); e.hasMoreElements();) {
			((XElement) e.nextElement()).disable();
		}
	}

	public boolean hasBlankRequiredFields() {
		boolean hasThem = super.hasBlankRequiredFields();
		for (Enumeration e = childElements.elements(); e.hasMoreElements() && !hasThem;) {
			hasThem = ((XElement) e.nextElement()).hasBlankRequiredFields();
		}
		return hasThem;
	}

	public boolean setFocus() {
		for (Enumeration e = childElements.elements(); e.hasMoreElements();) {
			if (((XElement) e.nextElement()).setFocus()) {
				return true;
			}
		}
		return false;
	}
}
