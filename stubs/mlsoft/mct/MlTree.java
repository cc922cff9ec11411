// A stand-in for the mlsoft.mct toolkit, written from the project's calls to it
// (XEditListElement, XTableOfContents, XTabPanel). It is not the toolkit itself.
package mlsoft.mct;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.util.Vector;

/**
 * A one-column grid whose rows have a level (rowLevel) and an image (cellImage), drawn indented
 * by level with a line to their parent row. Every row is always shown (the expand flags are not
 * used). Events go to MlTreeListeners as MlTreeEvents, and to MlGridListeners as well.
 */
public class MlTree extends MlGrid {
	private static final int INDENT = 16;
	private Vector<MlTreeListener> treeListeners = new Vector<MlTreeListener>();

	public MlTree() {
		super();
		setValue("columns", 1);
	}

	public void addMlTreeListener(MlTreeListener l) {
		if (l != null && !treeListeners.contains(l))
			treeListeners.addElement(l);
	}

	/**
	 * Inserts a content row at position (kept within 0..rows) whose cell holds text and image.
	 */
	public void addRow(int level, boolean expands, boolean expanded, int position, Image image,
					   String text) {
		int rows = ((Integer) getValue("rows")).intValue();
		int at = Math.max(0, Math.min(position, rows));
		addRows(CONTENT, at, 1);
		MlResources res = new MlResources();
		res.add("row", at);
		res.add("rowLevel", level);
		res.add("column", 0);
		res.add("cellString", text);
		res.add("cellImage", image);
		setValues(res);
	}

	protected void fireGridEvent(int type, int row, AWTEvent original) {
		MlTreeEvent e = new MlTreeEvent(this, type, row, original);
		notifyGridListeners(e);
		for (MlTreeListener l : new Vector<MlTreeListener>(treeListeners))
			l.onTreeEvent(e);
	}

	private int levelOf(int row) {
		Object level = getRowValue(row, "rowLevel");
		return level instanceof Integer ? ((Integer) level).intValue() : 0;
	}

	private static int indent(int level) { return 4 + Math.max(0, level - 1) * INDENT; }

	private int imageWidth(Image image) {
		return image == null ? 0 : Math.max(0, image.getWidth(this));
	}

	protected int preferredColumnWidth(int col) {
		if (col != 0) return super.preferredColumnWidth(col);
		int w = 40;
		int rows = ((Integer) getValue("rows")).intValue();
		for (int i = 0; i < rows; i++) {
			Object text = getCellValue(i, 0, "cellString");
			Image image = (Image) getRowValue(i, "cellImage");
			int rowWidth = indent(levelOf(i)) + imageWidth(image) + (image != null ? 4 : 0) + 8;
			if (text != null)
				rowWidth += getFontMetrics((Font) getCellValue(i, 0, "cellFont")).stringWidth(text.toString());
			w = Math.max(w, rowWidth);
		}
		return w;
	}

	/**
	 * The single column fills the width.
	 */
	protected int columnWidth(int col) {
		if (col != 0) return super.columnWidth(col);
		return Math.max(preferredColumnWidth(0), areaWidth());
	}

	protected int rowHeight() {
		int h = super.rowHeight();
		int rows = ((Integer) getValue("rows")).intValue();
		for (int i = 0; i < rows; i++) {
			Image image = (Image) getRowValue(i, "cellImage");
			if (image != null) h = Math.max(h, image.getHeight(this) + 2);
		}
		return h;
	}

	protected void paintCellText(Graphics g, int row, int col, int x, int y, int w, int h, Color fg) {
		if (col != 0) {
			super.paintCellText(g, row, col, x, y, w, h, fg);
			return;
		}
		int level = levelOf(row);
		int left = x + indent(level);

		// A line from the parent row down and across to this one
		int parent = row - 1;
		while (parent >= 0 && levelOf(parent) >= level) parent--;
		if (parent >= 0) {
			int lineX = x + indent(levelOf(parent)) + 6;
			int parentBottom = y - (row - parent - 1) * h;
			g.setColor(colorValue("connectingLineColor", Color.gray));
			g.drawLine(lineX, parentBottom, lineX, y + h / 2);
			g.drawLine(lineX, y + h / 2, left - 2, y + h / 2);
		}

		int textX = left;
		Image image = (Image) getRowValue(row, "cellImage");
		if (image != null) {
			int imageHeight = image.getHeight(this);
			g.drawImage(image, left, y + Math.max(0, (h - imageHeight) / 2), this);
			textX += imageWidth(image) + 4;
		}
		drawText(g, getCellValue(row, 0, "cellString"), (Font) getCellValue(row, 0, "cellFont"), fg,
				textX, y, x + w - textX, h);
	}
}
