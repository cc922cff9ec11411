/*
 * A list element whose "li" children become radio elements, or check elements when the "several"
 * attribute is present; it draws them in a grid on its own panel. In single-select mode,
 * lastItemSelected holds the child index of the selected radio, and setCurrentValue,
 * handleSelection and draw deselect the previous radio through it. During draw, all radios share
 * one CheckboxGroup. Values are matched against a radio's "value" attribute, its fill-in value, or
 * its symbol-processed text with "&" removed. Multi-select mode leaves values to the superclass
 * and checks items from an init or reinit string during draw.
 */
package alririo;

import java.awt.CheckboxGroup;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.util.Enumeration;

// list element for both multi-selection lists and single-selection lists
public class XSelectListElement extends XListElement {

    /**
     * Panel that holds the drawn items; draw creates a new one each time and adds it as one cell
     * of the parent.
     */
    private Panel localPanel;
    /**
     * CheckboxGroup shared by the radio children; draw replaces it each time.
     */
    private CheckboxGroup group;
    /**
     * Index into childElements of the selected radio, or -1 until one is selected, so children
     * must keep their order once added.
     */
    private int lastItemSelected = -1;
    
    public XSelectListElement() {
    }

    public XSelectListElement(XVariableSet newVars) {
        super(newVars);
    }

    public XSelectListElement(XElement existingElement) {
        super(existingElement);
    }

    @Override
    public void addElement(XElement existingElement) {
        // Whether a child becomes a check or a radio is decided when it is added, so "several"
        // must already be set by then. Children other than "li" go to the superclass unchanged.
        if (attributeExists("several")) {
            if (existingElement.name().equals("li")) {
                XCheckElement newCheck = new XCheckElement(existingElement);
                childElements.addElement(newCheck);
            } else {
                super.addElement(existingElement);
            }
        } else {
            if (existingElement.name().equals("li")) {
                XRadioElement newRadio = new XRadioElement(existingElement);
                // Only radios get a reference to this list; check items are added without one.
                newRadio.setParentList(this);
                childElements.addElement(newRadio);
            } else {
                super.addElement(existingElement);
            }
        }
    }

    @Override
    public String getCurrentValue() {
        // Reading a value stops at the first selected radio and returns an empty string when no
        // radio is selected.
        if (attributeExists("several")) {
            return super.getCurrentValue();
        }
        XElement nextEl;
        boolean valueFound = false;
        String returnValue = new String();
        for (int itemIndex = 0; (itemIndex < childElements.size() && !valueFound); itemIndex++) {
            if (childElements.elementAt(itemIndex) instanceof XRadioElement) {
                nextEl = (XElement) childElements.elementAt(itemIndex);
                if (nextEl instanceof XRadioElement) {
                    XRadioElement radioEl = (XRadioElement) nextEl;
                    if (radioEl.isSelected()) {
                        valueFound = true;
                        // The value attribute takes precedence, then a fill-in's entered value,
                        // then the item's text.
                        if (radioEl.attributeExists("value")) {
                            returnValue = radioEl.attributeValue("value");
                        } else if (radioEl.attributeExists("fill-in")) {
                            returnValue = radioEl.getCurrentValue();
                        } else {
                            returnValue = SGFunctions.processSymbols(radioEl.text(), variables, exitObjects);
                            returnValue = SGFunctions.strChange(returnValue, "&", "");
                        }
                    }
                }
            }
        }
        // if the attribute convert-spaces exists, convert all spaces to underscores
        if (attributeExists("convert-spaces")) {
            // For example, a selected item "New York" reads as "New_York".
            returnValue = returnValue.replace(' ', '_');
        }
        return returnValue;
    }

    @Override
    public boolean setCurrentValue(String newValue) {
        if (attributeExists("several")) {
            return super.setCurrentValue(newValue);
        }
        // if the attribute convert-spaces exists, convert all underscores in the search string to spaces
        if (attributeExists("convert-spaces")) {
            // For example, "New_York" is searched as "New York", which undoes the conversion done
            // on reading.
            newValue = newValue.replace('_', ' ');
        }
        boolean valueWasSet = false;
        // The loop does not stop at a match. If two radios match, the first is selected and then
        // deselected when the second matches, so the last match wins and becomes lastItemSelected.
        // It returns false, with the selection unchanged, when nothing matches.
        for (int itemIndex = 0; itemIndex < childElements.size(); itemIndex++) {
            if (childElements.elementAt(itemIndex) instanceof XRadioElement) {
                XRadioElement nextEl = (XRadioElement) childElements.elementAt(itemIndex);
                if (nextEl.attributeExists("value")) {
                    String value = nextEl.attributeValue("value");
                    if (value.equals(newValue)) {
                        if (lastItemSelected >= 0) {
                            if (itemIndex != lastItemSelected) {
                                XRadioElement lastEl = (XRadioElement) childElements.elementAt(lastItemSelected);
                                lastEl.select(false);
                            }
                        }
                        nextEl.select();
                        lastItemSelected = itemIndex;
                        valueWasSet = true;
                    }
                } else if (nextEl.attributeExists("fill-in")) {
                    // restoreCurrentValue is called on the fill-in radio before its value is read,
                    // and the comparison uses the restored value.
                    nextEl.restoreCurrentValue();
                    String value = nextEl.getCurrentValue();
                    if (value.equals(newValue)) {
                        if (lastItemSelected >= 0) {
                            if (itemIndex != lastItemSelected) {
                                XRadioElement lastEl = (XRadioElement) childElements.elementAt(lastItemSelected);
                                lastEl.select(false);
                            }
                        }
                        nextEl.select();
                        lastItemSelected = itemIndex;
                        valueWasSet = true;
                    }
                } else {
                    String elemText = nextEl.text();
                    elemText = SGFunctions.processSymbols(elemText, variableSet(), objectSet());
                    elemText = SGFunctions.strChange(elemText, "&", "");
                    if (elemText.equals(newValue)) {
                        if (lastItemSelected >= 0) {
                            if (itemIndex != lastItemSelected) {
                                XRadioElement lastEl = (XRadioElement) childElements.elementAt(lastItemSelected);
                                lastEl.select(false);
                            }
                        }
                        nextEl.select();
                        lastItemSelected = itemIndex;
                        valueWasSet = true;
                    }
                }
            }
        }
        return valueWasSet;
    }

