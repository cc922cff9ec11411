/*
 * Holds one run of text with its display settings: an AWT font style, font name and size, colour,
 * and flags for underline, fixed width, hyperlink, line break and preformatted text. The
 * constructor turns its boolean switches into these fields, giving fixed-width runs the Courier
 * name and hyperlinks blue. setFont later supplies the font name and size.
 */
package alririo;

import java.awt.Color;
import java.awt.Font;

class XRichTextString {

    public int style;
    public String text;
    public String fontName;
    public int fontSize;
    public boolean fixedWidth;
    public boolean hyperlink;
    public Color color;
    public boolean underlined;
    public boolean breakText;
    public boolean preformatted;

    public XRichTextString(String newText, boolean isBold, boolean isItalic, boolean isUnderlined,
            boolean isFixedWidth, boolean isHyperlink, boolean isBreak, boolean isPreformatted, Color defaultForeground) {
        text = new String(newText);
        style = Font.PLAIN;
        if (isBold) {
            // Font.PLAIN is 0, so adding BOLD (1) and then ITALIC (2) makes 3, bold italic.
            style += Font.BOLD;
        }
        if (isItalic) {
            style += Font.ITALIC;
        }
        if (isUnderlined) {
            underlined = true;
        } else {
            underlined = false;
        }
        if (isFixedWidth) {
            fixedWidth = true;
            fontName = new String("Courier");
        } else {
            fixedWidth = false;
        }
        if (isHyperlink) {
            hyperlink = true;
            color = Color.blue;
        } else {
            hyperlink = false;
            color = defaultForeground;
        }
        breakText = isBreak;
        preformatted = isPreformatted;
    }

    /**
     * Fixed-width runs take only the size, so their Courier name survives. For any other run,
     * fontName stays null until this is called.
     */
    public void setFont(String fName, int fSize) {
        if (!fixedWidth) {
            fontName = fName;
        }
        fontSize = fSize;
    }

}
