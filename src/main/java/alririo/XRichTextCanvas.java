package alririo;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.BreakIterator;
import java.util.Enumeration;

/**
 * XRichTextCanvas shows a rich text canvas; that is,
 * text a line at a time with no formatting, but where certain characters
 * are in bold or italics, and certain parts of the text are "hot" in the
 * manner of a hypertext link.
 */
public class XRichTextCanvas extends Canvas implements MouseListener
{
    /**
     * Placeholder sizes. calcSize replaces both, and paint overwrites minWidth again with the
     * cached width.
     */
    private int minWidth = 300;
    private int minHeight = 40;

    /**
     * Holds one XRichTextString per addString call, in the order added. A string's position here
     * is the number stored in its link rectangles.
     */
    private XVector textStrings;
    /**
     * Holds link rectangles from the most recent paint only; mouseClicked hit-tests against these.
     */
    private XVector rectangles;

    private int fontSize;           // for the base font
    private String fontName;

    private XRichTextElement parentElement;

    /**
     * Once set, the automatic setFonts call in calcSize and paint is skipped until clearStrings, so
     * strings added without a clearStrings do not get the base font from it.
     */
    private boolean fontsAreSet = false;
    /**
     * Computed by the first calcSize and reused until clearStrings, so strings added without a
     * clearStrings do not change the reported size.
     */
    private Dimension myMinSize;

    /**
     * Allocated at the size of the first paint and reused until clearStrings. The cached size from
     * calcSize keeps later paints at that same size.
     */
    private Image img;      // to create the offscreen image

    private boolean bEnabled = true; // the canvas is enabled

    /**
     * Cleared by addString when there is more than one string or any formatting, and by calcSize
     * when text must wrap. The element then keeps the canvas instead of a Label.
     */
    public boolean bCanBeLabel = true; // this canvas can be drawn as a Label

    /**
     * constructor - just assigns initial values.
     */
    public XRichTextCanvas (XRichTextElement parent)
    {
        textStrings = new XVector(3,3);
        rectangles = new XVector(3,3);
        parentElement = parent;
        // The canvas listens to its own clicks so it can hit-test the link rectangles.
        this.addMouseListener(this);

    }

    /**
     * gets the preferred size of the canvas.
     * @return the calculated minimum size of the canvas.
     */

    public Dimension getPreferredSize()
    {
        // Preferred and minimum size are the same cached measurement.
        return calcSize();
    }

    /**
     * gets the minimum size of the canvas.
     * @return the calculated minimum size of the canvas.
     */

    public Dimension getMinimumSize()
    {
        return calcSize();
    }

    /**
     * adds a string of output.
     * @param text the text to add to the string.
     * @param bold whether or not the text is to be printed in bold.
     * @param italic whether or not the text is to be printed in italic.
     * @param underlined whether or not the text is to be printed underlined.
     * @param fixedWidth whether or not the text is to be printed in a fixed width type.
     * @param hyperlink whether or not the text is to be "hot" for the user.
     */

    public void addString(String text, boolean bold, boolean italic,
            boolean underlined, boolean fixedWidth, boolean hyperlink,
            boolean breakText, boolean preformatted, Color foreground)
    {
        XRichTextString newRichText = new XRichTextString(text, bold, italic,
                underlined, fixedWidth, hyperlink,
                breakText, preformatted, foreground);
        textStrings.addElement(newRichText);

        // it can't be a label if we have multiple elements, or it has any bold/italic, etc.
        if (textStrings.size() > 1 ||
                bold || italic || underlined || fixedWidth || hyperlink ||
                breakText || preformatted)
        {
            // Once cleared, this flag is never set back to true, not even by clearStrings.
            bCanBeLabel = false;
        }
    }

    /**
     * clears all strings from the canvas.
     */

    public void clearStrings()
    {
        // The cached size, image and fonts go with the strings, so new strings are measured, drawn
        // on a clean image and given the base font; bCanBeLabel stays as it was.
        textStrings.removeAllElements();
        myMinSize = null;
        img = null;
        fontsAreSet = false;
    }

    /**
     * initializes the font size and font name of all of the strings in the list,
     * as well as for the overall list itself.
     */

