package alririo;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Date;
import java.util.Random;

/**
 * XRadioElement corresponds to one radio button of a list to be presented.
 * An element carrying the "selected" attribute is shown as initially
 * selected. An element carrying the "fill-in" attribute gets an entry field
 * next to its button, enabled only while the button is selected.
 */
public class XRadioElement extends XElement implements ItemListener
{

    /**
     * creates an empty XRadioElement object.
     */
    public XRadioElement()
    {
    }

    /**
     * turns a generic existing element into an XRadioElement.
     * @param existingElement the XElement to convert into an XRadioElement.
     */
    public XRadioElement(XElement existingElement)
    {
        super(existingElement);
    }

    /**
     * puts the Checkbox represented by this element into the parent panel at the
     * indicated position.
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
        // Ending elements draw nothing, so a closing tag never produces a second button.
        if (!isEndingElement())
        { // only show beginning elements

            String elemText = text();
            // process any symbols in the text of this label
            elemText = SGFunctions.processSymbols(elemText, variables, exitObjects);
            // Text that is empty after symbol processing creates no checkbox. pCheckbox then stays
            // null, and the accessors below that check for null do nothing.
            if (elemText.length() > 0)
            {
                // create checkbox
                pCheckbox = new Checkbox(elemText);
                // The "selected" attribute is used up on the first draw. It is removed once
                // applied, so drawing the element again does not force the button back on.
                if (attributeExists("selected"))
                {
                    pCheckbox.setState(true);
                    removeAttribute("selected");
                }
                addWindow(pCheckbox);
                // An AWT setState call does not fire an ItemEvent, so a preselected button runs
                // none of its selection actions here.
                pCheckbox.addItemListener(this);

                // These constraints are shared. The values here place the checkbox inside the
                // local panel in the fill-in case; gridx, gridy and insets are overwritten before
                // anything goes into the parent.
                GridBagConstraints c = new GridBagConstraints();
                c.gridx = 1;
                c.gridy = 1;
                c.gridwidth = 1;
                c.gridheight = 1;
                c.fill = GridBagConstraints.NONE;
                c.anchor = GridBagConstraints.WEST;
                c.weightx = 1.0;
                c.weighty = 0.0;
                c.insets = new Insets(0, 0, 0, 0); // top padding

                if (attributeExists("fill-in")) {
                    // we need to create an entry field and
                    // place it in a new panel along with the checkbox

                    Panel localPanel = new Panel();
                    addWindow(localPanel);
                    localPanel.setLayout(new GridBagLayout());

                    // The checkbox occupies columns 1 and 2 of the local panel; the entry field
                    // takes column 2 only.
                    c.gridwidth = 2; // checkbox spans two columns
                    ((GridBagLayout) localPanel.getLayout()).setConstraints(pCheckbox,
                            c);
                    localPanel.add(pCheckbox);

                    // second column

                    c.gridx = 2;
                    // Row 3 puts the field under the checkbox row. GridBagLayout gives unused rows
                    // no height, so no blank row appears between them.
                    c.gridy = 3;
                    c.gridwidth = 1;
                    pEntryField = new TextField();
                    // The field starts disabled and is enabled only by handleStateChange(true), so
                    // a fill-in is editable only while its button is selected.
                    pEntryField.setEnabled(false);
                    addWindow(pEntryField);

                    // 20 pixels on the left indent the field under the checkbox label; 10 pixels
                    // keep it off the right edge.
                    c.insets = new Insets(0, 20, 0, 10); // top padding
                    c.fill = GridBagConstraints.HORIZONTAL;
                    ((GridBagLayout) localPanel.getLayout()).setConstraints(pEntryField,
                            c);
                    localPanel.add(pEntryField);

                    // if the user hasn't assigned a name to the checkbox,
                    // we'll assign one here from the clock time (plus random)
                    if (!attributeExists("name"))
                    {
                        // Example: a clock value of 1000 and a random value of -42 give the name
                        // "fill-in1000-42". The random part is seeded from the same clock value.
                        Date date = new Date();
                        Random rnd = new Random(date.getTime());
                        String name = new StringBuffer("fill-in").append(date.getTime()).
                        append(rnd.nextInt()).toString();
                        addOrReplaceAttribute("name", name);

                    }

                    // The same constraints now place the local panel in the parent. gridwidth is
                    // still 1 from the entry field setup, and fill is horizontal so the field can
                    // stretch.
                    c.gridx = iNewColumn;
                    c.gridy = iNewRow;
                    c.insets = new Insets(0, 0, 0, 0); // top padding
                    c.fill = GridBagConstraints.HORIZONTAL;
                    ((GridBagLayout) parentWindow.getLayout()).setConstraints(localPanel,
                            c);
                    parentWindow.add(localPanel);

                } else { // an ordinary checkbox

                    // Without a fill-in, the checkbox itself goes straight into the parent at its
                    // natural size.
                    c.gridx = iNewColumn;
                    c.gridy = iNewRow;
                    c.insets = new Insets(0, 0, 0, 0); // top padding
                    c.fill = GridBagConstraints.NONE;
                    ((GridBagLayout) parentWindow.getLayout()).setConstraints(pCheckbox,
                            c);
                    parentWindow.add(pCheckbox);
                }

            }
        }
    }

    /**
     * returns the text of the fill-in entry field of this button.
     * @return the fill-in text, or "" if there is no checkbox or no fill-in.
     */
    public String getCurrentValue()
    {
        // No checkbox exists before draw or when the text was empty; callers then get "".
        if (pCheckbox == null)
        {
            return ("");
        }

        String currentValue = "";

        // Only fill-in buttons have an entry field. Checking the attribute keeps pEntryField from
        // being read when draw never created it.
        if (attributeExists("fill-in")) {
            currentValue = pEntryField.getText();
        }

        return (currentValue);
    }

