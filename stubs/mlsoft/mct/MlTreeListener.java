// A stand-in for the mlsoft.mct toolkit, written from the project's calls to it
// (XEditListElement, XTableOfContents, XTabPanel). It is not the toolkit itself.
package mlsoft.mct;

import java.util.EventListener;

public interface MlTreeListener extends EventListener {
	/**
	 * The same event types as MlGridListener.onGridEvent.
	 */
	public void onTreeEvent(MlTreeEvent e);
}
