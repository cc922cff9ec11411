package alririo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.util.Enumeration;
import java.util.Hashtable;

import mlsoft.mct.MlResources;
import mlsoft.mct.MlTree;
import mlsoft.mct.MlTreeEvent;
import mlsoft.mct.MlTreeListener;

import unnamed.Ml31Key;

//
// This extension of an MlTree allows us to encorporate
// the interactivity required to implement a Table of Contents
// for an AlriRio.
//
public class XTableOfContents extends MlTree implements MlTreeListener {
  SmartGuideWindow alririo; /* alririo-window that this toc is attached to */
  boolean bEnabled = true; /* enabled state of toc */
  int lastIndex; /* index of previously selected row */

  int minWidth; /* minimum force width */
  int minHeight; /* minimum force height */
  int preferredWidth;

  boolean bWidthSet = false; /* true when the user has forced a width */
  boolean bHeightSet = false; /* true when the user has forced a height */


  /**
   * <p>Base constructor for the XTableOfContents class.</p>
   *
   * @param sgWin window that this toc is being attached to
   */

  public XTableOfContents(SmartGuideWindow sgWin) {
    super();

    enable(new Ml31Key());

    alririo = sgWin;
    addMlTreeListener(this);

    Font textFont;

    textFont = new Font(sgWin.textFont(), Font.PLAIN, sgWin.textSize());

    setFont(textFont);
    setValue("font", textFont);
    setValue("cellFont", textFont);
    setValue("cellBackground", Color.white);
    setValue("cellForeground", Color.black);
    setValue("blankBackground", Color.white);
    setValue("connectingLineColor", Color.black);
    setValue("doubleBuffer", false);

    MlResources res = new MlResources();

    res.add("columnType", "ALL_TYPES");
    res.add("rowType", "ALL_TYPES");
    res.add("cellFont", textFont);
  }


  /**
   * <p>Add two or more panels to a Table of Contents.</p>
   *
   * @param panels a Hashtable object containing the panels to the added to a Table of Contents
   */

  public void addPanels(Hashtable panels) {
    XPanel panel;

    panel = null;

    // Hashtable enumeration order is unspecified, so panels are added in no fixed order. A panel
    // whose parent row is not yet in the tree goes at the end, at the top level.
    Enumeration e = panels.elements();

    while (e.hasMoreElements()) {
      panel = (XPanel) (e.nextElement());
      addPanel(panel);
    }
  }

  /**
   * <p>Add a single panel to a Table of Contents.</p>
   *
   * @param panel an XPanel object to be added to a table of contents
   */

  public void addPanel(XPanel panel) {

    // If this panel does not specifically state that it should not be
    // in the toc or is one of the pop-up panel(s), one of it's parents is not
    // excluded from the toc, and it has the 'title' parameter it should
    // be in the toc.

    if ((panel.attributeExists("not-in-toc") == true) ||
        (alririo.attributeExists("not-in-toc") == true && panel.attributeExists("in-toc") != true) ||
        panel.attributeExists("error-panel") || (panel.attributeExists("title") != true && panel.attributeExists("toc-title") != true)) {
      // A panel is left out if it has not-in-toc, if the guide has not-in-toc and the panel lacks
      // in-toc, if it is an error panel, or if it has neither title nor toc-title. Such panels get
      // tab number -1.
      panel.setTabNumber(-1);
      return;

    } else {
      String title;

      title = "";

      // See if the panel has given us "toc-title" to put into the toc
      if (panel.attributeExists("toc-title")) {
        // toc-title takes precedence over title.
        title = panel.attributeValue("toc-title");
      } else {
        if (panel.attributeExists("title")) {
          title = panel.attributeValue("title");
        }
      }
      Image image;
      image = null;

      if (panel.attributeExists("toc-image-file")) {
        String imageName = panel.attributeValue("toc-image-file");
        // Exit values are resolved before symbols are substituted.
        imageName = SGFunctions.valueFromExit(imageName, alririo.variables(), alririo.objects());

        imageName = SGFunctions.processSymbols(imageName, alririo.variables(), alririo.objects());

        // By Java precedence this reads: image-search on the panel, or else image-search on the
        // guide with no no-image-search on the panel. So the panel's own image-search wins even
        // when it also has no-image-search.
        if (panel.attributeExists("image-search") || alririo.attributeExists("image-search") &&
            panel.attributeExists("no-image-search") != true) {
          imageName = "&locale;" + imageName;
        }

        image = SGFunctions.getImage(imageName, alririo);
      }

      // Figure out where to add this panel. Do other panels have this
      // one as a parent?
      int numRows = ((Integer) this.getValue("rows")).intValue();
      // If no parent is found, the panel is appended at the end at level 1.
      int row = numRows;
      int level = 1;
      boolean found = false;

      if (panel.attributeExists("parent")) {
        String parent = panel.attributeValue("parent");
        for (int i = 0;i < numRows && !found;i++) {
          String panelName = (String) this.getRowValue(i, "rowUserObject");
          int parentLevel = ((Integer) this.getRowValue(i, "rowLevel")).intValue();
          if (panelName.equals(parent) == true) {
            // Find where to add in the panel, relative to this one
            int numChildren = 0;
            // Every following row deeper than the parent counts, grandchildren included, so the
            // new row goes after the parent's whole subtree. With the parent at row 2, level 1,
            // and rows 3 and 4 at level 2, the new row goes in at row 5.
            for (int j = i + 1;j < numRows && !found;j++) {
              if (((Integer) this.getRowValue(j, "rowLevel")).intValue() <= parentLevel) {
                // We have found the end of the subordinate rows
                found = true;
              } else {
                // We have found a child of this parent
                numChildren++;
              }
            }
            // Got to add this one as a subordinate
            level = parentLevel + 1;
            row = i + numChildren + 1;
            // If this row has no children now, re-add it so that it
            // can hold children.
            if (numChildren == 0) {
              // The parent's title, panel name and image are read before deleteRows removes the
              // row.
              String parentTitle = (String) this.getCellValue(i, 0, "cellString");
              String parentPanel = (String) this.getRowValue(i, "rowUserObject");
              Image parentImage = (Image) this.getCellValue(i, 0, "cellImage");
              this.deleteRows(1, i, 1);
              addRow(parentLevel, true, true, i, parentImage, parentTitle);
              MlResources res = new MlResources();
              // The re-added row starts without a rowUserObject; it must be set again because row
              // lookups match on it.
              res.add("row", i);
              res.add("rowUserObject", parentPanel);
              this.setValues(res);
            }
            // Setting found also ends the outer loop, so only the first row with the parent's name
            // is used.
            found = true;
          }
        }
      }
      addRow(level, false, false, row, image, title);
      MlResources res = new MlResources();
      // rowUserObject holds the panel name that hilightPage and onTreeEvent match against.
      res.add("row", row);
      res.add("rowUserObject", panel.name());
      this.setValues(res);
    }
  }


