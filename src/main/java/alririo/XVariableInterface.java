package alririo;

/**
 * What every guide variable offers: XVariable and its subclasses, and XEditListElement, which
 * is its own variable. A field name addresses a part of a variable ("list@field" in a script);
 * a plain variable ignores it. The parameters are the variable's format text, passed on to
 * isValid.
 */
public interface XVariableInterface {

	public String getVarName();
	public void setVarName(String newName);
	public void setType(String newType);

	// The current value, or the named field of it.
	public String value(String fieldName);
	public String value();

	// Checks the value with isValid first; false (value unchanged) when it is refused, and
	// errorMessage() then tells why.
	public boolean setValue(String newValue, String fieldName);
	public boolean setValue(String newValue);

	// Sets the current and the previous value without any check.
	public void reset(String resetValue, String parameters);
	public void reset(String resetValue);

	public void setHasChanged(boolean changed);
	public void setHasChanged();

	public void setParameters(String parms);

	public String errorMessage(String parameters);
	public String errorMessage();
	public void setErrorMessage(String newMsg);

	// True when testValue is acceptable; otherwise the error message is set. An incomplete
	// value (still being typed) may pass checks that a complete one fails.
	public boolean isValid(String testValue, boolean valueIsComplete, String parameters);
}
