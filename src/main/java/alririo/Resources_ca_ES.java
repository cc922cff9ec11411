package alririo;

import java.util.ListResourceBundle;

/**
 * Chosen only for language ca with country ES. Plain ca, or ca with another country, skips this
 * class. Any key missing here is taken from the parent chain, ending at Resources.
 */
public class Resources_ca_ES extends ListResourceBundle{
	/**
	 * Returns the shared static array, read once by ListResourceBundle into its lookup map.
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
		{"YES",					"S\u00DD"},
		{"NO",					"No"},
		{"ADD",					"Afegir"},
		{"EDIT",				"Editar"},
		{"DELETE",				"Suprimir"},
		{"BACK",				"< Enrere"},
		{"NEXT",				"Endavant > "},
		{"ALRIRIO_ERROR",		"Error de la TaskGuide"},							//Dialog: error title
		{"UNKNOWN_TAG",			"Indicador desconegut: <{1}>"},				//Dialog: Unrecognized tag
		{"INVALIDDATA_TITLE",	"Error per valor no v\u00D3lid"},					//Dialog: bad submit of data title
		{"INVALIDDATA", 		"Heu especificat valors no v\u00D3lids. \n\nPremeu el signe \"?\" per veure m\u00DAs informaci\u00BE."},
		{"PANEL_NOT_FOUND",		"Panell no trobat:"},							//Dialog: master panel not found
		{"DUPLICATEKEY",		"Ja hi ha un element que t\u00DA el valor clau \"{1}\".\n\nAssegureu-vos que les dades dels seg\u00B3ents camps clau siguin v\u00D3lides:\n  {2}"},
		{"INVALIDCHAR", 		"\n\nHeu especificat un car\u00D3cter no v\u00D3lid (\"{1}\")."},	//for interpolating invalid characters
		{"TCPIP_GENERAL",		"Les adreces TCP/IP han de tenir el format \"x.x.x.x\", on les x s\u00BEn n\u00B7meros del 0 al 255."},
		{"TCPIP_INCOMPLETE",	"\n\nHeu especificat una adre\u00FEa incompleta."},
		{"TCPIP_TWOPERIODS",	"\n\nHeu especificat dos punts seguits."},
		{"TCPIP_PERIODASFIRST",	"\n\nEl primer car\u00D3cter que heu especificat \u00DAs un punt."},
		{"TCPIP_FOURPERIODS",	"\n\nHeu especificat m\u00DAs de tres punts."},
		{"SNA_GENERAL",			"Un nom SNA pot incloure els car\u00D3cters \"A-Z\", \"0-9\", \"@\", \"#\", i \"$\". El primer car\u00D3cter no pot ser cap n\u00B7mero i el nom no pot tenir m\u00DAs de 8 car\u00D3cters."},
		{"SNA_NUMBERASFIRST",	"\n\nEl primer car\u00D3cter que heu especificat \u00DAs un n\u00B7mero."},
		{"SNA_TOOLONG",			"\n\nHeu especificat un nom que t\u00DA m\u00DAs de vuit car\u00D3cters."},
		{"OUT_OF_RANGE",		"\n\nEl valor que heu especificat est\u00D3 fora d'abast. Ha d'oscil\u00C0lar entre {1} i {2}."},
		{"INT_GENERAL",			"Un enter pot estar format pels d\u00DDgits \"0-9\"."},
		{"FLOAT_GENERAL",		"Un n\u00B7mero de coma flotant pot estar format pels d\u00DDgits \"0-9\" i els car\u00D3cters \".\", \"+\", i \"-\"."},
		{"HEX_GENERAL",			"Un n\u00B7mero hexadecimal pot estar format pels car\u00D3cters \"0-9\" i \"A-F\"."},
		{"BINARY_GENERAL",		"Un n\u00B7mero binari pot estar format pels d\u00DDgits \"0\" i \"1\"."},
		{"ALPHA_GENERAL",		"Un valor alfab\u00DEtic pot estar format pels car\u00D3cters \"A-Z\"."},
		{"ALPHANUM_GENERAL",	"Un valor alfanum\u00DEric pot estar format pels car\u00D3cters \"A-Z\" i \"0-9\"."},
		{"PHONENUM_GENERAL",	"Un n\u00B7mero de tel\u00DEfon pot estar format pels car\u00D3cters \"0123456789-.)(\"."},
		{"CONFIRM_CANCEL",		"De deb\u008f que voleu sortir?"},
		{"OLD_DATA_EXISTS",		"Algunes dades que heu entrat abans s\u00BEn incompletes. Voleu utilitzar ara aquestes dades? (Si seleccioneu No, haureu de tornar a especificar un altre cop totes les dades.)"},
		{"HELP_TITLE",			"Ajuda quant a \"{1}\""},
		{"BULLET",				"*"},
        {"BROWSE",				"Examinar..."},
		{"CHOOSE_FILENAME",		"Trieu un nom de fitxer."},
		{"ERROR_EDITLIST",		"Error: camp no v\u00D3lid."},
		{"ERROR_EDITLIST_FIELD","\"{1}\" no \u00DAs un camp v\u00D3lid a la llista d'edici\u00BE \"{2}\"."},
		{"DEFAULT_PANEL_TITLE",	"T\u00DDtol del panell"},
		{"DEFAULT_PANEL_TEXT", 	"El fitxer d'script de la TaskGuide {1} no s'ha trobat o no s'ha pogut obrir."},
		{"TITLE_PANEL_DEFAULT_TEXT", "Error: l'script de la guia de tasques no s'ha obert."},
		{"NO_PANELS_FOUND", 	"El fitxer d'script de la TaskGuide {1} no cont\u00DA cap panell."},
		{"TITLE_NO_PANELS_FOUND", "Error: no s'ha trobat cap panell."},
		{"USAGE",				"\u0092s de la IBM TaskGuide:"},
		{"INVOKE",				"[via_acc\u00DAs] nom_fitxer [nom_panell]"},
		{"ALPHABET",			"ABCDEFGHIJKLMNOPQRSTUVWXYZ"},
		{"",			""}
	};
}
