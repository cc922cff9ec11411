/*
 * Provides Czech text for the program's message keys, row for row matching the base bundle.
 * getBundle selects it for a locale of language cs and country CZ, for example new Locale("cs",
 * "CZ"). A lookup for cs with another country, or with none, does not name this class. Only
 * getContents is defined here; loading, key search and parent fallback come from
 * ListResourceBundle and ResourceBundle.
 */
package alririo;

import java.util.ListResourceBundle;

/**
 * getBundle creates this class by reflection, so it must stay public with a public no-argument
 * constructor, which here is the implicit one.
 */
public class Resources_cs_CZ extends ListResourceBundle{
	/**
	 * Overrides the protected getContents with public access, since an override may widen
	 * visibility. It runs once per bundle instance, when the first getString, getObject or key
	 * listing triggers loading.
	 */
	public Object getContents()[][]{ return contents; }
	static final Object[][]contents={
		{"DRIVER_BANNER",		"IBM TaskGuide - verze"},
		{"COPYRIGHT",			" Copyright (C) 1996-1998 IBM Corporation."},
		{"HELP",				"N\u00E1pov\u011Bda"},
		{"UNDO",				"Zp\u011Bt"},
		{"EXTRA",				"Extra"},
		{"CANCEL",				"Zru\u0161it"},
		{"FINISH",				"Skon\u010Dit"},
		{"OK",					"OK"},
		{"YES",					"Ano"},
		{"NO",					"Ne"},
		{"ADD",					"P\u0159idat"},
		{"EDIT",				"Upravit"},
		{"DELETE",				"Odstranit"},
		{"BACK",				"<  Zp\u011Bt"},
		{"NEXT",				"D\u00E1le  >"},
		{"ALRIRIO_ERROR",		"Chyba pr\u016Fvodce"},						//Dialog: error title
		{"UNKNOWN_TAG",			"Nezn\u00E1m\u00E1 zna\u010Dka: <{1}>"},			//Dialog: Unrecognized tag
		{"INVALIDDATA_TITLE",	"Chyba, neplatn\u00E1 hodnota"},					//Dialog: bad submit of data title
		{"INVALIDDATA", 		"Byly zad\u00E1ny neplatn\u00E9 hodnoty. \n\nKlepnut\u00EDm na tla\u010D\u00EDtko \"?\" z\u00EDsk\u00E1te dal\u0161\u00ED informace."},
		{"PANEL_NOT_FOUND",		"Panel nenalezen:"},								//Dialog: master panel not found
		{"DUPLICATEKEY",		"Ji\u017E existuje polo\u017Eka s kl\u00ED\u010Dovou hodnotou \"{1}\".\n\nOv\u011B\u0159te, \u017Ee data v n\u00E1sleduj\u00EDc\u00EDch pol\u00EDch jsou jedine\u010Dn\u00E1:\n  {2}"},
		{"INVALIDCHAR", 		"\n\nByl zad\u00E1n neplatn\u00FD znak (\"{1}\")."},	//for interpolating invalid characters
		{"TCPIP_GENERAL",		"TCP/IP addresa mus\u00ED m\u00EDt form\u00E1t \"x.x.x.x\", kde x je \u010D\u00EDslo od 0 do 255."},
		{"TCPIP_INCOMPLETE",	"\n\nByla zad\u00E1na ne\u00FApln\u00E1 adresa."},
		{"TCPIP_TWOPERIODS",	"\n\nByly zad\u00E1ny dv\u011B te\u010Dky za sebou."},
		{"TCPIP_PERIODASFIRST",	"\n\nJako prvn\u00ED znak byla zad\u00E1na te\u010Dka."},
		{"TCPIP_FOURPERIODS",	"\n\nByly zad\u00E1ny v\u00EDce ne\u017E t\u0159i te\u010Dky."},
		{"SNA_GENERAL",			"SNA n\u00E1zev sm\u00ED obsahovat znaky \"A-Z\", \"0-9\", \"@\", \"#\" a \"$\". Prvn\u00ED znak nesm\u00ED b\u00FDt \u010D\u00EDslice a n\u00E1zev sm\u00ED b\u00FDt nejv\u00FD\u0161e osm znak\u016F dlouh\u00FD."},
		{"SNA_NUMBERASFIRST",	"\n\nJako prvn\u00ED znak byla zad\u00E1na \u010D\u00EDslice."},
		{"SNA_TOOLONG",			"\n\nZadan\u00FD n\u00E1zev je del\u0161\u00ED ne\u017E osm znak\u016F."},
		{"OUT_OF_RANGE",		"\n\nZadan\u00E1 hodnota je mimo rozsah. \u010C\u00EDslo mus\u00ED b\u00FDt mezi {1} a {2}."},
		{"INT_GENERAL",			"Integer sm\u00ED obsahovat \u010D\u00EDslice \"0-9\"."},
		{"FLOAT_GENERAL",		"\u010C\u00EDslo v pohybliv\u00E9 \u0159\u00E1dov\u00E9 \u010D\u00E1rce sm\u00ED obsahovat \u010D\u00EDslice \"0-9\" a znaky \".\", \"+\" a \"-\"."},
		{"HEX_GENERAL",			"Hexadecim\u00E1ln\u00ED \u010D\u00EDslo sm\u00ED obsahovat znaky \"0-9\" a \"A-F\"."},
		{"BINARY_GENERAL",		"Bin\u00E1rn\u00ED \u010D\u00EDslo sm\u00ED obsahovat \u010D\u00EDslice \"0\" a \"1\"."},
		{"ALPHA_GENERAL",		"Abecedn\u00ED hodnota sm\u00ED obsahovat znaky \"A-Z\"."},
		{"ALPHANUM_GENERAL",	"Alfanumerick\u00E1 hodnota sm\u00ED obsahovat znaky \"A-Z\" a \"0-9\"."},
		{"PHONENUM_GENERAL",	"Telefonn\u00ED \u010D\u00EDslo sm\u00ED obsahovat znaky \"0123456789-.)(\"."},
		{"CONFIRM_CANCEL",		"Jste si jisti, \u017Ee chcete pou\u017E\u00EDt Zru\u0161it?"},
		{"OLD_DATA_EXISTS",		"N\u011Bkter\u00E1 data ji\u017E byla zad\u00E1na. Chcete nyn\u00ED tato data pou\u017E\u00EDt? (Pokud Ne, budete muset zadat v\u0161echna data znovu)."},
		{"HELP_TITLE",			"N\u00E1pov\u011Bda - \"{1}\""},
		{"BULLET",				"*"},
		{"BROWSE",				"Prohl\u00ED\u017Eet..."},
		{"CHOOSE_FILENAME",		"Vyberte n\u00E1zev souboru."},
		{"ERROR_EDITLIST",		"Chyba: Pole nen\u00ED platn\u00E9."},
		{"ERROR_EDITLIST_FIELD","\"{1}\" nen\u00ED platn\u00E9 pole v seznamu editlist \"{2}\"."},
		{"DEFAULT_PANEL_TITLE",	"Nadpis panelu"},
		{"DEFAULT_PANEL_TEXT", 	"Skript soubor pro pr\u016Fvodce, {1}, nebyl nalezen nebo jej nelze otev\u0159\u00EDt."},
		{"TITLE_PANEL_DEFAULT_TEXT", "Chyba: skript pro pr\u016Fvodce nen\u00ED otev\u0159en."},
		{"NO_PANELS_FOUND", 	"Skript soubor pro pr\u016Fvodce, {1}, neobsahuje \u017E\u00E1dn\u00E9 panely."},
		{"TITLE_NO_PANELS_FOUND", "Chyba: Nebyly nalezeny \u017E\u00E1dn\u00E9 panely."},
		{"USAGE",				"Pou\u017Eit\u00ED pr\u016Fvodce IBM TaskGuide:"},
		{"INVOKE",				"[adres\u00E1\u0159]soubor [n\u00E1zev_panelu]"},
		{"ALPHABET",			"ABCDEFGHIJKLMNOPQRSTUVWXYZ"},
		{"",			""}
	};
}