    public void setFonts()
    {
        fontsAreSet = true;
        fontName = new String(parentElement.fontName());
        fontSize = parentElement.fontSize();

        // set the strings to have the font name and size
        Enumeration e = textStrings.elements();
        while (e.hasMoreElements())
        {
            XRichTextString nextString = (XRichTextString)e.nextElement();
            // Every string present now gets the base name and size.
            nextString.setFont(fontName, fontSize);

        }
    }

    /**
     * calculates the minimum size of the canvas so that all the text
     * can be shown without losing anything off the right.
     * <P>
     * the width starts at the parent element's text width and only grows
     * when a single word (or preformatted line) does not fit.  If the parent
     * Panel allows the canvas to be quite narrow, then the minimum height will be quite
     * large, since each word must be on its own line.
     */

    public Dimension calcSize()
    {
        if (myMinSize == null)
        {
            // Fonts must be known before measuring; the first calcSize or paint sets them.
            if (!fontsAreSet)
            {
                setFonts();

            }

            int x = 0;
            int lineWidth = 0;


            // The base font metrics give the first line its height even when there are no strings.
            FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(new Font(fontName,
                    Font.PLAIN, fontSize));

            // The wrap width starts at the parent's text width and can only grow.
            minWidth = parentElement.textWidth();

            // height is at least 1 line.
            int y = fm.getHeight();
            int wordsOnLine = 0; // how many items will fit on the current line?
            Enumeration e = textStrings.elements();
            while (e.hasMoreElements())
            {

                XRichTextString nextString = (XRichTextString)e.nextElement();

                // Each string is measured in its own font and style.
                fm = Toolkit.getDefaultToolkit().getFontMetrics(new Font(nextString.fontName,
                        nextString.style, nextString.fontSize));

                // A break string starts on a new line and resets the running width.
                if (nextString.breakText)
                {
                    // puts elements with the same x and next
                    // element on a definitely new line.
                    y += fm.getHeight();
                    x = 0;
                    lineWidth = 0;
                    wordsOnLine = 0;

                }

                // iterator for the various words of the string

                BreakIterator bi = BreakIterator.getLineInstance();
                bi.setText(nextString.text);


                // last() must run before first(). It gives the end index used to spot the final
                // word, and first() then rewinds the iterator. Empty text makes next() return DONE
                // at once, so it adds no width.
                int lastindex = bi.last();
                int beginindex = bi.first();
                int endindex = bi.next();

                while (endindex != BreakIterator.DONE)
                {

                    // get each consecutive word up to the
                    // length of the whole string

                    String nextWord = nextString.text.substring(beginindex,
                            endindex);

                    // Only the last word of a string that is not the final one gets a space, so
                    // adjacent strings do not run together. For example, "bold" followed by "text"
                    // is measured as "bold " plus "text".
                    if ((endindex == lastindex) && (e.hasMoreElements()))
                    // if this is the last word AND there are more strings
                    // coming, add a trailing space ...
                    {
                        nextWord = new StringBuffer(nextWord).append(" ").toString();

                    }
                    beginindex = endindex;

                    // lineWidth is the width of the current line so far.
                    lineWidth += fm.stringWidth(nextWord);
                    if (lineWidth > minWidth)
                    //widest word so far
                    {
                        // A word that overflows a line already holding words wraps, unless the
                        // text is preformatted.
                        if ((wordsOnLine > 0) && !nextString.preformatted)
                        {
                            // put this word on the next line
                            // assuming the canvas will let us do that ...

                            bCanBeLabel = false;


                            y += fm.getHeight();
                            x = 0;
                            // The wrapped word alone starts the new line's width.
                            lineWidth = fm.stringWidth(nextWord);
                            wordsOnLine = 1;

                            // A single word wider than the wrap width widens the canvas instead of
                            // being split.
                            if (lineWidth > minWidth)
                            // widest word so far
                            {
                                minWidth = lineWidth;

                            }

                        } else
                        // not only this, but every word on the line is wider than
                        // the parent container
                        {
                            // The first word on a line, or any overflow in preformatted text,
                            // widens the canvas to the line's width. Preformatted lines never wrap
                            // here.
                            minWidth = lineWidth;
                            wordsOnLine++;

                        }

                    } else
                    // fits on the current line
                    {
                        wordsOnLine++;

                    }
                    x += fm.stringWidth(nextWord);

                    endindex = bi.next();
                }

            }
            // The height is the last baseline plus the descent. Example: a line height of 15 and a
            // descent of 3 with two lines give y = 30 and a minimum height of 33.
            minHeight = y + fm.getDescent();

            myMinSize = new Dimension(minWidth, minHeight);
        }

        return (myMinSize);

    }

