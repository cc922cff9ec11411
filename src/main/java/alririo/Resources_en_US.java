/*
 * Supplies the US English TaskGuide strings as key/value rows that ListResourceBundle reads
 * through getContents. The en_US suffix means this class is picked only for English with the
 * country US. It uses the same keys and layout as the other language tables, so callers can look
 * up any key without knowing the locale. Of these tables, only this one defines OLD_DATA_EXISTS.
 */
package alririo;

import java.util.ListResourceBundle;

/**
 * US English locale dependent resources.
 */
public class Resources_en_US extends ListResourceBundle
{
/**
 * Keys must match the strings callers pass exactly, case included. If no bundle in the lookup
 * chain holds a key, ResourceBundle throws MissingResourceException. Numbered slots are filled by
 * the caller. For example, OUT_OF_RANGE with 0 and 255 reads "The number must be between 0 and
 * 255.", and ERROR_EDITLIST_FIELD takes the field name in {1} and the editlist name in {2}.
 */
static final Object[][] contents =
    {
        // Driver Text
        { "DRIVER_BANNER", "Acme TaskGuide - version" },
        { "COPYRIGHT", " Copyright (C) 1996-1998 Acme Inc." },
        // Button Bar Text
        { "HELP", "Help" },
        { "UNDO", "Undo" },
        { "EXTRA", "Extra" },
        { "CANCEL", "Cancel" },
        { "FINISH", "Finish" },
        { "", "" },
        { "YES", "Yes" },
        { "", "" },
        { "ADD", "Add" },
        { "EDIT", "Edit" },
        { "DELETE", "Delete" },
        { "BACK", "<  Back" },
        { "NEXT", "Next  >" },
        // Dialog Titles
        { "ALRIRIO_ERROR", "TaskGuide Error" },
        // Error Strings
        { "UNKNOWN_TAG", "Unknown tag: <{1}>" },
        { "INVALIDDATA_TITLE", "Invalid Value Error" },
        { "INVALIDDATA", "You entered one or more invalid values. \n\nClick on the \"{1}\" button to find out more." },
        { "PANEL_NOT_FOUND", "Panel not found:" },
        { "DUPLICATEKEY", "An item already exists with the key value \"{1}\".\n\nMake sure that the data in the following key field(s) is unique:\n  {2}" },
        // Validation Failures
        { "INVALIDCHAR", "\n\nYou entered an invalid character (\"{1}\")." },
        { "", "A TCP/IP address must be in the format \"x.x.x.x\", where the x's are numbers from 0 to 255." },
        { "TCPIP_INCOMPLETE", "\n\nYou entered an incomplete address." },
        { "TCPIP_TWOPERIODS", "\n\nYou entered two periods in a row." },
        { "TCPIP_PERIODASFIRST", "\n\nYou entered a period as the first character." },
        { "TCPIP_FOURPERIODS", "\n\nYou entered more than three periods." },
        { "SNA_GENERAL", "A SNA name can contain the characters \"A-Z\", \"0-9\", \"@\", \"#\", and \"$\".  The first character cannot be a number and the name must be 8 characters or less in length." },
        { "SNA_NUMBERASFIRST", "\n\nYou entered a number as the first character." },
        { "SNA_TOOLONG", "\n\nYou entered a name longer than eight characters." },
        { "OUT_OF_RANGE", "\n\nThe value you typed is out of range. The number must be between {1} and {2}." },
        { "INT_GENERAL", "An integer can contain the digits \"0-9\"." },
        { "FLOAT_GENERAL", "A floating point number can contain the digits \"0-9\" and the characters \".\", \"+\", and \"-\"." },
        { "HEX_GENERAL", "A hexadecimal number can contain the characters \"0-9\" and \"A-F\"." },
        { "BINARY_GENERAL", "A binary number can contain the digits \"0\" and \"1\"." },
        { "ALPHA_GENERAL", "An alphabetic value can contain the characters \"A-Z\"." },
        { "ALPHANUM_GENERAL", "An alpha-numeric value can contain the characters \"A-Z\" and \"0-9\"." },
        { "PHONENUM_GENERAL", "A telephone number can contain the characters \"0123456789-.)(\"." },
        // Dialog Box Text
        { "CONFIRM_CANCEL", "Are you sure you want to cancel?" },
        { "OLD_DATA_EXISTS","You have incomplete data that you entered earlier.  Do you want to use that data now?  (If you select No, you'll have to enter all your data again.)"},
        // Miscellaneous Strings
        { "HELP_TITLE", "Help for \"{1}\"" },
        { "BULLET", "*" },
        { "BROWSE", "Browse..." },
        { "CHOOSE_FILENAME", "Choose a filename." },
        { "ERROR_EDITLIST", "Error: Field not valid." },
        { "ERROR_EDITLIST_FIELD", "\"{1}\" is not a valid field in the \"{2}\" editlist." },
        { "DEFAULT_PANEL_TITLE", "Panel Title" },
        { "DEFAULT_PANEL_TEXT", "The TaskGuide script file, {1}, was not found or could not be opened." },
        { "TITLE_PANEL_DEFAULT_TEXT", "Error: TaskGuide script not opened." },
        { "NO_PANELS_FOUND", "The TaskGuide script file, {1}, did not contain any panels." },
        { "TITLE_NO_PANELS_FOUND", "Error: No panels found." },
        { "USAGE", "Acme TaskGuide Usage:" },
        { "INVOKE", "[path]filename [panelname]" },
        { "ALPHABET", "ABCDEFGHIJKLMNOPQRSTUVWXYZ" },
        { "", "" }
    };

/**
 * Gives ListResourceBundle the row table. The bundle turns it into a map on its first lookup and
 * answers every later lookup from that map.
 */
public Object[][] getContents()
{
    // The same static array is returned on each call, and its rows are loaded as they are at that
    // first lookup.
    return( contents );
}
}
