// A stand-in for the mlsoft.mct toolkit, written from the project's calls to it
// (XEditListElement, XTableOfContents, XTabPanel). It is not the toolkit itself.
package mlsoft.mct;

import java.util.EventObject;

/**
 * Names the tab that was selected.
 */
public class MlTabPanelEvent extends EventObject {
	private String name;

	public MlTabPanelEvent(Object source, String name) {
		super(source);
		this.name = name;
	}

	public String getName() { return name; }
}
