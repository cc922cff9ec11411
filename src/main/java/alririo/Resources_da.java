/*
 * Gives Danish text for the message keys of the base bundle. The class name carries only a
 * language, so getBundle uses it for any locale whose language is da when no name with that
 * locale's country suffix is found. For Locale("da", "DK"), getBundle tries the name with the DK
 * suffix first, then this class.
 */
package alririo;

import java.util.ListResourceBundle;

/**
 * Any key absent from this array is looked up in the parent, the base Resources bundle, which
 * getBundle attaches after loading this class.
 */
public class Resources_da extends ListResourceBundle{
	/**
	 * Hands back the static array. Because the field is static final, every instance of this class
	 * shares it, and ListResourceBundle reads it into each instance's own map on first use.
	 */
	public Object getContents()[][]{ return contents; }
	static final Object[][]contents={
		{"DRIVER_BANNER",		"IBM TaskGuide - version"},
		{"COPYRIGHT",			" Copyright (C) 1996-1998 IBM Corporation."},
		{"HELP",				"Hj\u00E6lp"},
		{"UNDO",				"Fortryd"},
		{"EXTRA",				"Ekstra"},
		{"CANCEL",				"Annull\u00E9r"},
		{"FINISH",				"Udf\u00F8r"},
		{"OK",					"OK"},
		{"YES",					"Ja"},
		{"NO",					"Nej"},
		{"ADD",					"Tilf\u00F8j"},
		{"EDIT",				"Redig\u00E9r"},
		{"DELETE",				"Slet"},
		{"BACK",				"<  Forrige"},
		{"NEXT",				"N\u00E6ste  >"},
		{"ALRIRIO_ERROR",		"TaskGuide-fejl"},							//Dialog: error title
		{"UNKNOWN_TAG",			"Ukendt markering: <{1}>"},				//Dialog: Unrecognized tag
		{"INVALIDDATA_TITLE",	"Fejl pga. ugyldig v\u00E6rdi"},					//Dialog: bad submit of data title
		{"INVALIDDATA", 		"Du har angivet en eller flere ugyldige v\u00E6rdier. \n\nV\u00E6lg knappen \"{1}\", hvis du vil have flere oplysninger."},
		{"PANEL_NOT_FOUND",		"Vindue ikke fundet:"},							//Dialog: master panel not found
		{"DUPLICATEKEY",		"Der findes allerede et objekt med n\u00F8glev\u00E6rdien \"{1}\".\n\nKontroll\u00E9r, at data i f\u00F8lgende n\u00F8glefelt(er) er entydige:\n  {2}"},
		{"INVALIDCHAR", 		"\n\nDu har angivet et ugyldigt tegn (\"{1}\")."},	//for interpolating invalid characters
		{"TCPIP_GENERAL",		"En TCP/IP-adresse skal have formatet \"x.x.x.x\", hvor x'erne repr\u00E6senterer tal mellem 0 og 255."},
		{"TCPIP_INCOMPLETE",	"\n\nDu har angivet en ufuldst\u00E6ndig adresse."},
		{"TCPIP_TWOPERIODS",	"\n\nDu har skrevet to punktummer efter hinanden."},
		{"TCPIP_PERIODASFIRST",	"\n\nDu har skrevet et punktum som f\u00F8rste tegn."},
		{"TCPIP_FOURPERIODS",	"\n\nDu har skrevet mere end tre punktummer."},
		{"SNA_GENERAL",			"Et SNA-navn kan indeholde tegnene \"A-Z\", \"0-9\", \"@\", \"#\" og \"$\".  F\u00F8rste tegn kan ikke v\u00E6re et tal, og navnet kan indeholde mellem 1 g 8 tegn."},
		{"SNA_NUMBERASFIRST",	"\n\nDu har angivet et tal som f\u00F8rste tegn."},
		{"SNA_TOOLONG",			"\n\nDu har skrevet mere end 8 tegn."},
		{"OUT_OF_RANGE",		"\n\nDu har angivet en v\u00E6rdi uden for det tilladte interval. Tallet skal ligge i intervallet mellem {1} og {2}."},
		{"INT_GENERAL",			"Et heltal skal indeholde tallene \"0-9\"."},
		{"FLOAT_GENERAL",		"Et flydende decimaltal kan indeholde tallene \"0-9\" og tegnene \".\", \"+\" og \"-\"."},
		{"HEX_GENERAL",			"Et hexadecimalt tal kan indeholde tegnene \"0-9\" og \"A-F\"."},
		{"BINARY_GENERAL",		"Et bin\u00E6rt tal kan indeholde tallene \"0\" og \"1\"."},
		{"ALPHA_GENERAL",		"En bogstavv\u00E6rdi kan indeholde tegnene \"A-Z\"."},
		{"ALPHANUM_GENERAL",	"En alfanumerisk v\u00E6rdi kan indeholde tegnene \"A-Z\" og \"0-9\"."},
		{"PHONENUM_GENERAL",	"Et telefonnummer kan indeholde tegnene \"0123456789-.)(\"."},
		{"CONFIRM_CANCEL",		"Er du sikker p\u00E5, at du vil annullere?"},
		{"OLD_DATA_EXISTS",		"You have incomplete data that you entered earlier.  Do you want to use that data now?  (If you select No, you'll have to enter all your data again.)"},
		{"HELP_TITLE",			"\"{1}\""},
		{"BULLET",				"*"},
		{"BROWSE",				"Gennemse..."},
		{"CHOOSE_FILENAME",		"V\u00E6lg et filnavn."},
		{"ERROR_EDITLIST",		"Fejl: Feltet er ugyldigt."},
		{"ERROR_EDITLIST_FIELD","\"{1}\" er ikke et gyldigt felt i \"{2}\" editlist."},
		{"DEFAULT_PANEL_TITLE",	"Vinduesnavn"},
		{"DEFAULT_PANEL_TEXT", 	"TaskGuide-kommandofilen {1} findes ikke eller kan ikke \u00E5bnes."},
		{"TITLE_PANEL_DEFAULT_TEXT", "Fejl: TaskGuide-kommandofilen er ikke \u00E5bnet."},
		{"NO_PANELS_FOUND", 	"TaskGuide-kommandofilen {1} indeholder ikke nogen vinduer."},
		{"TITLE_NO_PANELS_FOUND", "Fejl: Der er ikke fundet nogen vinduer."},
		{"USAGE",				"Brug af IBM TaskGuide:"},
		{"INVOKE",				"[sti]filnavn [vinduesnavn]"},
		{"ALPHABET",			"ABCDEFGHIJKLMNOPQRSTUVWXYZ"},
		{"",			""}
	};
}
