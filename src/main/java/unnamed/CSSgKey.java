/*
 * Chooses a locale-specific script resource once, when the class loads, and builds and starts a
 * SmartGuideFrame with it in the constructor.
 */
package unnamed;

import java.util.Locale;

import alririo.SmartGuideFrame;

public class CSSgKey extends SmartGuideFrame {
 private static String file = "";
 // Pick the most specific localized script found next to this class.
 static {
  Locale locale = Locale.getDefault();
  String lang = locale.getLanguage(), country = locale.getCountry();
  String[] files = {"sgkey"+"_"+lang+"_"+country+".sgs",
                    "sgkey"+"_"+lang+".sgs",
                    "sgkey"+"_en"+".sgs"   };
  Class cls = null;
  try { cls = Class.forName("unnamed.CSSgKey");
        for (int i=0; i<files.length; i++)
         if (cls.getResource(files[i])!=null ) { file=files[i]; break; }
  } catch (ClassNotFoundException e) { }
 }
 /**
  * This is declared after the static block so that file is already set. If no candidate resource
  * exists, file stays empty.
  */
 private static String[] wizArgs = {file+"[unnamed.CSSgKey.class]"};
 public CSSgKey() { super(wizArgs); start(); }
}
