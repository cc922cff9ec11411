/*
 * Supplies the Spanish TaskGuide strings as key/value rows that ListResourceBundle reads through
 * getContents. The _es suffix makes ResourceBundle pick this class for Spanish locales of any
 * country. Keys match those of the other language tables, so only the values differ. Where a key
 * repeats in the table, the last row with that key is the one a lookup returns.
 */
package alririo;

import java.util.ListResourceBundle;

/**
 * Spanish locale dependent resources.
 */
public class Resources_es extends ListResourceBundle
{
/**
 * Several values hold accented letters and inverted punctuation written directly in the source.
 * The compiler must read the file in a matching encoding, or those characters change in the loaded
 * strings. Placeholders are numbered from 1 and filled by the caller. For example,
 * DEFAULT_PANEL_TEXT and NO_PANELS_FOUND take the script file name in {1}, and HELP_TITLE takes
 * the item name. INVOKE shows the command syntax, with optional parts in brackets.
 */
static final Object[][] contents =
    {
        // Driver Text
        { "DRIVER_BANNER", "Acme TaskGuide - versión" },
        { "COPYRIGHT", " Copyright (C) 1996-1998 Acme Inc." },
        // Button Bar Text
        { "HELP", "Ayuda" },
        { "UNDO", "Deshacer" },
        { "EXTRA", "Extra" },
        { "CANCEL", "Cancelar" },
        { "FINISH", "Finalizar" },
        { "", "Aceptar" },
        { "YES", "" },
        { "", "" },
        { "ADD", "Añadir" },
        { "EDIT", "Editar" },
        { "DELETE", "Suprimir" },
        { "BACK", "<  Anterior" },
        { "NEXT", "Siguiente  >" },
        // Dialog Titles
        { "ALRIRIO_ERROR", "Error de TaskGuide" },
        // Error Strings
        { "UNKNOWN_TAG", "Identificador desconocido: <{1}>" },
        { "INVALIDDATA_TITLE", "Error por valor no válido" },
        { "INVALIDDATA", "Ha entrado uno o más valores que no son válidos. \n\nPulse el botón \"{1}\" para obtener más información." },
        { "PANEL_NOT_FOUND", "Panel no encontrado:" },
        { "DUPLICATEKEY", "Ya existe un elemento con el valor clave \"{1}\".\n\nAsegúrese de que los datos del campo o campos de clave siguientes sea único:\n  {2}" },
        // Validation Failures
        { "INVALIDCHAR", "\n\nHa entrado un carácter que no es válido (\"{1}\")." },
        { "", "Una dirección TCP/IP debe tener el formato \"x.x.x.x\", siendo x números del 0 al 255." },
        { "TCPIP_INCOMPLETE", "\n\nHa entrado una dirección incompleta." },
        { "TCPIP_TWOPERIODS", "\n\nHa entrado dos puntos en una fila." },
        { "TCPIP_PERIODASFIRST", "\n\nHa entrado un punto como primer carácter." },
        { "TCPIP_FOURPERIODS", "\n\nHa entrado más de tres puntos." },
        { "SNA_GENERAL", "Un nombre SNA puede contener los caracteres \"A-Z\", \"0-9\", \"@\", \"#\" y \"$\".  El primer carácter no puede ser un número y el nombre debe tener como máximo 8 caracteres de longitud." },
        { "SNA_NUMBERASFIRST", "\n\nHa entrada un número como primer carácter." },
        { "SNA_TOOLONG", "\n\nHa entrada un nombre que tiene más de ocho caracteres." },
        { "OUT_OF_RANGE", "\n\nEl valor que ha escrito está fuera del rango. El número debe estar entre {1} y {2}." },
        { "INT_GENERAL", "Un número entero puede contener los dígitos \"0-9\"." },
        { "FLOAT_GENERAL", "Un punto de coma flotante puede contener los dígitos \"0-9\" y los caracteres \".\", \"+\" y \"-\"." },
        { "HEX_GENERAL", "Un número hexadecimal puede contener los caracteres \"0-9\" y \"A-F\"." },
        { "BINARY_GENERAL", "Un número binario puede contener los dígitos \"0\" y \"1\"." },
        { "ALPHA_GENERAL", "Un valor alfabético puede contener los caracteres \"A-Z\"." },
        { "ALPHANUM_GENERAL", "Un valor alfanumérico puede contener los caracteres \"A-Z\" y \"0-9\"." },
        { "PHONENUM_GENERAL", "Un número de teléfono puede contener los caracteres \"0123456789-.)(\"." },
        // Dialog Box Text
        { "CONFIRM_CANCEL", "¿Está seguro de que desea cancelar?" },
        // Miscellaneous Strings
        { "HELP_TITLE", "Ayuda para \"{1}\"" },
        { "BULLET", "*" },
        { "BROWSE", "Examinar..." },
        { "CHOOSE_FILENAME", "Seleccione un nombre de archivo." },
        { "ERROR_EDITLIST", "Error: el campo no es válido." },
        { "ERROR_EDITLIST_FIELD", "\"{1}\" no es un campo válido en la lista de edición \"{2}\"." },
        { "DEFAULT_PANEL_TITLE", "Título del panel" },
        { "DEFAULT_PANEL_TEXT", "El archivo de script de TaskGuide, {1}, no se ha encontrado o no ha podido abrirse." },
        { "TITLE_PANEL_DEFAULT_TEXT", "Error: el archivo de script de TaskGuide no se ha abierto." },
        { "NO_PANELS_FOUND", "El archivo de script de TaskGuide, {1}, no contiene ningún panel." },
        { "TITLE_NO_PANELS_FOUND", "Error: no se ha encontrado ningún panel." },
        { "USAGE", "Utilización de Acme TaskGuide:" },
        { "INVOKE", "[vía_de_acceso]nombarch [nombpanel]" },
        { "ALPHABET", "ABCDEFGHIJKLMNOPQRSTUVWXYZ" },
        { "", "" }
    };

/**
 * Passes the row table to ListResourceBundle. It loads the table into a map the first time any key
 * is requested and reuses that map afterwards.
 */
public Object[][] getContents()
{
    // The static array is handed over directly, so it is the one table every instance loads from.
    return( contents );
}
}