  /**
   * <p>Hilight a panel for keyboard support.</p>
   *
   * @param panelName name of a panel contained in the table of contents
   */

  public void hilightPage(String panelName) {
    // Only the first row with this name is selected, and with no match nothing changes. lastIndex
    // is kept so that a refused change in onTreeEvent can return to this row.
    int numRows = ((Integer) this.getValue("rows")).intValue();
    boolean found = false;
    for (int i = 0;i < numRows && !found;i++) {
      if (panelName.equals(this.getRowValue(i, "rowUserObject"))) {
        found = true;
        selectRow(i, false);
        lastIndex = i;
      }
    }
  }


  /**
   * <p>Process TreeEvents for Table of Contents.</p>
   *
   * @param e an MlTreeEvent object containing the details of a Table of Content event
   */

  public void onTreeEvent(MlTreeEvent e) {
    // Only events of type 5016 are handled. Selecting the row of the current panel does nothing.
    if (e.getType() == 5016) {
      int row = e.getRow();
      String panelName = (String) this.getRowValue(row, "rowUserObject");

      if (alririo.currentPanel.name().equals(panelName) != true) {
        // If the change is refused, the selection goes back to lastIndex so the tree still shows
        // the current panel.
        if (alririo.changeCurrentPanelPrivate(panelName)) {
          lastIndex = row;
        } else {
          // Go back to the previously selected row
          this.selectRow(lastIndex, false);
        }
      }
    }
  }


  /**
   * <p>Enable or disable the Table of Contents.</p>
   *
   * @param enable whether the Table of Contents should respond to user interaction
   */

  public void setEnabled(boolean enable) {
    // Colors and the inherited state change only when the value actually changes.
    if (enable != bEnabled) {
      if (enable) {
        this.setValue("cellForeground", Color.black);
        this.setValue("connectingLineColor", Color.black);
      } else {
        this.setValue("cellForeground", Color.lightGray);
        this.setValue("connectingLineColor", Color.lightGray);
      }
      bEnabled = enable;
      super.setEnabled(enable);
    }
  }


  // These routines adjust the default minimum and
  // preferred sizes of this tree
	
  public void setMinimumSize(Dimension size) {
    // Non-positive sizes are ignored and leave any earlier forced value in place.
    if (size.width > 0) {
      minWidth = size.width;
      bWidthSet = true;
    }
    if (size.height > 0) {
      minHeight = size.height;
      bHeightSet = true;
    }
  }

	
  public void setMinimumWidth(int width) {
    if (width > 0) {
      minWidth = width;
      bWidthSet = true;
    }
  }

	
  public void setMinimumHeight(int height) {
    if (height > 0) {
      minHeight = height;
      bHeightSet = true;
    }
  }

	
  public void resetMinimumSize() {
    // Only the flags are cleared. getMinimumSize then falls back to the tree's own size, and the
    // stored values go unused.
    bHeightSet = false;
    bWidthSet = false;
  }

	
  public void resetMinimumWidth() {
    bWidthSet = false;
  }


  public void resetMinimumHeight() {
    bHeightSet = false;
  }

	
  public Dimension getMinimumSize() {
    // A forced size overrides the tree's own minimum on its axis, and preferredWidth sets a floor
    // on the width.
    Dimension minSize = super.getMinimumSize();
    if (bWidthSet) {
      minSize.width = minWidth;
    }
    if (bHeightSet) {
      minSize.height = minHeight;
    }
    // Never report less than the preferred width.
    if (preferredWidth > minSize.width) {
      minSize.width = preferredWidth;
    }
    return (minSize);
  }


  public Dimension getPreferredSize() {
    // Preferred and minimum size are the same, so the tree asks layouts for exactly its minimum.
    return (getMinimumSize());
  }

}
