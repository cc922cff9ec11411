package alririo;

import java.util.Hashtable;

/**
 * The guide's variables by name. A name "list@field" stands for the field "field" of the
 * variable "list" (an edit list's column, for example): it exists when "list" exists, and its
 * value is read and set through value("field") and setValue(v, "field").
 */
public class XVariableSet {

	private Hashtable vars = new Hashtable();

	public XVariableSet() {
	}

	//===========================================================
	// The variable's own name: the part before "@", if any.
	private static String baseName(String name) {
		int at = name.indexOf('@');
		return (at > 0) ? name.substring(0, at) : name;
	}

	// The field part after "@", or "" for none.
	private static String fieldName(String name) {
		int at = name.indexOf('@');
		return (at > 0) ? name.substring(at + 1) : "";
	}

	//===========================================================
	/**
	 * Sets the value of the variable that exists, keeping that object (so an edit list stays
	 * registered), and returns what its setValue returned: false when it refused the value.
	 * Otherwise adds a plain variable holding the value and returns true.
	 */
	public boolean addOrReplaceVariable(String name, String value) {
		if (name == null) return false;
		if (value == null) value = "";
		XVariableInterface var = lookup(name);
		if (var != null) return var.setValue(value, fieldName(name));
		// A plain variable has no fields, so "list@field" stores the value as "list" itself.
		vars.put(baseName(name), new XVariable(baseName(name), value));
		return true;
	}

	// Adds the variable, or replaces the one of the same name.
	public void addOrReplaceVariable(XVariableInterface variable) {
		if (variable == null || variable.getVarName() == null) return;
		vars.put(variable.getVarName(), variable);
	}

	//===========================================================
	public boolean variableExists(String name) {
		return name != null && vars.containsKey(baseName(name));
	}

	// The variable, or null when there is none. For "list@field" it is the variable "list".
	public XVariableInterface lookup(String name) {
		if (name == null) return null;
		return (XVariableInterface)vars.get(baseName(name));
	}

	// The variable, made as a plain empty one with these parameters when there is none.
	public XVariableInterface lookup(String name, String parameters) {
		XVariableInterface var = lookup(name);
		if (var == null && name != null) {
			var = new XVariable(baseName(name), "", parameters);
			vars.put(baseName(name), var);
		}
		return var;
	}

	// The value ("list@field": that field of it), or "" when there is no such variable.
	public String variableValue(String name) {
		XVariableInterface var = lookup(name);
		if (var == null) return "";
		String value = var.value(fieldName(name));
		return (value == null) ? "" : value;
	}
}
