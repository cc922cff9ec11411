// A stand-in for the mlsoft.mct toolkit, written from the project's calls to it
// (XEditListElement, XTableOfContents, XTabPanel). It is not the toolkit itself.
package mlsoft.mct;

import java.util.EventListener;

public interface MlGridListener extends EventListener {
	/**
	 * Type 5016: a row was selected; 5005: a row was deselected; 5017: a row was double clicked.
	 */
	public void onGridEvent(MlGridEvent e);
}
