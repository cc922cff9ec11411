package alririo;

import mlsoft.mct.MlGrid;

/**
 * The grid an XEditListElement shows its rows in.
 */
public class XEditListGrid extends MlGrid {
	public XEditListGrid() {
		super();
	}
}