    /**
     * sets the text of the fill-in entry field of this button, if it has one.
     * @return always true.
     * @param newValue the value it should be set to.
     */
    public boolean setCurrentValue(String newValue)
    {
        // Reports success even when nothing was set, whether or not a checkbox or fill-in exists.
        if (pCheckbox == null)
        {
            return (true);
        }

        if (attributeExists("fill-in")) {
            pEntryField.setText(newValue);
        }

        return (true);
    }

    /**
     * associates the checkbox with the checkboxgroup.
     * @param group the CheckboxGroup to associate with.
     */
    public void setGroup(CheckboxGroup group)
    {
        // Before draw there is no checkbox, so grouping is skipped without notice.
        if (pCheckbox != null)
        {
            pCheckbox.setCheckboxGroup(group);
        }
    }

    /**
     * sets the checkbox in a checkboxgroup.
     * @param cbGroup the CheckboxGroup in which to set this checkbox.
     */
    public void setCheckboxInGroup(CheckboxGroup cbGroup)
    {
        if (pCheckbox != null)
        {
            // CheckboxGroup.setCurrent selects this button and deselects the rest of the group
            // without firing ItemEvents, so no selection actions run.
            cbGroup.setCurrent(pCheckbox);
        }
    }

    /**
     * sets the checkbox as selected or not selected.
     * @param bSelected whether the checkbox should be selected or not.
     */
    public void select(boolean bSelected)
    {
        // set this checkbox to be selected or not
        if (pCheckbox != null)
        {
            // setState does not fire an ItemEvent, so the state-change actions are run directly on
            // the next line.
            pCheckbox.setState(bSelected);
            handleStateChange(bSelected);
        }
    }

    /**
     * sets the checkbox as selected.
     */
    public void select()
    {
        // set this checkbox to be selected
        select(true);
    }

    /**
     * returns whether this checkbox is selected or not.
     * @return whether this checkbox is selected or not.
     */

    public boolean isSelected()
    {
        // returns whether this checkbox is selected or not; with no checkbox it is not
        return (pCheckbox != null) && pCheckbox.getState();
    }

    /**
     * performs actions resulting from the checkbox going from selected to
     * deselected or vice versa.
     * @param bSelected the new state of the checkbox.
     */
    public void handleStateChange(boolean bSelected)
    {
        // handles actions that occur if the selection state of this
        // checkbox changes (from selected to not selected or vice versa).
        // bSelected = true if the button has just been selected;
        // false otherwise.
        if (pCheckbox != null)
        {
            // Selection and deselection mirror each other: set-next, set-image, the fill-in field
            // and link-name are each applied here and undone in the else branch.
            if (bSelected)
            {
                // handle set-next
                if (attributeExists("set-next"))
                {
                    // set-next is optional
                    String nextName = attributeValue("set-next");
                    // The set-next name is passed as written; unlike set-image, it gets no symbol
                    // processing.
                    parent.setNextPanel(nextName);
                }

                // handle set-image
                if (attributeExists("set-image"))
                {
                    // set-image is optional
                    String imageName = attributeValue("set-image");
                    // process any symbols in the image name
                    imageName = SGFunctions.processSymbols(imageName, variables,
                            exitObjects);

                    // The element's own "image-search" always adds the prefix. The parent's
                    // applies only when this element lacks "no-image-search". Example: "map.gif"
                    // becomes "&locale;map.gif".
                    if (attributeExists("image-search") ||
                            (parent.attributeExists("image-search") &&
                            !attributeExists("no-image-search")))
                    {
                        // use the "&locale;" prefix
                        imageName = new StringBuffer("&locale;").append(imageName).
                                toString();
                    }

                    parent.setImage(imageName);

                }

                if (attributeExists("fill-in")) {
                    pEntryField.setEnabled(true);
                }

                // execute any link-name actions that have resulted from this
                // button being pressed
                if (attributeExists("link-name"))
                {
                    // An empty link-name sends nothing. Action 500 tells the linked elements this
                    // button was selected; 501 below tells them it was deselected.
                    String linkName = attributeValue("link-name");
                    if (linkName.length() > 0)
                    {
                        // do the action, passing on our selection state
                        parent.doAction(500, "link-to",
                                linkName);
                    }
                }

            } else
            {
                // handle set-next
                if (attributeExists("set-next"))
                // if set-next was specified, we should clear it
                // out in case some other checkbox specified a different next
                // panel
                {
                    // Clearing with null keeps this button's next panel from staying in force
                    // after another button is chosen.
                    parent.setNextPanel(null);
                }

                // handle set-image
                if (attributeExists("set-image"))
                // if set-image is called for, we need to return to
                // the default image
                {
                    // Deselecting always returns to "default.gif", whatever image was shown
                    // before.
                    parent.setImage("default.gif");
                }

                if (attributeExists("fill-in")) {
                    pEntryField.setEnabled(false);
                }

                // execute any link-name actions that have resulted from this
                // button being deselected
                if (attributeExists("link-name"))
                {
                    String linkName = attributeValue("link-name");
                    if (linkName.length() > 0)
                    {
                        // do the action, passing on our selection state
                        parent.doAction(501, "link-to",
                                linkName);
                    }
                }
            }
        }
    }

