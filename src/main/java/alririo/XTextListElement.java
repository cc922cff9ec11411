package alririo;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.util.Enumeration;

/*
*	<p>The XTextListElement class represents XInsight elements in an XInsight
file.
</p>
*/

public class XTextListElement extends XCompoundElement {


  /**
*	<p>Base constructor for XTextListElement class.</p>
  *
  */
  public XTextListElement() {
    super();
  }


  /**
  *	<p>Constructor for XTextListElement objects.</p>
  *
  *	@param newVars an XVariableSet object containing the variables associated with this text list
  *
  */
  public XTextListElement(XVariableSet newVars) {
    super(newVars);
  }


  /**
  *	<p>Constructor for the XTextListElement class.</p>
  *
  *	@param existingElement an XElement object whose settings will be used to create a new XTextListElement object
  *
  */
  public XTextListElement(XElement existingElement) {
    super(existingElement);
    // Both the names and the one-letter forms are accepted, and "I" and "i" differ only by case.
    // Any other style keeps the default arabic.
    if (attributeExists("style")) {
      String style = attributeValue("style");
      if (style.equals("roman") == true || style.equals("I") == true) {
        numberStyle = new String("roman");
      } else {
        if (style.equals("romanLower") == true || style.equals("i") == true) {
          numberStyle = new String("romanLower");
        } else {
          if (style.equals("alpha") || style.equals("A") == true) {
            numberStyle = new String("alpha");
          } else {
            if (style.equals("alphaLower") == true || style.equals("a") == true) {
              numberStyle = new String("alphaLower");
            }
          }
        }
      }
    }
  }


  /**
  *	<p>Draw the text list inside a graphical container, such
as a Panel or a Frame.</p>
  *
  *	@param parentWindow The window in which this tree will be drawn. This must be a Panel object because the Panel class includes a setLayout method.
  *	@param iNewColumn The column in which this tree will be placed
  *	@param iNewRow The row in which this tree will be placed
	*	@param recommendedWidth An integer value specifying how large the list could reasonably be, in pixels. To be safe, this should be an estimate of how wide the screen is.
  *	@param singleSpace If true then the element should not leave blank vertical space.
  *
  */
  public void draw(Panel parentWindow, int iNewColumn, int iNewRow, int recommendedWidth, boolean singleSpace) {
    if (isEndingElement() == false) {
      int nextRow = 0;
      int space = 5;
      int indent = 40;

      // singleSpace drops the 5-pixel gap between items.
      if (singleSpace == true) {
        space = 0;
      }

      //make a spacer that sets the indent of the list items
      XPlaceHolder indenter = new XPlaceHolder();
      // The indenter sits alone in column 0 and holds every item 40 pixels to the right.
      indenter.setMinimumSize(new Dimension(indent, 0));

      localPanel = new Panel();
      addWindow(localPanel);
      localPanel.setLayout(new GridBagLayout());
      GridBagConstraints c = new GridBagConstraints();
      c.gridx = 0;
      c.gridy = nextRow;
      c.gridwidth = 1;
      c.gridheight = 1;
      c.fill = GridBagConstraints.NONE;
      c.anchor = GridBagConstraints.WEST;

      nextRow = 0;

      c.gridy = nextRow;
      nextRow = nextRow + 1;
      ((GridBagLayout) localPanel.getLayout()).setConstraints(indenter, c); //draw indenter
      localPanel.add(indenter);

      // These weights and insets apply to the spacers and to the list panel itself, not to the
      // items, which place themselves.
      c.weightx = 1; //fill the rectangle completely
      c.weighty = 0; //don't use spare space
      c.insets = new Insets(space, 0, 0, 0); //put some space between list items

      Enumeration en = childElements.elements();
      while (en.hasMoreElements()) {
        // Items get the width that remains after the indent. Rows alternate: item 1 at row 1, a
        // spacer at row 2, item 2 at row 3. An empty list draws only the indenter.
        XElement nextEl = (XElement) (en.nextElement());
        //draw the item in the indented column
        nextEl.draw(localPanel, 1, nextRow, recommendedWidth - indent, singleSpace);
        nextRow = nextRow + 1;
        // No spacer follows the last item, so the list ends without a trailing gap.
        if (en.hasMoreElements() != false) {
          XPlaceHolder spacer = new XPlaceHolder();
          c.gridy = nextRow;
          nextRow = nextRow + 1;
          ((GridBagLayout) localPanel.getLayout()).setConstraints(spacer, c);
          localPanel.add(spacer);
        }
      }

      // parentWindow must use a GridBagLayout. The list panel keeps the same top inset, so it sits
      // one item gap below whatever comes before it.
      c.gridx = iNewColumn;
      c.gridy = iNewRow;
      ((GridBagLayout) parentWindow.getLayout()).setConstraints(localPanel, c);
      parentWindow.add(localPanel);
    }
  }

  private String numberStyle = new String("arabic");
  private Panel localPanel;
}
