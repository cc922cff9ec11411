// A stand-in for the mlsoft.mct toolkit, written from the project's calls to it
// (XEditListElement, XTableOfContents, XTabPanel). It is not the toolkit itself.
package mlsoft.mct;

import java.util.Vector;

/**
 * An ordered list of resource names and values, applied in order by MlPanel.setValues.
 */
public class MlResources {
	private Vector<String> names = new Vector<String>();
	private Vector<Object> values = new Vector<Object>();

	public MlResources() {}

	public void add(String name, int value) { add(name, (Object) Integer.valueOf(value)); }
	public void add(String name, boolean value) { add(name, (Object) Boolean.valueOf(value)); }
	public void add(String name, String value) { add(name, (Object) value); }

	public void add(String name, Object value) {
		names.addElement(name);
		values.addElement(value);
	}

	public void clear() {
		names.removeAllElements();
		values.removeAllElements();
	}

	int size() { return names.size(); }
	String nameAt(int i) { return names.elementAt(i); }
	Object valueAt(int i) { return values.elementAt(i); }
}
