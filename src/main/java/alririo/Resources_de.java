/*
 * Supplies the German TaskGuide interface strings as a fixed table of key/value rows that the
 * standard ResourceBundle machinery reads through getContents. A request for a bundle with any
 * German locale resolves to this class through its _de suffix, whatever the country. Callers then
 * fetch strings by key, such as CANCEL, NEXT or DUPLICATEKEY. Lookup goes by key rather than
 * position, so row order matters only when a key repeats: the later row then replaces the earlier
 * one as the table is loaded.
 */
package alririo;

import java.util.ListResourceBundle;

/**
 * German locale dependent resources.
 */
public class Resources_de extends ListResourceBundle
{
/**
 * Each row is a pair, key first and value second. While loading, ListResourceBundle casts the key
 * to String and throws NullPointerException if either element is null. Values holding {1} or {2}
 * are patterns whose numbered slots start at 1 rather than 0, and the caller fills them in. For
 * example, DUPLICATEKEY takes the clashing key value in {1} and the list of key fields in {2}.
 * Messages opening with two line breaks, such as INVALIDCHAR or SNA_TOOLONG, stand apart as their
 * own paragraph after any text placed before them.
 */
static final Object[][] contents =
    {
        // Driver Text
        { "DRIVER_BANNER", "Acme TaskGuide - Version" },
        { "COPYRIGHT", " Copyright (C) 1996-1998 Acme Inc." },
        // Button Bar Text
        { "HELP", "Hilfe" },
        { "UNDO", "Widerrufen" },
        { "EXTRA", "Extra" },
        { "CANCEL", "Abbrechen" },
        { "FINISH", "Beenden" },
        { "", "" },
        { "YES", "" },
        { "", "Nein" },
        { "ADD", "Hinzufügen" },
        { "EDIT", "Bearbeiten" },
        { "DELETE", "Löschen" },
        { "BACK", "<  Zurück" },
        { "NEXT", "Weiter  >" },
        // Dialog Titles
        { "ALRIRIO_ERROR", "TaskGuide-Fehler" },
        // Error Strings
        { "UNKNOWN_TAG", "Unbekanntes Kennzeichen: <{1}>" },
        { "INVALIDDATA_TITLE", "Fehler aufgrund von ungültigem Wert" },
        { "INVALIDDATA", "Sie haben einen oder mehrere ungültige Werte eingegeben. \n\nKlicken Sie auf \"{1}\", wenn Sie mehr Informationen wünschen." },
        { "PANEL_NOT_FOUND", "Anzeige nicht gefunden:" },
        { "DUPLICATEKEY", "Eine Komponente mit dem Schlüsselwert \"{1}\" existiert bereits.\n\nStellen Sie sicher, daß die Daten in den folgenden Schlüsselfeldern eindeutig sind:\n  {2}" },
        // Validation Failures
        { "INVALIDCHAR", "\n\nSie haben ein ungültiges Zeichen eingegeben (\"{1}\")." },
        { "", "Eine TCP/IP-Adresse muß das Format \"x.x.x.x\" besitzen, wobei jedes x für eine Zahl zwischen 0 und 255 steht." },
        { "TCPIP_INCOMPLETE", "\n\nSie haben eine unvollständige Adresse eingegeben." },
        { "TCPIP_TWOPERIODS", "\n\nSie haben zwei Punkte nacheinander eingegeben." },
        { "TCPIP_PERIODASFIRST", "\n\nSie haben einen Punkt als erstes Zeichen eingegeben." },
        { "TCPIP_FOURPERIODS", "\n\nSie haben mehr als drei Punkte eingegeben." },
        { "SNA_GENERAL", "Ein SNA-Name kann die Zeichen \"A-Z\", \"0-9\", \"@\", \"#\" und \"$\" enthalten. Das erste Zeichen darf nicht eine Zahl sein, und der Name darf aus maximal acht Zeichen bestehen." },
        { "SNA_NUMBERASFIRST", "\n\nSie haben eine Zahl als erstes Zeichen eingegeben." },
        { "SNA_TOOLONG", "\n\nSie haben einen Namen mit mehr als acht Zeichen eingegeben." },
        { "OUT_OF_RANGE", "\n\nDer eingegebene Wert liegt außerhalb des gültigen Bereichs. Die Zahl muß zwischen {1} und {2} liegen." },
        { "INT_GENERAL", "Eine ganze Zahl kann die Ziffern \"0-9\" enthalten." },
        { "FLOAT_GENERAL", "Eine Gleitkommazahl kann die Ziffern \"0-9\" sowie die Zeichen \".\", \"+\", \"-\" und \"e\" enthalten." },
        { "HEX_GENERAL", "Eine Hexadezimalzahl kann die Zeichen \"0-9\" und \"A-F\" enthalten." },
        { "BINARY_GENERAL", "Eine Binärzahl kann die Ziffern \"0\" und \"1\" enthalten." },
        { "ALPHA_GENERAL", "Ein alphabetischer Wert kann aus den Zeichen \"A-Z\" bestehen." },
        { "ALPHANUM_GENERAL", "Ein alphanumerischer Wert kann aus den Zeichen \"A-Z\" und \"0-9\" bestehen." },
        { "PHONENUM_GENERAL", "Eine Telefonnummer kann die Zeichen \"0123456789-.)(\" aufweisen." },
        // Dialog Box Text
        { "CONFIRM_CANCEL", "Soll der Vorgang wirklich abgebrochen werden?" },
        // Miscellaneous Strings
        { "HELP_TITLE", "Hilfe für \"{1}\"" },
        { "BULLET", "*" },
        { "BROWSE", "Blättern..." },
        { "CHOOSE_FILENAME", "Wählen Sie einen Dateinamen aus." },
        { "ERROR_EDITLIST", "Fehler: Das Feld ist ungültig." },
        { "ERROR_EDITLIST_FIELD", "\"{1}\" ist kein gültiges Feld in editlist \"{2}\"." },
        { "DEFAULT_PANEL_TITLE", "Anzeigenüberschrift" },
        { "DEFAULT_PANEL_TEXT", "Die Script-Datei für TaskGuide, {1}, wurde nicht gefunden oder konnte nicht geöffnet werden." },
        { "TITLE_PANEL_DEFAULT_TEXT", "Fehler: Die Script-Datei für TaskGuide konnte nicht geöffnet werden." },
        { "NO_PANELS_FOUND", "Die Script-Datei für TaskGuide, {1}, enthielt keine Anzeigen." },
        { "TITLE_NO_PANELS_FOUND", "Fehler: Keine Anzeigen gefunden." },
        { "USAGE", "Acme TaskGuide - Syntax:" },
        { "INVOKE", "[Pfad]Dateiname [Anzeigenname]" },
        { "ALPHABET", "ABCDEFGHIJKLMNOPQRSTUVWXYZ" },
        { "", "" }
    };

/**
 * Hands the table to ListResourceBundle, which reads it once, on the first lookup, and keeps the
 * map it built. Later changes to the array are therefore not seen by a bundle instance that has
 * already answered a lookup.
 */
public Object[][] getContents()
{
    // Returns the shared static array itself, not a copy, so every instance of this class reads
    // the same rows.
    return( contents );
}
}
