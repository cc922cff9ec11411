/*
 * A variable of type "tcpip" whose isValid checks dotted-decimal IPv4 text while it is typed and
 * when it is finished. Input may hold only digits and periods, at most three periods, none first
 * and none doubled, and each part must have at most three digits with a value from 0 to 255. A
 * partial value such as "192.168." passes unless bValueIsComplete is true. Each call also sets the
 * error message, clearing it on success or appending translated reasons on failure.
 */
package alririo;

//
// This represents a TCP/IP address variable. When created,
// it will assume a type of "tcpip".
//

public class XTcpipVariable extends XVariable

{

  public XTcpipVariable(String varName, String varValue, String sParameters) 
	{
		super();
		setVarName(varName);
		setType("tcpip");
		reset(varValue,sParameters);
		// The value is reset before the parameters are stored, and the changed flag is cleared
		// last so that construction does not leave the variable marked as changed.
		setParameters(sParameters);
		setHasChanged(false);
	}

  public XTcpipVariable(String varName, String varValue) 
	{
		this(varName,varValue,"");
	}

  public XTcpipVariable() 
	{
		this("","","");
	}


//
// This routine verifies that the user has typed in the value in a correct
// tcpip format.
//

  public boolean isValid(String sTestValue,boolean bValueIsComplete, String sParameters)
  {
	boolean bDataIsValid;

	bDataIsValid=true;
	
	String errMsg = SGFunctions.getTranslatedString("TCPIP_GENERAL");	

	final String TCPIP_CHARS="0123456789.";	

      // An empty value skips every check, so "" is valid and clears the error message.
      if(sTestValue.length() > 0) // only do this if data is not empty		
	{        
		int indexOfAnyBut = 0;
          // The scan stops at the first character that is neither a digit nor a period; its index
          // supplies the character shown in the INVALIDCHAR message.
          for(int i=0; i<sTestValue.length(); i++) 
            {
              if(TCPIP_CHARS.indexOf(sTestValue.charAt(i)) == -1) 
                {
                  indexOfAnyBut = i;
                  bDataIsValid=false;
                  break;
                }
            }
          if(bDataIsValid)
            {			
              int i;
              int iPeriodCount = 0;
              for(i=0; i<sTestValue.length(); i++)
                { 
                 if(sTestValue.substring(i, i+1).equals(".")) iPeriodCount++;
                }

              // For example "1.2.3.4.5" has four periods and fails here.
              bDataIsValid = (iPeriodCount<4); //there can't be more than three periods
              if(!bDataIsValid) errMsg += SGFunctions.getTranslatedString("TCPIP_FOURPERIODS");
              else
                {
                bDataIsValid = (sTestValue.indexOf(".")!=0); // first character can't be a period
                if(!bDataIsValid) errMsg += SGFunctions.getTranslatedString("TCPIP_PERIODASFIRST");
                else
                  {
                  bDataIsValid = (sTestValue.indexOf("..")==-1); // two periods can't right next to one another
                  if(!bDataIsValid) errMsg += SGFunctions.getTranslatedString("TCPIP_TWOPERIODS");
                  else /* check for the integer ranges */
                    {
                    int iPeriodLocation = -1;
                    int iCurrentValue;
                    String currentString;

                    while((bDataIsValid) &&
                          (iPeriodLocation < sTestValue.lastIndexOf(".")))
                        {
                        currentString = sTestValue.substring(iPeriodLocation+1, sTestValue.indexOf(".",iPeriodLocation+1));
                        iPeriodLocation = sTestValue.indexOf(".", iPeriodLocation+1);

                        // Checking the length before parsing keeps each value at 999 or below, and
                        // the earlier checks mean the part is non-empty and all digits.
                        bDataIsValid = (currentString.length() <= 3);
                        if(bDataIsValid)
                          {
                          iCurrentValue = Integer.valueOf(currentString).intValue();
                          bDataIsValid = (iCurrentValue >= 0) && (iCurrentValue <= 255);
                          }
                        }
                    if(bDataIsValid)
                      {
                      // A trailing period means the next part has not been typed yet, which is
                      // accepted unless the value is complete.
                      if(sTestValue.lastIndexOf(".") == sTestValue.length()-1)
                        { /* if there is a last dot then this is incomplete */
                        if(bValueIsComplete)
                          {
                          bDataIsValid = false;
                          errMsg += SGFunctions.getTranslatedString("TCPIP_INCOMPLETE");
                          }
                        }
                      else
                        {
                        currentString = sTestValue.substring(sTestValue.lastIndexOf(".")+1);
                        bDataIsValid = (currentString.length() <= 3);
                        if(bDataIsValid)
                          {
                          iCurrentValue = Integer.valueOf(currentString).intValue();
                          bDataIsValid = (iCurrentValue >= 0) && (iCurrentValue <= 255);
                          }

                        // A complete value needs exactly three periods, so "10.0.1" fails here
                        // once it is complete.
                        if((bValueIsComplete) && (iPeriodCount<3))
                          {
                          bDataIsValid = false;
                          errMsg += SGFunctions.getTranslatedString("TCPIP_INCOMPLETE");
                          }
                        }
                      }
                    }
                  }
                }
            }
          else
              errMsg +=
	    SGFunctions.strChange(SGFunctions.getTranslatedString("INVALIDCHAR"),
                                    "{1}",
                                    sTestValue.substring(indexOfAnyBut, indexOfAnyBut+1));

         }	
  if(bDataIsValid) setErrorMessage("");
  else setErrorMessage(errMsg);

  return bDataIsValid;
  }

}
