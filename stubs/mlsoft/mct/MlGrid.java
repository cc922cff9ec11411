// A stand-in for the mlsoft.mct toolkit, written from the project's calls to it
// (XEditListElement, XTableOfContents, XTabPanel). It is not the toolkit itself.
package mlsoft.mct;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * A grid of heading rows over content rows.
 * <ul>
 * <li>Row types: 1 means content rows, 3 means all rows (heading rows first). Row indexes in
 * addRows, deleteRows, selectRow, getCellValue(row, col, key), getRowValue, the "row" resource
 * and events count content rows only. There are no heading columns.</li>
 * <li>Resources: columns, headingRows, simpleHeadings ("a|b"), simpleWidths ("80p 12c": pixels
 * or characters), visibleRows (heading rows included), selectionPolicy (SELECT_BROWSE_ROW, the
 * default, SELECT_SINGLE_ROW, SELECT_MULTIPLE_ROW), selectBackground, selectForeground,
 * blankBackground. In setValues, "row" and "column" aim the cell resources (cellString, cellFont,
 * cellBackground, cellForeground, ...) and row resources (rowUserObject, ...) that follow at one
 * content row and/or column; with no aim a cell resource goes to every existing cell, or, after
 * "cellDefaults" true, becomes the default of every cell that has no value of its own.</li>
 * <li>A click (MOUSE_CLICKED, clickCount 1) on a content row selects by the policy and sends 5016
 * (selected) or 5005 (deselected); a double click (clickCount 2) sends 5017 and leaves the
 * selection alone.</li>
 * </ul>
 */
public class MlGrid extends MlPanel {
	static final int ROW_SELECTED = 5016;
	static final int ROW_DESELECTED = 5005;
	static final int ROW_ACTIVATED = 5017;
	static final int CONTENT = 1;
	static final int ALL_TYPES = 3;
	private static final int BAR_WIDTH = 16;

	static class Row {
		Hashtable<String, Object> values = new Hashtable<String, Object>();
		Vector<Hashtable<String, Object>> cells = new Vector<Hashtable<String, Object>>();
		boolean selected;
	}

	private Vector<Row> headingRows = new Vector<Row>();
	private Vector<Row> contentRows = new Vector<Row>();
	private int columnCount;
	private Hashtable<String, Object> cellDefaults = new Hashtable<String, Object>();
	private Vector<MlGridListener> gridListeners = new Vector<MlGridListener>();
	private Scrollbar scrollbar = new Scrollbar(Scrollbar.VERTICAL);
	private int topRow;

	// Where the resources of the running setValues go
	private boolean inSetValues;
	private int targetRow = -1;
	private int targetColumn = -1;
	private boolean toDefaults;

