package alririo;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

/*
 *  <p>The XTableElement class represents XInsight elements in an XInsight
 *  file.</p>
 */

public class XTableElement extends XCompoundElement {


  /**
   * <p>Base constructor for the XTableElement class.</p>
   */
  public XTableElement() {
    super();
  }


  /**
   * <p>Constructor for the XTableElement class.</p>
   *
   * @param existingElement an XElement object whose settings will be used to create a new XTableElement object
   */
  public XTableElement(XElement existingElement) {
    super(existingElement);
  }


  /**
   * <p>Draw the Table tree inside a graphical container, such as a Panel or a Frame.</p>
   *
   * @param parentWindow The window in which this tree will be drawn. This must be a Panel object because the Panel class includes a setLayout method.
   * @param iNewColumn The column in which this tree will be placed
   * @param iNewRow The row in which this tree will be placed
   * @param recommendedWidth An integer value specifying how large the table could reasonably be, in pixels. To be safe, this should be an estimate of how wide the screen is.
   * @param singleSpace If true then the element should not leave blank vertical space.
   *
   * Some hints for what the variables hold:
   *
   * <ul>
   * 	<li>numCols - the number of columns in the table
   * 	<li>colWidth - the screen width of the current column, in pixels
   * 	<li>row - the row of our table we are <i>currently</i> on.
   * 	<li>col - the column of our table we are <i>currently</i> on.
   * 	<li>cellRow - the row inside the current cell panel.
   * 	<li>cellCol - the column inside the current cell panel.
   * 	<li>cellPanel - the panel that holds the cell we are on.
   * 	<li>totalRatio - sum of the proportional widths of the first row's columns
   * 	<li>columnWidths - Vector of proportional widths of each column
   * 	<li>pad - the padding to provide for dividing lines (14, or 7 when no vertical lines are drawn)
   * </ul>
   *
   * The table is a grid of height 2*row+1 and width 2*col+1. Cells sit at
   * (col*2, row*2); lines and borders take the odd grid positions.
   *
   * A &lt;th> or &lt;td> element with no text and only one child is not drawn.
   */

