/*
 * Validates "sna-name" variables: a value passes when it is empty or has at most 8 characters
 * drawn from letters, digits, @, # and $, and does not start with a digit. isValid appends a
 * translated message for the first failing rule and stores it, or clears the stored message on
 * success.
 */
package alririo;

public class XSnaVariable extends XVariable {
	public XSnaVariable(String varName,String varValue,String sParameters) {
		setVarName(varName);
		setType("sna-name");
		reset(varValue,sParameters);
		setParameters(sParameters);
		// Construction sets the value without marking the variable as changed.
		setHasChanged(false);
	}

	public XSnaVariable(String varName,String varValue) {
		this(varName,varValue,"");
		}
		
	public XSnaVariable() {
		this("","","");
		}
		
	public boolean isValid(String sTestValue,boolean bValueIsComplete,String sParameters) {
		boolean bDataIsValid = true;
		int indexOfAnyBut;
		String errMsg = SGFunctions.getTranslatedString("SNA_GENERAL");
		String SNA_CHARS = new String("ABCDEFGHIJLKMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789@#$");
		// An empty value skips every check and counts as valid.
		if (sTestValue.length()>0) {
			indexOfAnyBut = 0;
			int i = 0;
			while (bDataIsValid && i<sTestValue.length()) {
				if (SNA_CHARS.indexOf(sTestValue.charAt(i))==-1) {
					indexOfAnyBut = i;
					bDataIsValid = false;
					}
				i++;
				}
			if (bDataIsValid) {
				// For example, "ABC$1234X" has 9 characters and fails as too long; "1ABC" fails
				// because it starts with a digit.
				bDataIsValid = sTestValue.length() <=8;
				if (bDataIsValid) { // we also check that the name does not start with a number
					bDataIsValid = "0123456789".indexOf(sTestValue.charAt(0))<=-1;
					if (!bDataIsValid) {
						errMsg += SGFunctions.getTranslatedString("SNA_NUMBERASFIRST");
						}
					}
				else {
					errMsg += SGFunctions.getTranslatedString("SNA_TOOLONG");
					}
				} 
			else {
				// "{1}" in the message becomes the first bad character; for "AB-C", that is "-".
				errMsg += SGFunctions.strChange(SGFunctions.getTranslatedString("INVALIDCHAR"),"{1}",sTestValue.substring(indexOfAnyBut,indexOfAnyBut+1));
				}
			}
			
		if (bDataIsValid) {
			setErrorMessage("");
			} 
		else {
			setErrorMessage(errMsg);
			}
		return bDataIsValid;
		}
	
	}
