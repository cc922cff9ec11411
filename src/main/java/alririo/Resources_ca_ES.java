/*
 * Holds Catalan text for the same message keys as the base bundle, one row per key and in the same
 * order. ResourceBundle.getBundle picks this class for a locale with language ca and country ES. A
 * locale of plain ca never lists this name among its candidates, so it does not reach this class.
 * The rows are read through getContents the first time a key is looked up.
 */
package alririo;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle directly rather than Resources. getBundle makes the base bundle the
 * parent when it loads both, so a key missing here is still resolved from Resources instead of
 * throwing.
 */
public class Resources_ca_ES extends ListResourceBundle{
	/**
	 * Returns the static array itself. ListResourceBundle copies its rows into a map once per
	 * bundle instance, so editing the array after the first lookup would not change what getString
	 * returns.
	 */
	public Object getContents()[][]{ return contents; }
	static final Object[][]contents={
		{"DRIVER_BANNER",		"IBM TaskGuide - version"},
		{"COPYRIGHT",			" Copyright (C) 1996-1998 IBM Corporation."},
		{"HELP",				"Ajuda"},
		{"UNDO",				"Desfer"},
		{"EXTRA",				"Extra"},
		{"CANCEL",				"Sortir"},
		{"FINISH",				"Finalitzar"},
		{"OK",					"D'acord"},
		{"YES",					"S\u00ED"},
		{"NO",					"No"},
		{"ADD",					"Afegir"},
		{"EDIT",				"Editar"},
		{"DELETE",				"Suprimir"},
		{"BACK",				"< Enrere"},
		{"NEXT",				"Endavant > "},
		{"ALRIRIO_ERROR",		"Error de la TaskGuide"},							//Dialog: error title
		{"UNKNOWN_TAG",			"Indicador desconegut: <{1}>"},				//Dialog: Unrecognized tag
		{"INVALIDDATA_TITLE",	"Error per valor no v\u00E0lid"},					//Dialog: bad submit of data title
		{"INVALIDDATA", 		"Heu especificat valors no v\u00E0lids. \n\nPremeu el signe \"?\" per veure m\u00E9s informaci\u00F3."},
		{"PANEL_NOT_FOUND",		"Panell no trobat:"},							//Dialog: master panel not found
		{"DUPLICATEKEY",		"Ja hi ha un element que t\u00E9 el valor clau \"{1}\".\n\nAssegureu-vos que les dades dels seg\u00FCents camps clau siguin v\u00E0lides:\n  {2}"},
		{"INVALIDCHAR", 		"\n\nHeu especificat un car\u00E0cter no v\u00E0lid (\"{1}\")."},	//for interpolating invalid characters
		{"TCPIP_GENERAL",		"Les adreces TCP/IP han de tenir el format \"x.x.x.x\", on les x s\u00F3n n\u00FAmeros del 0 al 255."},
		{"TCPIP_INCOMPLETE",	"\n\nHeu especificat una adre\u00E7a incompleta."},
		{"TCPIP_TWOPERIODS",	"\n\nHeu especificat dos punts seguits."},
		{"TCPIP_PERIODASFIRST",	"\n\nEl primer car\u00E0cter que heu especificat \u00E9s un punt."},
		{"TCPIP_FOURPERIODS",	"\n\nHeu especificat m\u00E9s de tres punts."},
		{"SNA_GENERAL",			"Un nom SNA pot incloure els car\u00E0cters \"A-Z\", \"0-9\", \"@\", \"#\", i \"$\". El primer car\u00E0cter no pot ser cap n\u00FAmero i el nom no pot tenir m\u00E9s de 8 car\u00E0cters."},
		{"SNA_NUMBERASFIRST",	"\n\nEl primer car\u00E0cter que heu especificat \u00E9s un n\u00FAmero."},
		{"SNA_TOOLONG",			"\n\nHeu especificat un nom que t\u00E9 m\u00E9s de vuit car\u00E0cters."},
		{"OUT_OF_RANGE",		"\n\nEl valor que heu especificat est\u00E0 fora d'abast. Ha d'oscil\u00B7lar entre {1} i {2}."},
		{"INT_GENERAL",			"Un enter pot estar format pels d\u00EDgits \"0-9\"."},
		{"FLOAT_GENERAL",		"Un n\u00FAmero de coma flotant pot estar format pels d\u00EDgits \"0-9\" i els car\u00E0cters \".\", \"+\", i \"-\"."},
		{"HEX_GENERAL",			"Un n\u00FAmero hexadecimal pot estar format pels car\u00E0cters \"0-9\" i \"A-F\"."},
		{"BINARY_GENERAL",		"Un n\u00FAmero binari pot estar format pels d\u00EDgits \"0\" i \"1\"."},
		{"ALPHA_GENERAL",		"Un valor alfab\u00E8tic pot estar format pels car\u00E0cters \"A-Z\"."},
		{"ALPHANUM_GENERAL",	"Un valor alfanum\u00E8ric pot estar format pels car\u00E0cters \"A-Z\" i \"0-9\"."},
		{"PHONENUM_GENERAL",	"Un n\u00FAmero de tel\u00E8fon pot estar format pels car\u00E0cters \"0123456789-.)(\"."},
		{"CONFIRM_CANCEL",		"De deb\u00F2 que voleu sortir?"},
		{"OLD_DATA_EXISTS",		"Algunes dades que heu entrat abans s\u00F3n incompletes. Voleu utilitzar ara aquestes dades? (Si seleccioneu No, haureu de tornar a especificar un altre cop totes les dades.)"},
		{"HELP_TITLE",			"Ajuda quant a \"{1}\""},
		{"BULLET",				"*"},
        {"BROWSE",				"Examinar..."},
		{"CHOOSE_FILENAME",		"Trieu un nom de fitxer."},
		{"ERROR_EDITLIST",		"Error: camp no v\u00E0lid."},
		{"ERROR_EDITLIST_FIELD","\"{1}\" no \u00E9s un camp v\u00E0lid a la llista d'edici\u00F3 \"{2}\"."},
		{"DEFAULT_PANEL_TITLE",	"T\u00EDtol del panell"},
		{"DEFAULT_PANEL_TEXT", 	"El fitxer d'script de la TaskGuide {1} no s'ha trobat o no s'ha pogut obrir."},
		{"TITLE_PANEL_DEFAULT_TEXT", "Error: l'script de la guia de tasques no s'ha obert."},
		{"NO_PANELS_FOUND", 	"El fitxer d'script de la TaskGuide {1} no cont\u00E9 cap panell."},
		{"TITLE_NO_PANELS_FOUND", "Error: no s'ha trobat cap panell."},
		{"USAGE",				"\u00DAs de la IBM TaskGuide:"},
		{"INVOKE",				"[via_acc\u00E9s] nom_fitxer [nom_panell]"},
		{"ALPHABET",			"ABCDEFGHIJKLMNOPQRSTUVWXYZ"},
		{"",			""}
	};
}
