package alririo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

/**
 * XRichTextElement represents one paragraph, list, pre-formatted chunk, or other text element that may contain
 * winelements representing bold, italic, underlined, and/or fixed-width text, and
 * may also contain winelements that represent hyperlinks.
 *
 */
public class XRichTextElement extends XCompoundElement
{

    /**
     * Null until draw runs, and null again when draw replaces the canvas with a Label.
     */
    private XRichTextCanvas myCanvas;

    // formatting state

    private boolean bold = false;
    /**
     * The formatting flags are fields, not locals. A start tag with no matching end tag stays in
     * force for the rest of the children and into the next setCanvasStrings call.
     */
    private boolean italic = false;
    private boolean underlined = false;
    private boolean fixedWidth = false;
    private boolean hyperlink = false;
    private boolean preformatted = false;

    private double percentage = 1.0;

    /**
     * creates an empty XRichTextElement.
     */

    public XRichTextElement()
    {
    }

    private Vector textStrings = new Vector(3,3);

    /**
     * Set by draw; zero or less means use the parent window's text width.
     */
    private int recWidth; // the recommended width for this element

    /**
     * turns a generic existing element into an XRichTextElement.
     * @param existingElement the XElement to convert into an XRichTextElement.
     */

    public XRichTextElement(XElement existingElement)
    {
        super(existingElement);
    }

    /**
     * returns the width the text should be laid out in, in pixels.
     * @return the recommended width if one was given, otherwise the text width of
     * the parent window, or 200 if there is no parent window.
     */
    public int textWidth()
    {
        // Example: recWidth 350 gives 350, and recWidth 0 gives the parent window's text width.
        // With no parent window the result is 200, whatever recWidth is.
        if (parentWindow() != null)
        {
            int width;

            if (recWidth <= 0)
            {
                width = parentWindow().textWidth();

            } else
            {
                width = recWidth;

            }
            return width;
        }

        return 200;

    }

    /**
     * asks the parent window to reflow its panel.
     */
    public void reflow()
    {
        // Requires a parent window; reflowPanel runs on it.
        parentWindow().reflowPanel();
    }

    /**
     * gets the font name to be used as the base font for the canvas.
     * @return the font name to be used as the base font for the canvas.
     */
    public String fontName()
    {
        // The canvas's base font is the parent window's font; fontSize below reads the same font.
        return parentWindow().getFont().getName();
    }

    /**
     * gets the default font size to be used by the canvas.
     * @return the default font size to be used by the canvas.
     */
    public int fontSize()
    {
        return parentWindow().getFont().getSize();
    }

    /**
     * gets the preferred size of the element.
     * <P>
     * As a canvas, XRichTextElement needs to override the getPreferredSize
     * method to find the minimum size needed for the panel.
     *
     * @return the dimensions of the preferred size of the Panel.
     */

    public Dimension getPreferredSize()
    {
        if (myCanvas != null)
        {
            return myCanvas.getPreferredSize();
        }
        // Used before draw, and after draw has switched to a Label.
        return new Dimension(200, 25); // arbitrary default

    }

    /**
     * gets the minimum size of the panel.
     *
     * @return the dimensions of the minimum size of the Panel.
     */

    public Dimension getMinimumSize()
    {
        if (myCanvas != null)
        {
            return myCanvas.getMinimumSize();
        }
        return new Dimension(200, 25); // arbitrary default

    }

    /**
     * sets up the various strings in the canvas.
     */