    /**
     * handles item selected event.
     */
    public void itemStateChanged(ItemEvent e)
    {
        // handles item selected event

        // any previous selection is automatically deselected
        // so we don't call handleStateChange for it

        // call the parent list to handle remembering the selection
        parentList.handleSelection(this);

        // now handle the selection itself
        handleStateChange(true);

        // Focus is requested after handleStateChange has enabled the field; a disabled field could
        // not take it.
        if (attributeExists("fill-in")) {
            pEntryField.requestFocus();
        }
    }

    /**
     * takes special actions depending on what message came from the parent
     * panel. For action 502 on a matching attribute, this one passes its
     * current selection state on to the elements named by its link-name.
     */

    public void doAction(int actionId, String attrName, String
            attrValue)
    {
        // depending on what message came from the parent panel, we
        // perform special actions

        boolean bHandled = false; // initially false

        // Only elements that carry attrName react; all others go straight to the superclass.
        if (attributeExists(attrName))
        { // if this object has this attribute ...

            String valueCheck = attributeValue(attrName); // get its value
            // An empty attrValue matches any value of the attribute, so a blank value addresses
            // every element that has it.
            if (valueCheck.equals(attrValue) || (attrValue.length() == 0))
            // if the value is the same as desired or the desired is blank ...
            {
                switch (actionId)
                {
                // Action 502 asks this button to report its current state: 500 to the linked
                // elements when selected, 501 when not.
                case 502:
                    if (attributeExists("link-name"))
                    {
                        String linkName = attributeValue("link-name");
                        if (linkName.length() > 0)
                        {
                            if (isSelected()) {
                                // do the action
                                parent.doAction(500, "link-to",
                                        linkName);

                            } else {
                                // do the action
                                parent.doAction(501, "link-to",
                                        linkName);

                            }

                        }
                    }

                    // 502 counts as handled even without a link-name, so for a matching element it
                    // never reaches the superclass.
                    bHandled = true; // it has been handled
                    break;
                default:
                    break;

                }
            }
        }

        // All other actions, and 502 for elements that do not match, fall through to the generic
        // handling.
        if (!bHandled)
        { // if not handled, go to the real doAction
            super.doAction(actionId, attrName, attrValue);
        }
    }

    /**
     * helper function for gaining screen focus.
     * <P>
     * if the element wants screen focus, returns true and has gained screen
     * focus. if the element cannot gain screen focus, returns false.
     * @return true if the element wants screen focus, otherwise false.
     */

    public boolean setFocus()
    {
        // if this element wants and is capable of gaining screen focus, return true
        // otherwise return false

        if ((pCheckbox != null) && pCheckbox.isEnabled() && isSelected())
        {
            // Only the selected, enabled button takes focus, so focus lands on the current choice
            // in the group.
            pCheckbox.requestFocus();
            return true;
        }

        return false;
    }

    /**
     * sets the parent list of this element.
     * @param newParent the new parent list.
     */
    public void setParentList(XSelectListElement newParent)
    {
        parentList = newParent;
    }

// ************ private info *************

    private Checkbox pCheckbox;

    /**
     * Created only by draw, and only for fill-in buttons; null otherwise.
     */
    private TextField pEntryField;

    /**
     * Set through setParentList; itemStateChanged reports each selection to it.
     */
    private XSelectListElement
    parentList; // if the button is part of a "select" list,
//   we need to know the list
//   to call back
//   that it has been selected

    public Checkbox getCheckbox()
    {
        return pCheckbox;
    }
}
