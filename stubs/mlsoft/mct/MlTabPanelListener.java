// A stand-in for the mlsoft.mct toolkit, written from the project's calls to it
// (XEditListElement, XTableOfContents, XTabPanel). It is not the toolkit itself.
package mlsoft.mct;

import java.util.EventListener;

public interface MlTabPanelListener extends EventListener {
	/**
	 * A tab was clicked, or showPage was called with notify; the event names the tab.
	 */
	public void onTabSelect(MlTabPanelEvent e);
}
