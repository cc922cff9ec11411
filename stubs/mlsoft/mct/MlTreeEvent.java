// A stand-in for the mlsoft.mct toolkit, written from the project's calls to it
// (XEditListElement, XTableOfContents, XTabPanel). It is not the toolkit itself.
package mlsoft.mct;

import java.awt.AWTEvent;

/**
 * The row event of an MlTree; the same types and fields as MlGridEvent.
 */
public class MlTreeEvent extends MlGridEvent {
	public MlTreeEvent(Object source, int type, int row, AWTEvent originalEvent) {
		super(source, type, row, originalEvent);
	}
}
