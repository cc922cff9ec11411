package alririo;

import java.awt.CheckboxGroup;
import java.awt.event.ItemEvent;

/**
 * One item of a select list with "several": a check box drawn like a radio item but in no group,
 * so any number of items can be checked. "selected" starts it checked.
 */
public class XCheckElement extends XRadioElement {

	public XCheckElement(XElement existingElement) {
		super(existingElement);
	}

	/** Check boxes join no group. */
	public void setGroup(CheckboxGroup group) {
	}

	/** Checking or unchecking runs the item's set-next, set-image and link-name actions. */
	public void itemStateChanged(ItemEvent e) {
		handleStateChange(e.getStateChange() == ItemEvent.SELECTED);
	}

	/** The item's value when it is checked, else "". */
	public String getCurrentValue() {
		if (getCheckbox() == null || !isSelected()) {
			return "";
		}
		return itemValue();
	}

	/**
	 * The value the item stands for: its value attribute, else a fill-in's typed text, else its
	 * text with symbols processed (spaces made "_" with convert-spaces).
	 */
	String itemValue() {
		if (attributeExists("value")) {
			return attributeValue("value");
		}
		if (attributeExists("fill-in")) {
			return super.getCurrentValue();
		}
		String value = SGFunctions.processSymbols(text(), variables, exitObjects);
		if (attributeExists("convert-spaces")) {
			value = value.replace(' ', '_');
		}
		return value;
	}
}
