// A stand-in for the mlsoft.mct toolkit, written from the project's calls to it
// (XEditListElement, XTableOfContents, XTabPanel). It is not the toolkit itself.
package mlsoft.mct;

import java.awt.Color;
import java.awt.Font;
import java.awt.Panel;
import java.util.Hashtable;

/**
 * A Panel holding named resources. Names ending in Background, Foreground or Color take a Color
 * or a "#RRGGBB" string; the string is kept as a Color. Names the panel does not use are simply
 * stored.
 */
public class MlPanel extends Panel {
	private Hashtable<String, Object> values = new Hashtable<String, Object>();

	public MlPanel() {
		super(null);
	}

	public void setValue(String name, int value) { setValue(name, (Object) Integer.valueOf(value)); }
	public void setValue(String name, boolean value) { setValue(name, (Object) Boolean.valueOf(value)); }
	public void setValue(String name, String value) { setValue(name, (Object) value); }

	public void setValue(String name, Object value) {
		applyValue(name, normalize(name, value));
		changed();
	}

	public Object getValue(String name) { return values.get(name); }

	/**
	 * Applies the resources one by one, in the order they were added.
	 */
	public void setValues(MlResources res) {
		for (int i = 0; i < res.size(); i++)
			applyValue(res.nameAt(i), normalize(res.nameAt(i), res.valueAt(i)));
		changed();
	}

	/**
	 * Stores one resource; subclasses interpret the names they know and pass the rest here.
	 */
	protected void applyValue(String name, Object value) {
		if (value == null)
			values.remove(name);
		else values.put(name, value);
	}

	private void changed() {
		invalidate();
		repaint();
	}

	private static Object normalize(String name, Object value) {
		if (value instanceof String && (name.endsWith("Background") || name.endsWith("Foreground")
				|| name.endsWith("Color"))) {
			Color c = toColor(value);
			if (c != null) return c;
		}
		return value;
	}

	/**
	 * A Color, or a "#RRGGBB" string made a Color; null for anything else.
	 */
	protected static Color toColor(Object value) {
		if (value instanceof Color) return (Color) value;
		if (value instanceof String && ((String) value).startsWith("#")) {
			try {
				return Color.decode(((String) value).trim());
			} catch (NumberFormatException e) {}
		}
		return null;
	}

	protected Color colorValue(String name, Color fallback) {
		Color c = toColor(values.get(name));
		return c != null ? c : fallback;
	}

	protected int intValue(String name, int fallback) {
		return toInt(values.get(name), fallback);
	}

	protected static int toInt(Object value, int fallback) {
		if (value instanceof Number) return ((Number) value).intValue();
		if (value instanceof String) {
			try {
				return Integer.parseInt(((String) value).trim());
			} catch (NumberFormatException e) {}
		}
		return fallback;
	}

	/**
	 * The panel's font, or Dialog 12 while it has none.
	 */
	protected Font defaultFont() {
		Font f = getFont();
		return f != null ? f : new Font("Dialog", Font.PLAIN, 12);
	}
}