    private void setCanvasStrings()
    {
        // Does nothing before draw has created the canvas.
        if (myCanvas != null)
        {
            // All strings share the parent's foreground color.
            Color sgForeground = parent.getForeground();

            // work through child elements, remembering characteristics, adding strings
            XAttributeSet linkAttributes = null;

            // The strings are rebuilt from scratch on each call.
            myCanvas.clearStrings();

            // grab the child elements enumerator

            Enumeration e = childElements.elements();
            while (e.hasMoreElements())
            {

                // A break applies only to the element that carries it.
                boolean breakText = false; // resets the break to default


                XElement nextElement = (XElement)e.nextElement();

                // "th" sets bold just as "b" does. The flags are on or off, not counted, so the
                // first end tag clears them even inside nested tags of the same kind.
                if ((nextElement.name().equals("b")) || (nextElement.name().equals("th")))
                {
                    if (nextElement.isEndingElement())
                    {
                        bold = false;

                    } else
                    {
                        bold = true;

                    }
                } else if (nextElement.name().equals("i"))
                {
                    if (nextElement.isEndingElement())
                    {
                        italic = false;

                    } else
                    {
                        italic = true;

                    }
                } else if (nextElement.name().equals("u"))
                {
                    if (nextElement.isEndingElement())
                    {
                        underlined = false;

                    } else
                    {
                        underlined = true;

                    }
                } else if (nextElement.name().equals("tt"))
                {
                    if (nextElement.isEndingElement())
                    {
                        fixedWidth = false;

                    } else
                    {
                        fixedWidth = true;

                    }
                } else if (nextElement.name().equals("a"))
                {
                    if (nextElement.isEndingElement())
                    {
                        linkAttributes = null;
                        hyperlink = false;

                    } else
                    {
                        // The start tag's attributes are kept for the elements inside the link.
                        linkAttributes = nextElement.attributeSet();
                        hyperlink = true;

                    }
                } else if (nextElement.name().equals("br"))
                {
                    // Each start "br" puts this element's text on a new line; an end "br" does
                    // nothing.
                    if (!nextElement.isEndingElement()) // we get one new line for each <br>;
                    // presumably user didn't add </br>
                    {
                        breakText = true;

                    }
                } else if (nextElement.name().equals("pre"))
                {
                    // An ending "pre" also clears fixedWidth, even if a "tt" is still open.
                    if (nextElement.isEndingElement())
                    {
                        fixedWidth = false;
                        preformatted = false;

                    } else
                    {
                        fixedWidth = true;
                        preformatted = true;

                    }
                }

                // take care of hyperlink information

                if (hyperlink && !nextElement.name().equals("a"))
                // we must copy or set the values of this element to be the same
                // as the values of the defining link.
                {

                    // Children inside a link get the link's attributes. processHyperlink looks up
                    // the clicked element by index, so it then finds goto, href or action on that
                    // element.
                    nextElement.copyAttributes(linkAttributes);
                }

                String text = SGFunctions.processSymbols(nextElement.text(), variableSet(), objectSet());

                if (preformatted)
                {
                    // change the lines of text into new strings ...

                    // first change occurrences of tabs into five spaces

                    text = SGFunctions.strChange(text, "\t", "     ");

                    // Only the platform line separator splits preformatted text into lines.
                    String lineSeparator = System.getProperty("line.separator");

                    // go through the text looking for these pieces
                    int partStart = 0;
                    // Example with separator "\n": "ab\ncd" adds "ab" (with this element's break,
                    // if any) and "cd" on a new line. Empty text adds nothing, and a trailing
                    // separator adds no empty last line.
                    int partEnd = text.indexOf(lineSeparator);
                    boolean addBreak = false;
                    while (partStart < text.length())
                    {
                        if (partEnd == -1)
                        {
                            partEnd = text.length();

                        }

                        String thisPart = text.substring(partStart, partEnd);

                        myCanvas.addString(thisPart, bold, italic, underlined,
                                fixedWidth, hyperlink,
                                breakText|addBreak,
                                preformatted,
                                sgForeground);
                        partStart = partEnd + lineSeparator.length();

                        partEnd = text.indexOf(lineSeparator, partStart);

                        // Every part after the first starts on a new line.
                        addBreak = true;
                    }

                } else
                {
                    myCanvas.addString(text, bold, italic, underlined, fixedWidth,
                            hyperlink, breakText, false, sgForeground);

                }
            }

        }

    }