  public void draw(Panel parentWindow, int iNewColumn, int iNewRow, int recommendedWidth, boolean singleSpace) {
    recWidth = recommendedWidth;
    // An ending element draws nothing and adds no panel to parentWindow.
    if (!isEndingElement()) {
      boolean drawBorders = true;
      boolean drawHorizontalLines = true;
      boolean drawVerticalLines = true;
      boolean inTableRow = false;
      boolean inTableData = false;
      int numCols = 0;
      int colWidth = 0;
      int row = 0;
      int col = 0;
      int cellRow = 0; /* row of table element */
      int cellCol = 0; /* column of table element */
      Panel cellPanel = null; /* panel that we put our table element into */
      Vector columnWidths = new Vector(5, 5); /* width of columns in table */
      double totalRatio = 0; /* sum of the proportional widths of the first row */
      int pad = 14; /* amount of column width to reserve for lines (or lack thereof) */

      // Without vertical lines only half the pad is reserved, so each column gets 7 more pixels of
      // width.
      if (attributeExists("no-lines") || attributeExists("no-vertical-lines")) {
        pad = 7;
      }

      // Each colspec word adds one column. A word starting with "w" sets the width ratio for that
      // column and for every later word that carries none; before any "w" word the ratio is 0.33.
      // For "w0.5 x w0.25" the ratios are 0.5, 0.5 and 0.25. A malformed number after "w" throws
      // NumberFormatException out of draw.
      if (attributeExists("colspec")) {
        Double nextWidth = new Double(0.33);
        String colspec = attributeValue("colspec").toLowerCase();
        StringTokenizer st = new StringTokenizer(colspec);
        int numWords = st.countTokens();
        for (int i = 0;i < numWords;i++) {
          String nextWord = st.nextToken();
          if (nextWord.startsWith("w")) { /* width */
            nextWidth = Double.valueOf(nextWord.substring(1));
          }
          columnWidths.addElement(nextWidth);
        }
      }

      // The whole table is its own grid inside localPanel, so its cells and lines are laid out
      // apart from parentWindow's grid.
      Panel localPanel = new Panel();
      addWindow(localPanel);
      localPanel.setLayout(new GridBagLayout());
      // One constraints object serves every component below because setConstraints copies it; each
      // use sets the fields it needs first.
      GridBagConstraints c = new GridBagConstraints();
      c.gridx = 0;
      c.gridy = 0;
      c.gridwidth = 1;
      c.gridheight = 1;
      c.fill = GridBagConstraints.NONE;
      c.anchor = GridBagConstraints.NORTHWEST;
      c.weightx = 0; /* temporarily allocate no space */
      c.weighty = 0; /* temporarily allocate no space */
      c.insets = new Insets(0, 2, 2, 2); /* expand label by padding away from boundaries */
      GridBagConstraints c2 = new GridBagConstraints();
      c2.gridx = 0;
      c2.gridy = 0;
      c2.gridwidth = 1;
      c2.gridheight = 1;
      c2.fill = GridBagConstraints.HORIZONTAL;
      c2.anchor = GridBagConstraints.NORTHWEST;
      c2.weightx = 1; /* use all space */
      c2.weighty = 1; /* use all space */
      c2.insets = new Insets(0, 0, 0, 0); /* do not add extra padding */

      // Loop on every table row (<tr>) element and table cell (<th>, <td>)
      // element.

      Enumeration en = childElements.elements();
      while (en.hasMoreElements()) {
        XElement nextEl = (XElement) (en.nextElement());
        // A child that is not a row or cell leaves row and col unchanged. If a cell is open it is
        // drawn below that cell's content, inside the same cell panel. Children that come before
        // the first cell of a row are not drawn.
        if (nextEl.name().equals("tr") || nextEl.name().equals("th") || nextEl.name().equals("td")) {
          if (nextEl.name().equals("tr")) {
            row = row + 1;
            col = 0;
          } else {
            col = col + 1;
          }
          // Each cell gets its own panel, starting with a spacer that
          // fixes the width of its column.
          cellRow = 1;
          cellCol = 1;

          // Cells that come before any <tr> are placed in row 1.
          if (row == 0) row = 1;
          // A <tr> sets col to 0 and gets no panel; only <th> and <td> open a new cell panel.
          if (col > 0) {
            cellPanel = new Panel();
            addWindow(cellPanel);
            cellPanel.setLayout(new GridBagLayout());
            // Cells take even grid positions so the odd ones stay free for lines; row 2, column 3
            // sits at (6, 4).
            c.gridx = col * 2;
            c.gridy = row * 2;
            double ratio = 0;
            // Columns beyond the colspec list use a fixed fallback ratio.
            if ((columnWidths.size()) >= col) {
              ratio = ((Double) (columnWidths.elementAt(col - 1))).doubleValue();
            } else {
              ratio = 0.30000000000000004;
            }
            if (row == 1) { /* first row */
              totalRatio += ratio;
            }
            // Column width is the ratio times recommendedWidth, less the line pad; ratio 0.5 with
            // 800 pixels and pad 14 gives 386. Every row uses the same ratio for a given column
            // index, so the cells of a column share one width.
            colWidth = (int)((ratio * recommendedWidth) - pad);
            ((GridBagLayout) localPanel.getLayout()).setConstraints(cellPanel, c);
            localPanel.add(cellPanel);

            // Make the column panel a specific size

            XPlaceHolder spacer = new XPlaceHolder();
            // This zero-height spacer of colWidth forces the cell panel, and so the column, to at
            // least that width.
            spacer.setMinimumSize(new Dimension(colWidth, 0));
            c.gridx = cellCol;
            c.gridy = cellRow;
            // Content starts on the row below the spacer.
            cellRow++;
            ((GridBagLayout) cellPanel.getLayout()).setConstraints(spacer, c);
            cellPanel.add(spacer);
          }
        }
        if (row > 0 && col > 0) {
          // numCols keeps the largest cell count of any row, so a short row leaves gaps rather
          // than narrowing the table.
          if (col > numCols) {
            numCols = col;
          }

          boolean drawIt = true;

          // if we have column element <th> or <td> and they are empty,
          // then ignore this column.

          if (nextEl.name().equals("th") || nextEl.name().equals("td")) {
            // Every <th> and <td> is cast to XCompoundElement. A cell with blank text and exactly
            // one child is skipped, though its cell panel and spacer were already added.
            int numChildren = ((XCompoundElement)nextEl).childElements.size();
            if (nextEl.text().trim().length() == 0 && numChildren == 1) {
              drawIt = false;
            }
          }
          if (drawIt) {
            // Content gets colWidth as its recommended width. cellRow advances only for drawn
            // content, so skipped cells leave no blank row.
            nextEl.draw(cellPanel, cellCol, cellRow, colWidth, singleSpace);
            cellRow++;
          }
        }
      }

      // no-lines turns off the borders and both kinds of inner line; each other flag turns off one
      // kind.
      if (attributeExists("no-border") || attributeExists("no-lines")) {
        drawBorders = false;
      }

      if (attributeExists("no-horizontal-lines") || attributeExists("no-lines")) {
        drawHorizontalLines = false;
      }

      if (attributeExists("no-vertical-lines") || attributeExists("no-lines")) {
        drawVerticalLines = false;
      }

      c.fill = GridBagConstraints.VERTICAL;
      c.weightx = 0; /* temporarily allocate no space */
      c.weighty = 1; /* use all space */
      c.gridwidth = 1; /* use only one column */
      // Vertical lines start at grid row 1 and span 2*row+1 rows, which covers every cell row and
      // horizontal line row; for 3 rows that is grid rows 1 through 7.
      c.gridheight = ((row * 2) + 1); /* use all rows and spacing */

      // Draw vertical lines that appear on the left and right boundaries of the
      // table, and in between columns (each line spans the full height of
      // the table)
      for (int x = 1;x <= (numCols + 1);x++) {
        // x = 1 and x = numCols+1 are the outer borders and follow drawBorders; the lines between
        // them follow drawVerticalLines. With 3 columns, lines go to grid columns 1, 3, 5 and 7,
        // around cells at 2, 4 and 6.
        if ((((x == 1) || (x == (numCols + 1))) && drawBorders) || (((x > 1) && (x < (numCols + 1))) && drawVerticalLines)) {
          XLine newLine = new XLine();
          addWindow(newLine);
          c.gridx = ((x * 2) - 1); /* add x's position plus x's spacing */
          c.gridy = 1; /* use first row */
          ((GridBagLayout) localPanel.getLayout()).setConstraints(newLine, c);
          localPanel.add(newLine);
        }
      }

      c.fill = GridBagConstraints.HORIZONTAL;
      c.weightx = 0; /* temporarily allocate no space */
      c.weighty = 0; /* use no space */
      // Horizontal lines run from grid column 1 across all cells and vertical lines, 2*numCols+1
      // columns in all.
      c.gridwidth = (numCols * 2) + 1; /* use all columns and spacing */
      c.gridheight = 1; /* one row */

      // Draw horizontal lines that appear on the top and bottom boundaries of
      // the table's display, and in between the rows within the display. (Each
      // horizontal line extends across the length (all columns and spacing)
      // of the table)

      for (int y = 1;y <= (row + 1);y++) {
        // y = 1 and y = row+1 are the top and bottom borders; the lines between rows follow
        // drawHorizontalLines.
        if ((((y == 1) || (y == (row + 1))) && drawBorders) || (((y > 1) && (y < (row + 1))) && drawHorizontalLines)) {
          XLine newLine = new XLine();
          addWindow(newLine);
          c.gridx = 1;
          c.gridy = ((y * 2) - 1); /* add y's position plus y's spacing */
          ((GridBagLayout) localPanel.getLayout()).setConstraints(newLine, c);
          localPanel.add(newLine);
        }
      }

      // Make within the table a 'pad' for the right boundary's of the table

      XPlaceHolder spacer = new XPlaceHolder();
      spacer.setMinimumSize(new Dimension(0, 0));
      // This spacer is the only component in localPanel with weightx 1. It takes all the spare
      // width, which keeps the table against the left edge.
      c.gridx = ((numCols * 2) + 2); /* add x's position plus x's spacing */
      c.gridy = 1; /* use first row */
      c.gridwidth = 1; /* use only one column */
      c.gridheight = 1; /* use only one row */
      c.fill = GridBagConstraints.HORIZONTAL;
      c.anchor = GridBagConstraints.WEST;
      c.weightx = 1; /* use all space */
      c.weighty = 0; /* use no space */
      c.insets = new Insets(0, 0, 0, 0); /* do not add extra padding */
      ((GridBagLayout) localPanel.getLayout()).setConstraints(spacer, c);
      localPanel.add(spacer);

      // parentWindow must already use a GridBagLayout; the cast fails otherwise.
      c.gridx = iNewColumn;
      c.gridy = iNewRow;
      c.gridwidth = 1;
      c.gridheight = 1;
      c.fill = GridBagConstraints.HORIZONTAL;
      c.anchor = GridBagConstraints.WEST;
      c.weightx = 1; /* use all space */
      c.weighty = 0; /* use no space */
      c.insets = new Insets(0, 0, 0, 0); /* do not add extra padding */
      ((GridBagLayout) parentWindow.getLayout()).setConstraints(localPanel, c);
      parentWindow.add(localPanel);
    }
  }

