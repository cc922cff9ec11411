// A stand-in for the mlsoft.mct toolkit, written from the project's calls to it
// (XEditListElement, XTableOfContents, XTabPanel). It is not the toolkit itself.
package mlsoft.mct;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

/**
 * A notebook: rows of tabs, tabsPerRow to a row, over the page of the selected tab. The row of
 * the selected tab is drawn next to the page. A tab added with no component shows the first tab's
 * component. Resources: shadowThickness, marginWidth, tabFont, tabsPerRow (all tabs in one row
 * when not set), inactiveBackground, inactiveForeground.
 */
public class MlTabPanel extends MlPanel {
	private static class Tab {
		String name;
		String label;
		Image image;
		Component component;
	}

	private Vector<Tab> tabs = new Vector<Tab>();
	private Tab current;
	private Vector<MlTabPanelListener> tabListeners = new Vector<MlTabPanelListener>();

	public MlTabPanel() {
		super();
		addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) { tabClicked(e.getX(), e.getY()); }
		});
	}

	public void addMlTabPanelListener(MlTabPanelListener l) {
		if (l != null && !tabListeners.contains(l))
			tabListeners.addElement(l);
	}

	/**
	 * Adds a tab at the end; the first tab added is shown.
	 */
	public void add(String name, String label, Image image, Component component) {
		Tab t = new Tab();
		t.name = name;
		t.label = label;
		t.image = image;
		t.component = component;
		tabs.addElement(t);
		if (component != null && component.getParent() != this) {
			component.setVisible(false);
			add(component);
		}
		if (current == null) current = t;
		invalidate();
		doLayout();
		repaint();
	}

	/**
	 * "tabLabel" of the named tab; null when there is no such tab (or for other keys).
	 */
	public Object getTabValue(String name, String key) {
		Tab t = find(name);
		if (t == null || !key.equals("tabLabel")) return null;
		return t.label;
	}

	/**
	 * Shows the named tab's page (no such tab: nothing happens); with notify, listeners are told.
	 */
	public void showPage(String name, boolean notify) {
		Tab t = find(name);
		if (t == null) return;
		current = t;
		doLayout();
		validate();
		repaint();
		if (notify) {
			MlTabPanelEvent e = new MlTabPanelEvent(this, t.name);
			for (MlTabPanelListener l : new Vector<MlTabPanelListener>(tabListeners))
				l.onTabSelect(e);
		}
	}

	private Tab find(String name) {
		for (Tab t : tabs)
			if (t.name != null && t.name.equals(name)) return t;
		return null;
	}

	private void tabClicked(int x, int y) {
		if (!isEnabled()) return;
		for (int i = 0; i < tabs.size(); i++) {
			if (tabBounds(i).contains(x, y)) {
				showPage(tabs.elementAt(i).name, true);
				return;
			}
		}
	}

	//===========================================================
	// Geometry

	private int shadow() { return Math.max(0, intValue("shadowThickness", 2)); }
	private int margin() { return Math.max(0, intValue("marginWidth", 4)); }

	private int perRow() {
		int n = intValue("tabsPerRow", 0);
		if (n <= 0) n = tabs.size();
		return Math.max(1, n);
	}

	private int tabRowCount() { return (tabs.size() + perRow() - 1) / perRow(); }

	private Font tabFont() {
		Object f = getValue("tabFont");
		return f instanceof Font ? (Font) f : defaultFont();
	}

	private int tabHeight() {
		int h = getFontMetrics(tabFont()).getHeight();
		for (Tab t : tabs)
			if (t.image != null) h = Math.max(h, t.image.getHeight(this));
		return h + 2 * shadow() + 6;
	}

	private int stripHeight() { return tabRowCount() * tabHeight(); }

	/**
	 * Where tab i lies. The rows turn so that the selected tab's row is the one next to the page.
	 */
	private Rectangle tabBounds(int i) {
		int per = perRow();
		int rows = tabRowCount();
		int row = i / per;
		int col = i % per;
		int currentRow = current == null ? rows - 1 : tabs.indexOf(current) / per;
		int shown = (row - currentRow - 1 + 2 * rows) % rows;
		int width = getSize().width;
		int w = width / per;
		int h = tabHeight();
		return new Rectangle(col * w, shown * h, col == per - 1 ? width - col * w : w, h);
	}

	private Component page() {
		if (current == null) return null;
		if (current.component != null) return current.component;
		return tabs.elementAt(0).component;
	}

	public void doLayout() {
		Component page = page();
		for (Tab t : tabs)
			if (t.component != null && t.component != page && t.component.isVisible())
				t.component.setVisible(false);
		if (page != null) {
			Dimension d = getSize();
			int inset = shadow() + margin();
			int top = stripHeight();
			page.setBounds(inset, top + inset, Math.max(0, d.width - 2 * inset),
					Math.max(0, d.height - top - 2 * inset));
			if (!page.isVisible()) page.setVisible(true);
		}
	}

	private Dimension computeSize(boolean minimum) {
		int inset = shadow() + margin();
		int pageWidth = 0, pageHeight = 0;
		for (Tab t : tabs) {
			if (t.component != null) {
				Dimension p = minimum ? t.component.getMinimumSize() : t.component.getPreferredSize();
				pageWidth = Math.max(pageWidth, p.width);
				pageHeight = Math.max(pageHeight, p.height);
			}
		}
		FontMetrics fm = getFontMetrics(tabFont());
		int tabWidth = 0;
		for (Tab t : tabs) {
			int w = fm.stringWidth(t.label == null ? "" : t.label) + 2 * shadow() + 12;
			if (t.image != null) w += Math.max(0, t.image.getWidth(this)) + 4;
			tabWidth = Math.max(tabWidth, w);
		}
		return new Dimension(Math.max(pageWidth + 2 * inset, tabWidth * perRow()),
				stripHeight() + pageHeight + 2 * inset);
	}

	public Dimension getPreferredSize() { return computeSize(false); }

	public Dimension getMinimumSize() { return computeSize(true); }

	//===========================================================
	// Painting

	/**
	 * A little darker than c: the inactive tabs' background when none is set.
	 */
	private static Color shade(Color c) {
		return new Color(c.getRed() * 9 / 10, c.getGreen() * 9 / 10, c.getBlue() * 9 / 10);
	}

	public void update(Graphics g) { paint(g); }

	public void paint(Graphics g) {
		Dimension d = getSize();
		Color bg = getBackground() != null ? getBackground() : Color.lightGray;
		Color fg = getForeground() != null ? getForeground() : Color.black;
		int sh = shadow();
		int top = stripHeight();
		g.setColor(bg);
		g.fillRect(0, 0, d.width, d.height);

		// The page frame
		for (int i = 0; i < sh; i++) {
			g.setColor(bg.brighter());
			g.drawLine(i, top + i, d.width - 1 - i, top + i);
			g.drawLine(i, top + i, i, d.height - 1 - i);
			g.setColor(bg.darker());
			g.drawLine(i, d.height - 1 - i, d.width - 1 - i, d.height - 1 - i);
			g.drawLine(d.width - 1 - i, top + i, d.width - 1 - i, d.height - 1 - i);
		}

		Font font = tabFont();
		FontMetrics fm = getFontMetrics(font);
		for (int i = 0; i < tabs.size(); i++) {
			Tab t = tabs.elementAt(i);
			Rectangle r = tabBounds(i);
			boolean active = t == current;
			Color tabBg = active ? bg : colorValue("inactiveBackground", shade(bg));
			Color tabFg = active ? fg : colorValue("inactiveForeground", Color.black);

			// The selected tab covers the frame line below it, joining its page
			g.setColor(tabBg);
			g.fillRect(r.x, r.y, r.width, r.height + (active ? sh : 0));
			for (int j = 0; j < sh; j++) {
				g.setColor(bg.brighter());
				g.drawLine(r.x + j, r.y + j, r.x + r.width - 1 - j, r.y + j);
				g.drawLine(r.x + j, r.y + j, r.x + j, r.y + r.height - 1);
				g.setColor(bg.darker());
				g.drawLine(r.x + r.width - 1 - j, r.y + j, r.x + r.width - 1 - j, r.y + r.height - 1);
			}

			String label = t.label == null ? "" : t.label;
			int imageWidth = t.image == null ? 0 : Math.max(0, t.image.getWidth(this));
			int contentWidth = fm.stringWidth(label) + (imageWidth > 0 ? imageWidth + 4 : 0);
			int x = r.x + Math.max(sh + 2, (r.width - contentWidth) / 2);
			if (t.image != null) {
				g.drawImage(t.image, x, r.y + Math.max(0, (r.height - t.image.getHeight(this)) / 2), this);
				if (imageWidth > 0) x += imageWidth + 4;
			}
			Graphics c = g.create(r.x + sh, r.y, Math.max(0, r.width - 2 * sh), r.height);
			c.setFont(font);
			c.setColor(tabFg);
			c.drawString(label, x - r.x - sh, (r.height - fm.getHeight()) / 2 + fm.getAscent() + 1);
			c.dispose();
		}
		// Lightweight pages paint through the container
		super.paint(g);
	}
}
