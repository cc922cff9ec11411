package alririo;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.ItemSelectable;
import java.awt.Panel;
import java.awt.TextComponent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * One tag of a guide script: its name, attributes, the text that follows it and whether it is an
 * end tag. The script reader makes a plain XElement for every tag; containers turn them into the
 * element classes through the copying constructor, which keeps the window, variables and exit
 * objects. A plain element draws nothing.
 */
public class XElement {

	/** The window this element is shown in. */
	public SmartGuideWindow parent;
	/** The guide's variables, shared by every element. */
	public XVariableSet variables;
	/** The exit objects, one per class, shared by every element. */
	public Hashtable exitObjects;
	/** The components this element added to a panel while drawing. */
	public Vector childWindows = new Vector();
	public boolean bEnabled = true;

	String sName = "";
	String sText = "";
	boolean bEnding = false;
	XAttributeSet attributes = new XAttributeSet();

	public XElement() {
	}

	public XElement(XVariableSet newVars) {
		variables = newVars;
	}

	/**
	 * Makes a copy of an existing element: the same name, text, ending flag, window, variables
	 * and exit objects, and a copy of its attributes.
	 */
	public XElement(XElement existingElement) {
		sName = existingElement.sName;
		sText = existingElement.sText;
		bEnding = existingElement.bEnding;
		parent = existingElement.parent;
		variables = existingElement.variables;
		exitObjects = existingElement.exitObjects;
		copyAttributes(existingElement.attributes);
	}

	/**
	 * A plain start tag with that name and text and no attributes, in the same window as the
	 * given element, as a list item filled from a string or a paragraph the reader starts.
	 */
	XElement(XElement container, String tagName, String tagText) {
		parent = container.parent;
		variables = container.variables;
		exitObjects = container.exitObjects;
		sName = tagName;
		sText = tagText;
	}

	//===========================================================
	// Attributes
	public boolean attributeExists(String attrName) { return attributes.containsKey(attrName); }

	/** The value of an attribute, "" when it is a flag or does not exist. */
	public String attributeValue(String attrName) {
		String value = attributes.get(attrName);
		return value == null ? "" : value;
	}

	public void addOrReplaceAttribute(String attrName) { addOrReplaceAttribute(attrName, ""); }
	public void addOrReplaceAttribute(String attrName, String value) { attributes.put(attrName, value); }
	public void removeAttribute(String attrName) { attributes.remove(attrName); }
	public XAttributeSet attributeSet() { return attributes; }

	/** Adds every attribute of the set to this element, replacing those of the same name. */
	public void copyAttributes(XAttributeSet attrs) {
		if (attrs != null) {
			attributes.putAll(attrs);
		}
	}

	//===========================================================
	public String name() { return sName; }
	public String text() { return sText; }
	public boolean isEndingElement() { return bEnding; }
	public XVariableSet variableSet() { return variables; }
	public Hashtable objectSet() { return exitObjects; }
	public SmartGuideWindow parentWindow() { return parent; }

	//===========================================================
	/**
	 * Keeps a component this element shows, so that erase, enable and disable reach it. A choice
	 * or text typed in it updates the window's buttons, and where watchForEnter says so, the
	 * Enter key in it presses Next (or Finish).
	 */
	public void addWindow(Component component) {
		childWindows.addElement(component);
		if (component instanceof ItemSelectable) {
			((ItemSelectable) component).addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					updateButtons();
				}
			});
		}
		if (component instanceof TextComponent) {
			((TextComponent) component).addTextListener(new TextListener() {
				public void textValueChanged(TextEvent e) {
					updateButtons();
				}
			});
		}
		if (watchForEnter(component)) {
			component.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent e) {
					if (e.getKeyCode() == KeyEvent.VK_ENTER && parent != null) {
						parent.enterPressed();
					}
				}
			});
		}
	}

	/** Updates the window's buttons once the element has handled the change. */
	private void updateButtons() {
		if (parent != null) {
			EventQueue.invokeLater(new Runnable() {
				public void run() {
					parent.updateNavigationButtons();
				}
			});
		}
	}

	/** Whether Enter in the component should press the default button; grids override it. */
	public boolean watchForEnter(Component component) {
		return true;
	}

	/** A plain element draws nothing. */
	public void draw(Panel parentWindow, int iNewColumn, int iNewRow, int recommendedWidth,
			boolean singleSpace) {
	}

	/** Removes the components this element added from their panels. */
	public void erase(Panel parentWindow) {
		for (Enumeration e = childWindows.elements(); e.hasMoreElements();) {
			Component component = (Component) e.nextElement();
			if (component.getParent() != null) {
				component.getParent().remove(component);
			}
		}
		childWindows.removeAllElements();
	}

	//===========================================================
	// Actions
	public void doAction(int actionId, String attrName, String attrValue) {
		baseDoAction(actionId, attrName, attrValue);
	}

	/**
	 * Action 500 enables and 501 disables this element when its attribute attrName has the value
	 * attrValue, as a list item's link-name does for the elements whose link-to names it.
	 */
	public void baseDoAction(int actionId, String attrName, String attrValue) {
		if (attributeExists(attrName) && attributeValue(attrName).equals(attrValue)) {
			if (actionId == 500) {
				enable();
			} else if (actionId == 501) {
				disable();
			}
		}
	}

	public void enable() {
		bEnabled = true;
		for (Enumeration e = childWindows.elements(); e.hasMoreElements();) {
			((Component) e.nextElement()).setEnabled(true);
		}
	}

	public void disable() {
		bEnabled = false;
		for (Enumeration e = childWindows.elements(); e.hasMoreElements();) {
			((Component) e.nextElement()).setEnabled(false);
		}
	}

	//===========================================================
	// Values
	public String getCurrentValue() { return ""; }

	public boolean setCurrentValue(String newValue) { return true; }

	/** A named element whose variable exists is set to that variable's value. */
	public void restoreCurrentValue() {
		if (attributeExists("name") && variables.variableExists(attributeValue("name"))) {
			setCurrentValue(variables.variableValue(attributeValue("name")));
		}
	}

	/**
	 * Sets the element to its init value (init wins over reinit; exits and symbols expanded;
	 * "[empty]" means ""), or else restores it from its variable. init is used only once.
	 */
	public void initialize() {
		if (attributeExists("init") || attributeExists("reinit")) {
			String initString = attributeExists("init") ? attributeValue("init") : attributeValue("reinit");
			initString = SGFunctions.valueFromExit(initString, variables, exitObjects);
			initString = SGFunctions.processSymbols(initString, variables, exitObjects);
			if (initString.trim().equals("[empty]")) {
				initString = "";
			}
			removeAttribute("init");
			setCurrentValue(initString);
		} else {
			restoreCurrentValue();
		}
	}

	/** A required, enabled element is blank while its current value is empty. */
	public boolean hasBlankRequiredFields() {
		return attributeExists("required") && bEnabled && getCurrentValue().length() == 0;
	}

	/** Takes the screen focus if this element wants it; a plain element does not. */
	public boolean setFocus() {
		return false;
	}
}