  /**
   * <p>Draw a vertical line into an existing grid bag.</p>
   *
   * @param currentPanel The panel containing the grid bag
   * @param c GridBagConstraints object containing the constraints used by this grid bag
   */

  private void addVerticalLine(Panel currentPanel, GridBagConstraints c) {
    XLine newLine = new XLine();

    // Back up the insets and zero them
    Insets oldInsets;
    // The insets are cloned because their fields are zeroed in place, which would otherwise change
    // the Insets object the caller holds.
    oldInsets = (Insets) c.insets.clone();
    c.insets.bottom = 0;
    c.insets.left = 0;
    c.insets.top = 0;
    c.insets.right = 0;
    // Set the fill
    int oldFill = c.fill;
    c.fill = GridBagConstraints.VERTICAL;

    // Set gridwidth
    int oldGridwidth = c.gridwidth;
    c.gridwidth = 1;

    ((GridBagLayout) currentPanel.getLayout()).setConstraints(newLine, c);
    currentPanel.add(newLine);

    // Restore settings
    c.fill = oldFill;
    c.gridwidth = oldGridwidth;
    c.insets = oldInsets;
  }


  /**
   * <p>Draw a horizontal line into an existing grid bag.</p>
   *
   * @param currentPanel The panel containing the grid bag
   * @param c GridBagConstraints object containing the constraints used by this grid bag
   */

  private void addHorizontalLine(Panel currentPanel, GridBagConstraints c) {
    XLine newLine = new XLine();

    // Back up the insets and zero them
    Insets oldInsets;
    oldInsets = (Insets) c.insets.clone();
    c.insets.bottom = 0;
    c.insets.left = 0;
    c.insets.top = 0;
    c.insets.right = 0;

    // Back up gridx and set it to 0 (first of grid)
    int oldGridx = c.gridx;
    c.gridx = 0;

    // Set the fill
    int oldFill = c.fill;
    c.fill = GridBagConstraints.HORIZONTAL;

    // Set the gridwidth
    int oldGridwidth = c.gridwidth;
    // gridx 0 together with REMAINDER makes the line run from the first column to the end of its
    // grid row.
    c.gridwidth = GridBagConstraints.REMAINDER; /* end column for the grid */

    ((GridBagLayout) currentPanel.getLayout()).setConstraints(newLine, c);
    currentPanel.add(newLine);

    // Restore settings
    c.insets = oldInsets;
    // All four changed fields are put back, so the caller can keep using c for the next component.
    c.gridx = oldGridx;
    c.fill = oldFill;
    c.gridwidth = oldGridwidth;
  }

  private int recWidth;
}
