package alririo;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.Vector;

/**
 * A plain guide variable: a name, a type, the current and the previous value, a parameter
 * (format) text, the last error message and a changed flag. A plain variable accepts any value
 * and has no fields; subclasses (XTcpipVariable, XSnaVariable) override isValid.
 */
public class XVariable implements XVariableInterface {

	private String sVarName = "";
	private String sType = "";
	private String sCurrentValue = "";
	private String sPreviousValue = "";
	private String sParms = "";
	private String sErrMsg = "";
	private boolean bHasChanged = false;
	private Vector listeners = null;

	public XVariable() {
	}

	public XVariable(String varName, String varValue) {
		this(varName, varValue, "");
	}

	public XVariable(String varName, String varValue, String sParameters) {
		setVarName(varName);
		reset(varValue, sParameters);
		setParameters(sParameters);
	}

	/**
	 * Makes the variable for a type name: "tcpip" and "sna-name" get their checking classes,
	 * any other type a plain variable that keeps the type name.
	 */
	public static XVariableInterface create(String name, String type) {
		if ("tcpip".equals(type)) return new XTcpipVariable(name, "");
		if ("sna-name".equals(type)) return new XSnaVariable(name, "");
		XVariable var = new XVariable(name, "");
		var.setType(type == null ? "" : type);
		return var;
	}

	//===========================================================
	public String getVarName() { return sVarName; }
	public void setVarName(String newName) { sVarName = (newName == null) ? "" : newName; }
	public String type() { return sType; }
	public void setType(String newType) { sType = (newType == null) ? "" : newType; }

	//===========================================================
	// A plain variable has no fields, so the field name is ignored.
	public String value(String fieldName) { return sCurrentValue; }
	public String value() { return value(""); }

	//===========================================================
	public boolean setValue(String newValue, String fieldName) {
		if (newValue == null) newValue = "";
		// A refused value leaves everything but the message (set by isValid) as it was.
		if (!isValid(newValue, true, sParms)) return false;

		// Setting the value it already has changes nothing, so undo still returns to the one
		// before.
		if (!newValue.equals(sCurrentValue)) {
			String oldValue = sCurrentValue;
			sPreviousValue = sCurrentValue;
			sCurrentValue = newValue;
			setHasChanged();
			propertyChange(oldValue, newValue);
		}
		return true;
	}

	public boolean setValue(String newValue) { return setValue(newValue, ""); }

	//===========================================================
	public void undo(String parameters) {
		// Current and previous swap, so a second undo brings the undone value back.
		String oldValue = sCurrentValue;
		sCurrentValue = sPreviousValue;
		sPreviousValue = oldValue;
		if (!oldValue.equals(sCurrentValue)) propertyChange(oldValue, sCurrentValue);
	}

	public void undo() { undo(""); }

	//===========================================================
	public void reset(String resetValue, String parameters) {
		// No validation: both values become resetValue, so undo has nothing to undo.
		if (resetValue == null) resetValue = "";
		String oldValue = sCurrentValue;
		sCurrentValue = resetValue;
		sPreviousValue = resetValue;
		if (!oldValue.equals(resetValue)) propertyChange(oldValue, resetValue);
	}

	public void reset(String resetValue) { reset(resetValue, ""); }

	//===========================================================
	public boolean hasChanged() { return bHasChanged; }
	public void setHasChanged(boolean changed) { bHasChanged = changed; }
	public void setHasChanged() { setHasChanged(true); }

	//===========================================================
	public String parameters() { return sParms; }
	public void setParameters(String parms) { sParms = (parms == null) ? "" : parms; }

	//===========================================================
	public String errorMessage(String parameters) { return sErrMsg; }
	public String errorMessage() { return errorMessage(""); }
	public void setErrorMessage(String newMsg) { sErrMsg = (newMsg == null) ? "" : newMsg; }

	//===========================================================
	// The plain variable accepts any value.
	public boolean isValid(String testValue, boolean valueIsComplete, String parameters) {
		setErrorMessage("");
		return true;
	}

	//===========================================================
	public void addPropertyChangeListener(PropertyChangeListener l) {
		if (listeners == null) listeners = new Vector();
		listeners.addElement(l);
	}

	public void removePropertyChangeListener(PropertyChangeListener l) {
		if (listeners != null) {
			listeners.removeElement(l);
			if (listeners.size() == 0) listeners = null;
		}
	}

	// Tells the listeners; the property name is the variable's name.
	private void propertyChange(String oldValue, String newValue) {
		if (listeners == null) return;
		PropertyChangeEvent e = new PropertyChangeEvent(this, sVarName, oldValue, newValue);
		// A copy, so a listener may remove itself while being told.
		Vector copy = (Vector)listeners.clone();
		for (Enumeration en = copy.elements(); en.hasMoreElements();) {
			((PropertyChangeListener)en.nextElement()).propertyChange(e);
		}
	}
}
