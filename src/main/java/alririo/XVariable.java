package alririo;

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

		// Setting the value it already has changes nothing, so the previous value stays.
		if (!newValue.equals(sCurrentValue)) {
			sPreviousValue = sCurrentValue;
			sCurrentValue = newValue;
			setHasChanged();
		}
		return true;
	}

	public boolean setValue(String newValue) { return setValue(newValue, ""); }

	//===========================================================
	public void reset(String resetValue, String parameters) {
		// No validation: both values become resetValue.
		if (resetValue == null) resetValue = "";
		sCurrentValue = resetValue;
		sPreviousValue = resetValue;
	}

	public void reset(String resetValue) { reset(resetValue, ""); }

	//===========================================================
	public void setHasChanged(boolean changed) { bHasChanged = changed; }
	public void setHasChanged() { setHasChanged(true); }

	//===========================================================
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
}
