package alririo;

/**
 * One panel of a guide script. The window draws it: its title on top, then its elements.
 */
public class XPanel extends XCompoundElement {

	/** The panel's place in the notebook, -1 when it has no tab. */
	private int tabNumber;

	public XPanel(XElement existingElement) {
		super(existingElement);
	}

	/** A panel is known by its name attribute. */
	public String name() {
		return attributeValue("name");
	}

	public void setTabNumber(int newNumber) {
		tabNumber = newNumber;
	}
}