    // when one of the options is selected, unselect the previously selected one
    public void handleSelection(XElement el) {
        boolean bFound = false;
        for (int itemIndex = 0; (itemIndex < childElements.size() && !bFound); itemIndex++) {
            XElement nextEl = (XElement) childElements.elementAt(itemIndex);
            if (nextEl == el) {	// only consider it if it is part of our list
                if (nextEl instanceof XRadioElement) {
                    if (lastItemSelected >= 0) {
                        if (itemIndex != lastItemSelected) {
                            XRadioElement lastEl = (XRadioElement) childElements.elementAt(lastItemSelected);
                            lastEl.select(false);
                        }
                    }
                    lastItemSelected = itemIndex;
                    bFound = true;
                }
            }
        }
    }

    @Override
    public void draw(Panel parentWindow, int iNewColumn, int iNewRow, int recommendedWidth, boolean singleSpace) {
        // An ending element draws nothing.
        if (!isEndingElement()) {
            // here we set up the GridBagLayout for the list elements
            int space = 10;
            int indent = 40;
            int itemsPerRow = 1;
            if (singleSpace) {
                space = 0;
            }
            Insets iSpacer = new Insets(space, 0, 0, 0);
            Insets iNormal = new Insets(0, 0, 0, 0);
            // list element attributes
            if (attributeExists("no-indent")) {
                indent = 0;
            }
            if (attributeExists("items-per-row")) {
                itemsPerRow = SGFunctions.strToInt(attributeValue("items-per-row"));
                // Values below 1 are raised to 1, giving one item per row.
                if (itemsPerRow < 1) {
                    itemsPerRow = 1;
                }
            }

            // first draw the list item text elements
            localPanel = new Panel(); // this will fill a grid space in the parent
            addWindow(localPanel);
            GridBagLayout gbl = new GridBagLayout();
            localPanel.setLayout(gbl);
            int newColumn = 1;
            int newRow = 1;
            GridBagConstraints c = new GridBagConstraints();
            c.gridx = newColumn;
            c.gridy = newRow;
            c.gridwidth = 1;
            c.gridheight = 1;
            c.fill = GridBagConstraints.HORIZONTAL;
            c.anchor = GridBagConstraints.WEST;
            c.weightx = 1;
            c.weighty = 0;
            fillList();
            group = new CheckboxGroup();
            Enumeration e;

            // first let's create the text only
            e = childElements.elements();
            while (e.hasMoreElements()) {
                c.insets = iNormal;
                XElement nextEl = (XElement) e.nextElement();
                // Each child draws itself into localPanel at its own cell, 40 pixels narrower than
                // the recommended width.
                nextEl.draw(localPanel, newColumn++, newRow, recommendedWidth - 40, singleSpace);
                // set the checkbox group if this is a radio button
                if (nextEl instanceof XRadioElement) {
                    ((XRadioElement) nextEl).setGroup(group);
                }
                // Row wrap example: with 2 items per row and 5 items, items go to rows 1, 3 and 5,
                // and spacers go to rows 2 and 4. No spacer follows the last row, because the
                // check below needs another element.
                if (newColumn > itemsPerRow) {
                    newColumn = 1;
                    newRow++;
                    if (e.hasMoreElements()) {
                        // Add a spacer between rows
                        XPlaceHolder spacer = new XPlaceHolder();
                        c.gridy = newRow++;
                        c.insets = iSpacer;
                        gbl.setConstraints(spacer, c);
                        localPanel.add(spacer);
                    }
                }
            }
            // now let's initialize
            if (!attributeExists("several")) {
                // initialize this radio button list
                initialize();
                // The first selected radio is kept and recorded. If none is selected, the first
                // radio is selected. A list with no radios selects nothing and leaves
                // lastItemSelected as it was.
                boolean bItemIsSelected = false;
                int firstRadioIndex = -1;
                for (int itemIndex = 0; (itemIndex < childElements.size() && !bItemIsSelected); itemIndex++) {
                    if (childElements.elementAt(itemIndex) instanceof XRadioElement) {
                        XRadioElement nextEl = (XRadioElement) childElements.elementAt(itemIndex);
                        if (firstRadioIndex == -1) {
                            firstRadioIndex = itemIndex;
                        }
                        if (nextEl.isSelected()) {
                            // an item was selected
                            bItemIsSelected = true;
                            lastItemSelected = itemIndex;
                            nextEl.select(true);
                        }
                    }
                }
                if (!bItemIsSelected && firstRadioIndex >= 0) {
                    // No item has been selected yet
                    XRadioElement firstEl = (XRadioElement) childElements.elementAt(firstRadioIndex);
                    firstEl.select(true);
                    lastItemSelected = firstRadioIndex;
                }
            } else {
                // Multi-select list
                String initString = "";
                // When both attributes exist, init wins because it is read last. Only init is
                // removed, so init applies to the first draw only, while reinit applies again on
                // every draw. The string "[empty]" clears the list.
                if (attributeExists("init") || attributeExists("reinit")) {
                    if (attributeExists("reinit")) {
                        initString = attributeValue("reinit");
                    }
                    if (attributeExists("init")) {
                        initString = attributeValue("init");
                    }
                    initString = SGFunctions.valueFromExit(initString, variables, exitObjects);
                    initString = SGFunctions.processSymbols(initString, variables, exitObjects);
                    if (initString.trim().equals("[empty]")) {
                        initString = "";
                    }
                    removeAttribute("init");
                }
                if (initString.length() > 0) {
                    // separator is vertical bar by default
                    String sep = separator();
                    // Empty pieces, such as the middle of "x||y", are skipped. Each piece checks the
                    // first check item whose text matches; pieces with no match are ignored.
                    int start = 0;
                    // For example, with separator "|", "a|b" yields "a" (end 1), then start 2 and
                    // no further separator, so end becomes 3 and yields "b". Loop ends.
                    int end = initString.indexOf(sep);
                    while (start >= 0) {
                        if (end < 0) {
                            end = initString.length();
                        }
                        if (end > start) {
                            // process next item to find
                            String itemText = initString.substring(start, end);
                            boolean bItemFound = false;

                            for (int itemIndex = 0; (itemIndex < childElements.size() && !bItemFound); itemIndex++) {
                                if (childElements.elementAt(itemIndex) instanceof XCheckElement) {
                                    XCheckElement nextEl = (XCheckElement) childElements.elementAt(itemIndex);
                                    String elemText = nextEl.text();
                                    elemText = SGFunctions.processSymbols(elemText, variableSet(), objectSet());
                                    // The check item's own convert-spaces attribute turns its
                                    // spaces into underscores before matching, so init strings
                                    // must then use underscores.
                                    if (nextEl.attributeExists("convert-spaces")) {
                                        elemText = SGFunctions.strChange(elemText, " ", "_");
                                    }
                                    if (elemText.equals(itemText)) {
                                        nextEl.select();
                                        bItemFound = true;
                                    }
                                }
                            }
                        }
                        // Once the end of the string has been reached, start becomes -1 to stop
                        // the loop; otherwise the search resumes just past the separator.
                        if (end >= initString.length()) {
                            start = -1;
                        } else {
                            start = end + sep.length();
                            end = initString.indexOf(sep, start);
                        }
                    }
                }
            }

            // now let's draw to the real window
            c.gridx = iNewColumn;
            c.gridy = iNewRow;
            c.insets = new Insets(0, indent, 0, 0);
            ((GridBagLayout) parentWindow.getLayout()).setConstraints(localPanel, c);
            parentWindow.add(localPanel);
        }
    }

    // scan through all the fill in fields that should have had data entered but didn't
    @Override
    public boolean hasBlankRequiredFields() {
        // A required multi-select list counts as blank when no check child has a non-empty current
        // value. Otherwise, the non-check children are asked in turn, stopping at the first that
        // reports blanks.
        boolean hasThem = false;
        if (attributeExists("several") && attributeExists("required")) {
            Enumeration e = childElements.elements();
            XElement nextEl;
            hasThem = true;	// assume blank until a checked item is found
            while (e.hasMoreElements() && hasThem) {
                nextEl = (XElement) e.nextElement();
                if (nextEl instanceof XCheckElement) {
                    if (nextEl.getCurrentValue().length() > 0) {
                        hasThem = false;
                    }
                }
            }
        }
        if (!hasThem) {
            Enumeration e = childElements.elements();
            XElement nextEl;
            while (e.hasMoreElements() && !hasThem) {
                nextEl = (XElement) e.nextElement();
                if (!(nextEl instanceof XCheckElement)) {
                    hasThem = nextEl.hasBlankRequiredFields();
                }
            }
        }
        return hasThem;
    }
}
