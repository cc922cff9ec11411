package alririo;

import java.awt.Rectangle;

/**
 * XRichTextRectangle represents the coordinates of the clickable rectangle corresponding to a
 * particular string.
 *
 */
class XRichTextRectangle
{

    public Rectangle rect;
    public int stringNumber; // the number of the string this rectangle belongs to

    public XRichTextRectangle(int x, int y, int width, int height, int num)
    {
        // Coordinates are canvas pixels, with the top-left corner at x, y.
        rect = new Rectangle(x, y, width, height); // the implied rectangle
        stringNumber = num;
    }

}