    public void setSize(Dimension d)
    {
        super.setSize(d);
        System.out.println("We're in our resize routine!");

        // Repaints at once on every resize instead of waiting for a paint request, once the canvas
        // is displayable and so has a Graphics.
        Graphics g = getGraphics();
        if (g != null)
        {
            update(g);
            g.dispose();
        }
    }

    /**
     * Skips the default background clear and goes straight to paint, so the offscreen image is
     * copied without a blank flash.
     */
    public void update(Graphics g)
    {
        paint(g);

    }

    /**
     * paints the various strings on the canvas.
     */

    public void paint(Graphics gScreen)
    {

        if (!fontsAreSet)
        {
            setFonts();

        }

        // Rectangles are rebuilt on every paint so clicks match the layout just drawn.
        rectangles.removeAllElements();

        // allocate local offscreen image as large as we need it
        Dimension imageSize = calcSize();
        int imageWidth = imageSize.width;
        int imageHeight = imageSize.height;

        if (img == null)
        // only need one off-screen graphics buffer ...
        {
            img = createImage(imageWidth, imageHeight);
        }

        // Everything is drawn offscreen first and copied to the screen in one step.
        Graphics g = img.getGraphics();

        boolean underlined = false;
        boolean hyperlinked = false;

        int x = 0;
        int lineWidth = 0;
        int rectX = 0;
        int rectY = 0;
        int rectWidth = 0;
        int rectHeight = 0;
        int rectNumber = 0;

        FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(new Font(fontName,
                Font.PLAIN, fontSize));

        // The wrap width is the cached canvas width, the same width calcSize measured against.
        minWidth = imageWidth;
        // height is at least 1 line.
        int y = fm.getHeight();
        Enumeration e = textStrings.elements();
        while (e.hasMoreElements())
        {

            // Each string starts with no rectangle; a link rectangle never spans two strings.
            rectHeight = 0;
            rectWidth = 0;
            rectY = 0;
            rectX = 0;

            XRichTextString nextString = (XRichTextString)e.nextElement();


            // set the font characteristics

            g.setFont(new Font(nextString.fontName, nextString.style,
                    nextString.fontSize));

            g.setColor(nextString.color);

            // Metrics follow the string's own font, so widths and line heights match what is
            // drawn.
            fm = Toolkit.getDefaultToolkit().getFontMetrics(g.getFont());

            underlined = nextString.underlined;

            if (nextString.breakText)
            {
                // puts elements with the same x and next
                // element on a definitely new line.

                y += fm.getHeight();
                x = 0;
                lineWidth = 0;
            }

            // iterator for the various words of the string

            BreakIterator bi = BreakIterator.getLineInstance();

            bi.setText(nextString.text);
            // Same iterator set-up as in calcSize: last() first for the end index, then first() to
            // rewind.
            int lastindex = bi.last();
            int beginindex = bi.first();
            int endindex = bi.next();

            while (true)
            {

                if (endindex == BreakIterator.DONE)
                //doneAllText
                {
                    // An open link rectangle is closed at the end of its string, reaching up to
                    // the current x.
                    if (hyperlinked)
                    // we have the last rectangle to deal with
                    {
                        hyperlinked = false;
                        rectWidth = x - rectX;

                        XRichTextRectangle rtr = new XRichTextRectangle(rectX,
                                rectY,
                                rectWidth,
                                rectHeight,
                                rectNumber);
                        rectangles.addElement(rtr);

                    }
                    // The number advances for every string, linked or not, so it stays equal to
                    // the string's position in textStrings.
                    rectNumber++;
                    break;
                }

                // get each consecutive word up to the
                // length of the whole string

                String nextWord = nextString.text.substring(beginindex, endindex);

                // Same trailing-space rule as in calcSize, so measured and painted widths agree.
                if ((endindex == lastindex) && (e.hasMoreElements()))
                // if this is the last word AND there are more strings
                // coming, add a trailing space ...
                {
                    nextWord = new StringBuffer(nextWord).append(" ").toString();

                }
                beginindex = endindex;

                lineWidth += fm.stringWidth(nextWord);

                // lineWidth already includes this word; the word is drawn on this line only if the
                // total still fits.
                if (lineWidth <= minWidth)
                {
                    // fits on the current line

                    g.drawString(nextWord, x, y);

                } else
                {
                    // A link that wraps is split. The part on this line becomes one rectangle and
                    // a new one starts on the next line. rectY = y is the top of that next line,
                    // whose baseline will be y plus the line height.
                    if (hyperlinked)
                    // we haven't finished this rectangle
                    {
                        rectWidth = x - rectX;

                        XRichTextRectangle rtr = new XRichTextRectangle(rectX,
                                rectY,
                                rectWidth,
                                rectHeight,
                                rectNumber);
                        rectangles.addElement(rtr);
                        // start another rectangle
                        rectX = 0;
                        rectY = y;
                        rectHeight = fm.getHeight();

                    }

                    // The overflowing word starts the next line at x = 0.
                    y += fm.getHeight();
                    x = 0;
                    lineWidth = fm.stringWidth(nextWord);
                    g.drawString(nextWord, x, y);

                }
                // The underline runs one pixel below the baseline.
                if (underlined)
                {
                    // The added trailing space is left out of the underline.
                    if ((endindex == lastindex) && (e.hasMoreElements()))
                    // if this is the last word AND there are more strings
                    // coming, we've added a trailing space...which shouldn't
                    // be underlined
                    {

                        g.drawLine(x,
                                y + 1,
                                x + fm.stringWidth(nextWord.substring(0,
                                nextWord.length() - 1)),
                                y + 1);

                    } else
                    {
                        g.drawLine(x, y + 1, x + fm.stringWidth(nextWord),
                                y + 1);

                    }
                }

                if (nextString.hyperlink)
                {
                    // The rectangle starts at the top of the current line: baseline y minus the
                    // line height.
                    if (!hyperlinked)
                    //must not be in a hypertext rectangle, so this is
                    // the beginning of one
                    {
                        hyperlinked = true;
                        rectX = x;
                        rectY = y - fm.getHeight();
                        rectHeight = fm.getHeight();

                    }

                }

                // x advances by the full word width, trailing space included.
                x += fm.stringWidth(nextWord);

                endindex = bi.next();
            }

        }

        minHeight = y + fm.getDescent();

        // draw the offscreen image
        gScreen.drawImage(img, 0, 0, this);
        // Releases the offscreen Graphics; the image itself is kept for the next paint.
        g.dispose();
        minHeight += -fm.getHeight();

    }