    /**
     * processes activities that should result from the user clicking on a
     * winelement within the string.
     * @param linkNumber the number of the element to process.
     */
    public void processHyperlink(int linkNumber)
    {
        // linkNumber indexes childElements; an index out of range does nothing.
        if (linkNumber < childElements.size())
        {
            // we have to have elements if we have a link

            XElement linkedElement = (XElement)childElements.elementAt(linkNumber);

            // if the element contained a "GOTO", we should handle it

            if (linkedElement.attributeExists("goto"))
            {
                String attr = linkedElement.attributeValue("goto");

                // if there was a "cancel" property, make sure to remember
                // what we came here via - for the next screen that remembers
                // where we are ...

                if (linkedElement.attributeExists("cancel"))
                {
                    // Records how the next panel was reached; "cancel" takes precedence over
                    // "goto".
                    variables.addOrReplaceVariable("sg-got-here-by", "cancel");
                } else
                {
                    // remember that we got here via goto

                    variables.addOrReplaceVariable("sg-got-here-by", "goto");

                }

                // Without a parent, the goto is skipped.
                if (parent != null)
                {
                    parent.changeCurrentPanel(attr);
                }
            }

            // if it contained an HREF, handle the link

            if (linkedElement.attributeExists("href"))
            {
                String targetFrame = null;
                if (linkedElement.attributeExists("target"))
                {
                    // there is a target to deal with ...
                    targetFrame = linkedElement.attributeValue("target");

                }

                String targetDocument = linkedElement.attributeValue("href");

                // this target document can be a URL or a SmartGuide document

                URL targetURL = SGFunctions.createURL(targetDocument, parent);

                // In an applet, a URL that resolves is shown by the browser, in the named frame if
                // one is given. Otherwise href is treated as a guide panel name.
                if ((parent.isAnApplet() && (targetURL != null)))
                {
                    if (targetFrame == null)
                    {
                        parent.getAppletContext().showDocument(targetURL);
                    } else
                    {
                        parent.getAppletContext().showDocument(targetURL, targetFrame);
                    }

                } else // must be a m-guide doc
                {
                    // if there was a "cancel" property, make sure to remember
                    // what we came here via - for the next screen that remembers
                    // where we are ...

                    if (linkedElement.attributeExists("cancel"))
                    {
                        variables.addOrReplaceVariable("sg-got-here-by", "cancel");
                    } else
                    {
                        // remember that we got here via goto

                        variables.addOrReplaceVariable("sg-got-here-by", "goto");

                    }

                    parent.changeCurrentPanel(targetDocument);

                }

            }

            // if it contained an ACTION completion, then handle that

            if (linkedElement.attributeExists("action"))
            {
                String attr = linkedElement.attributeValue("action");
                // The return value is not used. goto, href and action may all run for one click,
                // in that order.
                SGFunctions.valueFromExit(attr, variables, exitObjects);

            }

        }

    }

    /**
     * The row and column of the default parent panel are noted.
     * <P> for the rich text element, we don't extend over more than one
     * column, but we should be anchored top-left and stay in one column.
     * We should *not* contract the rows under single spacing, since
     * the text may in fact extend over several rows.
     * @param parentWindow the Panel in which this element should be placed.
     * @param iNewColumn the column of the panel where this element should be
     * placed.
     * @param iNewRow the row of the panel where this element should be placed.
     * @param recommendedWidth the width of the parent Panel, in pixels.
     * @param singleSpace whether we are currently single or double spacing
     * lines.
     */
    public void draw(Panel parentWindow, int iNewColumn, int iNewRow,
            int recommendedWidth, boolean singleSpace)
    {
        if (!isEndingElement())
        {

            // Stored before the canvas exists, so textWidth already uses it when the canvas
            // measures itself.
            recWidth = recommendedWidth;

            // create a Canvas
            myCanvas = new XRichTextCanvas(this);

            addWindow(myCanvas);

            // The strings must be in the canvas before it is measured.
            setCanvasStrings();

            // Set up the grid bag dimensions.
            GridBagConstraints c = new GridBagConstraints();
            c.gridx = iNewColumn;
            c.gridy = iNewRow;
            c.gridwidth = 1;
            c.gridheight = 1; // we want active elements to stay in one row
            // Fills its column horizontally, anchored top-left.
            c.fill = GridBagConstraints.HORIZONTAL;
            c.anchor = GridBagConstraints.NORTHWEST;
            c.weightx = 1.0;
            c.weighty = 0.0;

            c.insets = new Insets(0, 0, 0, 0);

            // measuring the text decides whether a plain Label will do
            myCanvas.calcSize();

            // A single plain string is shown as a Label instead of the canvas.
            if (myCanvas.bCanBeLabel)
            {
                // *HACK*

                // we have one string to display, and no special HTML
                // formatting, so let's just load it as a Label and
                // get rid of the Canvas

                childWindows.removeAllElements();

                // With the canvas dropped, getPreferredSize and getMinimumSize fall back to 200 by
                // 25.
                myCanvas = null;


                // The label shows the element's own text, with symbols processed.
                String text = SGFunctions.processSymbols(text(), variableSet(), objectSet());
                Label myLabel = new Label(text);
                addWindow(myLabel);
                ((GridBagLayout)parentWindow.getLayout()).setConstraints(myLabel, c);
                parentWindow.add(myLabel);

            } else
            {
                ((GridBagLayout)parentWindow.getLayout()).setConstraints(myCanvas, c);
                parentWindow.add(myCanvas);

            }

        }
    }

    /**
     * outputs this object converted into a String.
     * @return the whole object, converted into the appropriate String.
     */

    public String toString()
    {
        // Concatenates the children's strings in order; the element adds nothing of its own.
        String returnString= new String();

        Enumeration e = childElements.elements();
        while (e.hasMoreElements())
        {
            XElement nextEl = (XElement)e.nextElement();
            returnString= new StringBuffer(returnString).append(nextEl.toString()).toString();

        }
        return returnString;
    }

}