	public MlGrid() {
		super();
		scrollbar.setVisible(false);
		add(scrollbar);
		scrollbar.addAdjustmentListener(new AdjustmentListener() {
			public void adjustmentValueChanged(AdjustmentEvent e) {
				topRow = e.getValue();
				repaint();
			}
		});
		addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) { gridClicked(e); }
		});
	}

	/**
	 * Takes the key object and checks nothing.
	 */
	public void enable(Object key) {}

	public void addMlGridListener(MlGridListener l) {
		if (l != null && !gridListeners.contains(l))
			gridListeners.addElement(l);
	}

	//===========================================================
	// Resources

	public void setValues(MlResources res) {
		inSetValues = true;
		targetRow = -1;
		targetColumn = -1;
		toDefaults = false;
		try {
			super.setValues(res);
		} finally {
			inSetValues = false;
			targetRow = -1;
			targetColumn = -1;
			toDefaults = false;
		}
	}

	protected void applyValue(String name, Object value) {
		if (inSetValues && name.equals("row")) {
			targetRow = toInt(value, -1);
		} else if (inSetValues && name.equals("column")) {
			targetColumn = toInt(value, -1);
		} else if (inSetValues && name.equals("cellDefaults")) {
			toDefaults = Boolean.TRUE.equals(value);
		} else if (name.startsWith("cell") && !name.equals("cellDefaults")) {
			setCellResource(name, value);
		} else if (name.startsWith("row") && targetRow >= 0) {
			Row r = content(targetRow);
			if (r != null) put(r.values, name, value);
		} else {
			if (name.equals("columns"))
				setColumnCount(toInt(value, columnCount));
			else if (name.equals("headingRows"))
				setHeadingRowCount(toInt(value, headingRows.size()));
			else if (name.equals("simpleHeadings"))
				setHeadings(String.valueOf(value));
			super.applyValue(name, value);
			if (name.equals("visibleRows") || name.equals("simpleWidths"))
				updateScroll();
		}
	}

	/**
	 * "rows" (content rows), "columns", "headingRows" and "headingColumns" (always 0) are
	 * Integers; other names give what was stored.
	 */
	public Object getValue(String name) {
		if (name.equals("rows")) return Integer.valueOf(contentRows.size());
		if (name.equals("columns")) return Integer.valueOf(columnCount);
		if (name.equals("headingRows")) return Integer.valueOf(headingRows.size());
		if (name.equals("headingColumns")) return Integer.valueOf(0);
		return super.getValue(name);
	}

	private void setCellResource(String name, Object value) {
		if (targetRow < 0 && targetColumn < 0) {
			if (toDefaults) {
				put(cellDefaults, name, value);
			} else {
				for (Row r : headingRows) putCells(r, name, value);
				for (Row r : contentRows) putCells(r, name, value);
			}
		} else if (targetRow >= 0) {
			Row r = content(targetRow);
			if (r != null) putCells(r, name, value);
		} else {
			for (Row r : headingRows) putCells(r, name, value);
			for (Row r : contentRows) putCells(r, name, value);
		}
	}

	private void putCells(Row r, String name, Object value) {
		if (targetColumn < 0) {
			for (Hashtable<String, Object> cell : r.cells) put(cell, name, value);
		} else if (targetColumn < r.cells.size()) {
			put(r.cells.elementAt(targetColumn), name, value);
		}
	}

	private static void put(Hashtable<String, Object> table, String name, Object value) {
		if (value == null)
			table.remove(name);
		else table.put(name, value);
	}

	private void setColumnCount(int n) {
		columnCount = Math.max(0, n);
		for (Row r : headingRows) fitCells(r);
		for (Row r : contentRows) fitCells(r);
	}

	private void fitCells(Row r) {
		while (r.cells.size() < columnCount)
			r.cells.addElement(new Hashtable<String, Object>());
		r.cells.setSize(columnCount);
	}

	private Row newRow() {
		Row r = new Row();
		fitCells(r);
		return r;
	}

	private void setHeadingRowCount(int n) {
		n = Math.max(0, n);
		while (headingRows.size() < n)
			headingRows.addElement(newRow());
		headingRows.setSize(n);
	}

	/**
	 * Fills the first heading row from "a|b|c", making the row and columns it needs.
	 */
	private void setHeadings(String headings) {
		Vector<String> parts = new Vector<String>();
		int start = 0;
		for (int bar = headings.indexOf('|'); bar >= 0; bar = headings.indexOf('|', start)) {
			parts.addElement(headings.substring(start, bar));
			start = bar + 1;
		}
		parts.addElement(headings.substring(start));

		if (headingRows.isEmpty()) setHeadingRowCount(1);
		if (parts.size() > columnCount) setColumnCount(parts.size());
		Row r = headingRows.elementAt(0);
		for (int i = 0; i < parts.size(); i++)
			r.cells.elementAt(i).put("cellString", parts.elementAt(i));
	}

	//===========================================================
	// Cells and rows

	Row content(int row) {
		return row >= 0 && row < contentRows.size() ? contentRows.elementAt(row) : null;
	}

	private Row rowOf(int rowType, int row) {
		if (rowType == CONTENT) return content(row);
		if (rowType == ALL_TYPES) {
			if (row >= 0 && row < headingRows.size()) return headingRows.elementAt(row);
			return content(row - headingRows.size());
		}
		return null;
	}

	/**
	 * A cell's own value, else the cell default; cellFont falls back to the grid's font and is
	 * never null.
	 */
	private Object cellValue(Row r, int col, String key) {
		Object v = null;
		if (r != null && col >= 0 && col < r.cells.size()) {
			v = r.cells.elementAt(col).get(key);
			if (v == null) v = cellDefaults.get(key);
		}
		if (v == null && key.equals("cellFont")) v = defaultFont();
		return v;
	}

	/**
	 * Row type 1 counts content rows, 3 all rows with the heading rows first; column type 1 or 3
	 * (there are no heading columns).
	 */
	public Object getCellValue(int rowType, int row, int columnType, int column, String key) {
		if (columnType != CONTENT && columnType != ALL_TYPES) return cellValue(null, 0, key);
		return cellValue(rowOf(rowType, row), column, key);
	}

	public Object getCellValue(int row, int column, String key) {
		return cellValue(content(row), column, key);
	}

	/**
	 * A row resource of a content row; a cell key ("cell...") reads the row's first cell.
	 */
	public Object getRowValue(int row, String key) {
		Row r = content(row);
		if (r == null) return null;
		Object v = r.values.get(key);
		if (v == null && key.startsWith("cell")) v = cellValue(r, 0, key);
		return v;
	}

	/**
	 * Inserts count empty content rows at position (kept within 0..rows). Row type 1 only.
	 */
	public void addRows(int rowType, int position, int count) {
		if (rowType != CONTENT || count <= 0) return;
		int at = Math.max(0, Math.min(position, contentRows.size()));
		for (int i = 0; i < count; i++)
			contentRows.insertElementAt(newRow(), at + i);
		rowsChanged();
	}

	public void deleteRows(int rowType, int position, int count) {
		if (rowType != CONTENT) return;
		int from = Math.max(0, position);
		int to = Math.min(contentRows.size(), position + Math.max(0, count));
		for (int i = to - 1; i >= from; i--)
			contentRows.removeElementAt(i);
		rowsChanged();
	}

	public void deleteAllRows(int rowType) {
		if (rowType != CONTENT) return;
		contentRows.removeAllElements();
		rowsChanged();
	}

	private void rowsChanged() {
		invalidate();
		updateScroll();
		repaint();
	}

	//===========================================================
	// Selection

	private String policy() {
		Object p = getValue("selectionPolicy");
		return p instanceof String ? (String) p : "SELECT_BROWSE_ROW";
	}

	private void clearSelection() {
		for (Row r : contentRows) r.selected = false;
	}

	/**
	 * Selects a content row: it joins the selection under SELECT_MULTIPLE_ROW and replaces it
	 * otherwise. Rows out of range are ignored. With notify, listeners get a 5016 event.
	 */
	public void selectRow(int row, boolean notify) {
		Row r = content(row);
		if (r == null) return;
		if (!policy().equals("SELECT_MULTIPLE_ROW")) clearSelection();
		r.selected = true;
		showRow(row);
		repaint();
		if (notify) fireGridEvent(ROW_SELECTED, row, null);
	}

	/**
	 * The first selected content row, or -1.
	 */
	public int getSelectedRow() {
		for (int i = 0; i < contentRows.size(); i++)
			if (contentRows.elementAt(i).selected) return i;
		return -1;
	}

	/**
	 * The selected content rows in ascending order, or null when none is selected.
	 */
	public int[] getSelectedRows() {
		int n = 0;
		for (Row r : contentRows)
			if (r.selected) n++;
		if (n == 0) return null;
		int[] rows = new int[n];
		n = 0;
		for (int i = 0; i < contentRows.size(); i++)
			if (contentRows.elementAt(i).selected) rows[n++] = i;
		return rows;
	}

	private void gridClicked(MouseEvent e) {
		if (!isEnabled()) return;
		int row = rowAtY(e.getY());
		if (row < 0) return;
		if (e.getClickCount() == 2) {
			fireGridEvent(ROW_ACTIVATED, row, e);
			return;
		}
		Row r = content(row);
		String policy = policy();
		int type = ROW_SELECTED;
		if (policy.equals("SELECT_MULTIPLE_ROW")) {
			r.selected = !r.selected;
			if (!r.selected) type = ROW_DESELECTED;
		} else if (policy.equals("SELECT_SINGLE_ROW") && r.selected) {
			r.selected = false;
			type = ROW_DESELECTED;
		} else {
			clearSelection();
			r.selected = true;
		}
		repaint();
		fireGridEvent(type, row, e);
	}

	protected void fireGridEvent(int type, int row, AWTEvent original) {
		notifyGridListeners(new MlGridEvent(this, type, row, original));
	}

	protected void notifyGridListeners(MlGridEvent e) {
		for (MlGridListener l : new Vector<MlGridListener>(gridListeners))
			l.onGridEvent(e);
	}

	//===========================================================
	// Geometry

	/**
	 * The height of every row: the tallest cell font plus a margin.
	 */
	protected int rowHeight() {
		int h = fontHeight(defaultFont());
		h = Math.max(h, fontHeight(cellDefaults.get("cellFont")));
		for (Row r : headingRows)
			for (Hashtable<String, Object> cell : r.cells) h = Math.max(h, fontHeight(cell.get("cellFont")));
		for (Row r : contentRows)
			for (Hashtable<String, Object> cell : r.cells) h = Math.max(h, fontHeight(cell.get("cellFont")));
		return h + 4;
	}

	private int fontHeight(Object font) {
		return font instanceof Font ? getFontMetrics((Font) font).getHeight() : 0;
	}

	/**
	 * The width simpleWidths gives the column ("80p" pixels, "12c" characters), else room for its
	 * heading.
	 */
	protected int preferredColumnWidth(int col) {
		Object spec = getValue("simpleWidths");
		if (spec != null) {
			StringTokenizer st = new StringTokenizer(spec.toString());
			for (int i = 0; st.hasMoreTokens(); i++) {
				String t = st.nextToken();
				if (i == col) return widthOf(t);
			}
		}
		FontMetrics fm = getFontMetrics(defaultFont());
		int w = fm.charWidth('0') * 8;
		if (!headingRows.isEmpty()) {
			Row r = headingRows.elementAt(0);
			Object text = cellValue(r, col, "cellString");
			if (text != null) {
				fm = getFontMetrics((Font) cellValue(r, col, "cellFont"));
				w = Math.max(w, fm.stringWidth(text.toString()) + 10);
			}
		}
		return w;
	}

	private int widthOf(String token) {
		boolean chars = token.endsWith("c");
		String number = token;
		if (chars || token.endsWith("p")) number = token.substring(0, token.length() - 1);
		int n = Math.max(0, toInt(number, 0));
		return chars ? n * getFontMetrics(defaultFont()).charWidth('0') : n;
	}

	/**
	 * The width a column is painted with.
	 */
	protected int columnWidth(int col) { return preferredColumnWidth(col); }

	/**
	 * The width inside the border, less the scroll bar when it shows.
	 */
	protected int areaWidth() {
		return getSize().width - 2 - (scrollbar.isVisible() ? BAR_WIDTH : 0);
	}

	private int headingHeight(int rh) { return 1 + headingRows.size() * rh; }

	private int fitRows() {
		int rh = rowHeight();
		return Math.max(1, (getSize().height - 1 - headingHeight(rh)) / rh);
	}

	private int rowAtY(int y) {
		int rh = rowHeight();
		int top = headingHeight(rh);
		if (y < top) return -1;
		int row = topRow + (y - top) / rh;
		return row < contentRows.size() ? row : -1;
	}

	private void showRow(int row) {
		int fit = fitRows();
		if (row < topRow) topRow = row;
		else if (row >= topRow + fit) topRow = row - fit + 1;
		updateScroll();
	}

	/**
	 * Shows the scroll bar when the content rows do not fit and keeps the top row in range.
	 */
	private void updateScroll() {
		Dimension d = getSize();
		int fit = fitRows();
		boolean need = d.height > 0 && contentRows.size() > fit;
		topRow = need ? Math.max(0, Math.min(topRow, contentRows.size() - fit)) : 0;
		if (need) {
			int top = headingHeight(rowHeight());
			scrollbar.setBounds(d.width - 1 - BAR_WIDTH, top, BAR_WIDTH, Math.max(0, d.height - 1 - top));
			scrollbar.setValues(topRow, fit, 0, contentRows.size());
			scrollbar.setBlockIncrement(Math.max(1, fit - 1));
		}
		if (scrollbar.isVisible() != need) scrollbar.setVisible(need);
	}

	public void doLayout() {
		updateScroll();
	}

	private Dimension computeSize() {
		int w = 2;
		for (int col = 0; col < columnCount; col++) w += preferredColumnWidth(col);
		int all = headingRows.size() + contentRows.size();
		int visible = intValue("visibleRows", 0);
		if (visible <= 0) visible = Math.max(1, all);
		if (all > visible) w += BAR_WIDTH;
		return new Dimension(w, visible * rowHeight() + 2);
	}

	/**
	 * The column widths by visibleRows rows (all rows when visibleRows is not set).
	 */
	public Dimension getPreferredSize() { return computeSize(); }

	public Dimension getMinimumSize() { return computeSize(); }

	//===========================================================
	// Painting

	public void update(Graphics g) { paint(g); }

	public void paint(Graphics g) {
		Dimension d = getSize();
		int rh = rowHeight();
		g.setColor(colorValue("blankBackground", Color.white));
		g.fillRect(0, 0, d.width, d.height);

		int y = 1;
		for (Row r : headingRows) {
			int x = 1;
			for (int col = 0; col < columnCount; col++) {
				int w = columnWidth(col);
				g.setColor(Color.lightGray);
				g.fillRect(x, y, w, rh);
				g.setColor(Color.white);
				g.drawLine(x, y, x + w - 1, y);
				g.drawLine(x, y, x, y + rh - 1);
				g.setColor(Color.gray);
				g.drawLine(x, y + rh - 1, x + w - 1, y + rh - 1);
				g.drawLine(x + w - 1, y, x + w - 1, y + rh - 1);
				drawText(g, cellValue(r, col, "cellString"), (Font) cellValue(r, col, "cellFont"),
						colorOf(cellValue(r, col, "cellForeground"), Color.black), x + 4, y, w - 6, rh);
				x += w;
			}
			y += rh;
		}

		Color selectBg = colorValue("selectBackground", new Color(0, 0, 128));
		Color selectFg = colorValue("selectForeground", Color.white);
		for (int i = topRow; i < contentRows.size() && y < d.height; i++) {
			Row r = contentRows.elementAt(i);
			int x = 1;
			for (int col = 0; col < columnCount; col++) {
				int w = columnWidth(col);
				Color bg = r.selected ? selectBg : colorOf(cellValue(r, col, "cellBackground"), Color.white);
				Color fg = r.selected ? selectFg : colorOf(cellValue(r, col, "cellForeground"), Color.black);
				g.setColor(bg);
				g.fillRect(x, y, w, rh);
				paintCellText(g, i, col, x, y, w, rh, fg);
				x += w;
			}
			y += rh;
		}

		g.setColor(Color.gray);
		g.drawRect(0, 0, d.width - 1, d.height - 1);
	}

	/**
	 * Draws the content of a content row's cell over its background.
	 */
	protected void paintCellText(Graphics g, int row, int col, int x, int y, int w, int h, Color fg) {
		Row r = content(row);
		drawText(g, cellValue(r, col, "cellString"), (Font) cellValue(r, col, "cellFont"), fg,
				x + 4, y, w - 6, h);
	}

	/**
	 * Draws text left aligned and centred in height, clipped to the box.
	 */
	protected void drawText(Graphics g, Object text, Font font, Color fg, int x, int y, int w, int h) {
		if (text == null || w <= 0) return;
		Graphics c = g.create(x, y, w, h);
		c.setFont(font);
		c.setColor(fg);
		FontMetrics fm = c.getFontMetrics();
		c.drawString(text.toString(), 0, (h - fm.getHeight()) / 2 + fm.getAscent());
		c.dispose();
	}

	protected static Color colorOf(Object value, Color fallback) {
		Color c = toColor(value);
		return c != null ? c : fallback;
	}
}