    /**
     * enables or disables the canvas, repainting it when the state changes.
     * @param enable whether the canvas should be enabled.
     */
    public void setEnabled(boolean enable)
    {

        // Repaints only when the state actually changes; the superclass is told either way.
        if (enable != bEnabled)
        {
            bEnabled = enable;

            repaint();

        }
        super.setEnabled(enable);
    }

// mouse events

    public void mouseClicked(MouseEvent e)
    {
        // Determine if we clicked within one of the rectangles used for
        // "links"; process appropriately

        boolean rectangleNotFound = true; // we haven't found a rect yet

        Enumeration en = rectangles.elements();
        // Stops at the first rectangle that contains the click, and passes its string number to
        // the parent element.
        while (en.hasMoreElements() && rectangleNotFound)
        {
            XRichTextRectangle currentRect = (XRichTextRectangle)en.nextElement();

            if (currentRect.rect.contains(e.getX(), e.getY()))
            {
                // we have clicked within a rectangle

                rectangleNotFound = false; // stop searching

                // tell our parent what we want done
                parentElement.processHyperlink(currentRect.stringNumber);

            }

        }

    } // mouseClicked

    public void mousePressed(MouseEvent e)
    {
    }

    public void mouseReleased(MouseEvent e)
    {
    }

    public void mouseEntered(MouseEvent e)
    {
    }

    public void mouseExited(MouseEvent e)
    {
    }

}
