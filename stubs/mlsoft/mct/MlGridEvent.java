// A stand-in for the mlsoft.mct toolkit, written from the project's calls to it
// (XEditListElement, XTableOfContents, XTabPanel). It is not the toolkit itself.
package mlsoft.mct;

import java.awt.AWTEvent;
import java.util.EventObject;

/**
 * A row event of an MlGrid: type 5016 (row selected), 5005 (row deselected) or 5017 (row double
 * clicked). The row is a content row index; the original event is the MouseEvent of a click, or
 * null when selectRow sent it.
 */
public class MlGridEvent extends EventObject {
	private int type;
	private int row;
	private AWTEvent originalEvent;

	public MlGridEvent(Object source, int type, int row, AWTEvent originalEvent) {
		super(source);
		this.type = type;
		this.row = row;
		this.originalEvent = originalEvent;
	}

	public int getType() { return type; }
	public int getRow() { return row; }
	public AWTEvent getOriginalEvent() { return originalEvent; }
}
