/*
 * Supplies the Finnish TaskGuide strings as key/value rows that ListResourceBundle reads through
 * getContents. The _fi suffix makes ResourceBundle pick this class for Finnish locales. The rows
 * follow the same layout and order as the other language tables.
 */
package alririo;

import java.util.ListResourceBundle;

/**
 * Finnish locale dependent resources.
 */
public class Resources_fi extends ListResourceBundle
{
/**
 * Any key present in this table is answered from here: ResourceBundle looks at this bundle's own
 * map before it turns to a parent bundle. It consults the parent only for keys this table does not
 * hold.
 */
static final Object[][] contents =
    {
        // Driver Text
        { "DRIVER_BANNER", "Acme TaskGuide versio" },
        { "COPYRIGHT", " Copyright (C) 1996-1998 Acme Inc." },
        // Button Bar Text
        { "HELP", "" },
        { "UNDO", "Kumoa" },
        { "EXTRA", "" },
        { "CANCEL", "Peruuta" },
        { "FINISH", "Valmis" },
        { "", "" },
        { "YES", "" },
        { "", "" },
        { "ADD", "" },
        { "EDIT", "" },
        { "DELETE", "Poista" },
        { "BACK", "< Takaisin" },
        { "NEXT", "Seuraava >" },
        // Dialog Titles
        { "ALRIRIO_ERROR", "TaskGuide-virhe" },
        // Error Strings
        { "UNKNOWN_TAG", "Tuntematon koodi: <{1}>" },
        { "INVALIDDATA_TITLE", "Virheellinen arvo" },
        { "INVALIDDATA", "" },
        { "PANEL_NOT_FOUND", "" },
        { "DUPLICATEKEY", "" },
        // Validation Failures
        { "INVALIDCHAR", "" },
        { "", "" },
        { "TCPIP_INCOMPLETE", "" },
        { "TCPIP_TWOPERIODS", "" },
        { "TCPIP_PERIODASFIRST", "" },
        { "TCPIP_FOURPERIODS", "" },
        { "SNA_GENERAL", "" },
        { "SNA_NUMBERASFIRS", "" },
        { "SNA_TOOLONG", "" },
        { "OUT_OF_RANGE", "" },
        { "INT_GENERAL", "" },
        { "FLOAT_GENERAL", "" },
        { "HEX_GENERAL", "" },
        { "BINARY_GENERAL", "" },
        { "ALPHA_GENERAL", "" },
        { "ALPHANUM_GENERAL", "" },
        { "PHONENUM_GENERAL", "" },
        // Dialog Box Text
        { "CONFIRM_CANCEL", "Haluatko varmasti peruuttaa toiminnon?" },
        // Miscellaneous Strings
        { "HELP_TITLE", "" },
        { "BULLET", "*" },
        { "BROWSE", "Selaa..." },
        { "CHOOSE_FILENAME", "Valitse tiedostonimi." },
        { "ERROR_EDITLIST", "" },
        { "ERROR_EDITLIST_FIELD", "" },
        { "DEFAULT_PANEL_TITLE", "" },
        { "DEFAULT_PANEL_TEXT", "" },
        { "TITLE_PANEL_DEFAULT_TEXT", "Virhe: TaskGuide-toiminnon komentotiedostoa ei avattu." },
        { "NO_PANELS_FOUND", "" },
        { "TITLE_NO_PANELS_FOUND", "" },
        { "USAGE", "" },
        { "INVOKE", "" },
        { "ALPHABET", "" },
        { "", "" }
    };

/**
 * Hands the table to ListResourceBundle, which builds its map on the first lookup and keeps it.
 */
public Object[][] getContents()
{
    return( contents );
}
}
