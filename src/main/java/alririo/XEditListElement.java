/*
 * Shows a list of rows, each holding one string per field, in a grid, and acts as a variable whose
 * value is every cell joined by a separator. The constructor reads the field names, their
 * attributes and the headers from element attributes. draw then builds the grid and its buttons,
 * and must run before any method that touches the grid. Add, edit and delete buttons set a pending
 * state and move to another panel. getCurrentValue copies the selected row into the per-field
 * variables in myVarSet. On return, setCurrentValue rebuilds the rows and applies the pending
 * change from those variables. The grid is refilled afterwards.
 */
package alririo;

import java.awt.Button;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

import mlsoft.mct.MlGrid;
import mlsoft.mct.MlGridEvent;
import mlsoft.mct.MlGridListener;
import mlsoft.mct.MlPanel;
import mlsoft.mct.MlResources;

import unnamed.Ml31Key;

// Special behavior:
// 		Pending adds, edits and deletes are only applied to the list when the
//			panel is reached by "next" or "goto"; other ways of arriving do not
//			record the list.

public class XEditListElement extends XElement
			  implements XVariableInterface, ActionListener, MlGridListener {
	// Window Components
	private Button addButton;
	private Button editButton;
	private Button deleteButton;
	
	/**
	 * Created in draw and set to null in erase; fillGrid, sizeColumns and the selection methods
	 * call it directly, so they need draw to have run first.
	 */
	private XEditListGrid grid;
	
	// Data elements
	private Vector vFieldHdrs = new Vector(5, 5);
	/**
	 * Kept parallel to vFieldAttrs: entry i of each describes column i of every row; both are
	 * filled by the constructor from the "type" attribute.
	 */
	private Vector vFieldNames = new Vector(5, 5);
	/**
	 * Each entry is a bracketed letter code, e.g. "code(key invisible)" gives "(ki)": k marks a
	 * key field, s a splitbar, i an invisible column, and any other token adds its first letter; a
	 * field with no list gets "()".
	 */
	private Vector vFieldAttrs = new Vector(5, 5);
	/**
	 * Vector of row Vectors; each row holds one String per field, in vFieldNames order, as built
	 * by fillVector or currentItemFromSet.
	 */
	private Vector vRows = new Vector(20, 20);
	private String addPanel = "";
	private String editPanel = "";
	private String deletePanel = "";
	/**
	 * Splits the incoming value in fillVector and joins cells in vectorToString and value(); the
	 * "separator" attribute replaces the default.
	 */
	private String SEP = "|";
	/**
	 * Space-separated row indexes in the format selectedItems produces, e.g. "0 2 "; read back by
	 * value("selected") and value of a named column.
	 */
	private String selected = "";
	/**
	 * Set by actionPerformed when a button leads to another panel, applied and reset to NO_STATE
	 * by setCurrentValue; value() and isValid also read it.
	 */
	private int state;
	/**
	 * Row index captured from the grid in getCurrentValue; getCurrentValue only uses it when it is
	 * zero or more, and EDITING and DELETING act on this index.
	 */
	private int currentItem;
	/**
	 * Counted once per field spec in the constructor, so it matches vFieldNames.size().
	 */
	private int numFields;
	
	/**
	 * Recommended width minus the indent; sizeColumns stretches the last visible column towards
	 * this width.
	 */
	private int gridWidth;
	
	// States
	public static final int NO_STATE = 0;
	public static final int ADDING = 1;
	public static final int EDITING = 2;
	public static final int DELETING = 3;
	
	// Variable service members
	XVariableSet myVarSet = new XVariableSet();

	private String varName = "";
    private String sType = "";
    private String sCurrentValue = "";
    /**
     * Holds the value before the last whole-list change, so undo can swap it with sCurrentValue.
     */
    private String sPreviousValue = "";
    private String sParms = "";
    private String sErrMsg = "";
    private boolean bHasChanged = false;
    /**
     * Created on the first add and set back to null when the last listener is removed, so
     * propertyChange can skip work with one null test.
     */
    private Vector listeners;

	//===========================================================
	// Constructors
	public XEditListElement() { super(); }
	
	public XEditListElement(XElement existingElement) {
		// The copy constructor does all the parsing; the no-argument constructor leaves every list
		// empty.
		super(existingElement);
		
		// Validate attributes
		if(this.attributeExists("name")) {
			// Registers this element under its "name" attribute in the shared variable set, unless
			// a variable of that name already exists.
			String sName					= this.attributeValue("name");
			this.setVarName(sName);
			this.setType(super.name());
			
			if(!super.variables.variableExists(sName))
				super.variables.addOrReplaceVariable(this);
		}

		currentItem = 0;
		if (this.attributeExists("separator")) {
			SEP = this.attributeValue("separator");
		}

		// The policy becomes a marker attribute named after it, e.g. "zero-or-more". A missing or
		// unknown policy becomes "ONE". The original attribute is removed so later code tests only
		// the markers.
		String selectPolicy = "";
		if (this.attributeExists("selection-policy")) {
			selectPolicy = this.attributeValue("selection-policy");
		}
		
		// ONE is the default
		if (selectPolicy.equals("zero-or-one"))
			this.addOrReplaceAttribute("zero-or-one");
		else if (selectPolicy.equals("zero-or-more"))
			this.addOrReplaceAttribute("zero-or-more");
		else if (selectPolicy.equals("zero"))
			this.addOrReplaceAttribute("zero");
			else this.addOrReplaceAttribute("ONE");
		
		this.removeAttribute("selection-policy");

		String type = "";
		String tempField = "";
		String tempAttrs = "";
		String tempAttr = "";
		String fieldAttr = "";
		String headers = "";
		String tempHdr = "";
		String tempAttrVal = "";

		// Pull out the FieldNames, Variables, and FieldAttributes
		if (this.attributeExists("type")) {
			// Comma-separated field specs. For example, "id(key), name" gives field "id" with
			// attrs "(k)" and field "name" with attrs "()".
			type = this.attributeValue("type");

			// Translate symbols
			type = SGFunctions.processSymbols(type, this.variableSet(), this.objectSet());
			type = SGFunctions.valueFromExit(type, this.variableSet(), this.objectSet());

			// A trailing comma lets the loop below, which consumes text up to each comma, also
			// take the final spec.
			if (!type.substring(type.length() - 1).equals(","))
				type += ",";
			for (int x = type.indexOf(","); x >= 0; x = type.indexOf(",")) {
				// An empty spec, such as a leading comma or two commas in a row, becomes a field
				// named "blank".
				if (x > 0)
					tempField = type.substring(0, x).trim();
					else tempField = "blank";
				
				int y;
				if ((y = tempField.indexOf("(")) > -1) {  // A parm list exists
					fieldAttr = "(";
					// Drops every ")" and keeps the text after "(", e.g. "key invisible)" becomes
					// "key invisible", split on spaces below.
					tempAttrs = SGFunctions.strChange(tempField.substring(y + 1), ")", "");
					tempField = tempField.substring(0, y).trim();
					StringTokenizer s = new StringTokenizer(tempAttrs, " ");
				
					for (y = 1; s.hasMoreTokens(); y++) {
						tempAttr = s.nextToken();
						if (tempAttr.indexOf("=") > -1) {
							tempAttrVal = tempAttr.substring(tempAttr.indexOf("=") + 1);
							tempAttr = tempAttr.substring(0, tempAttr.indexOf("="));
						} else tempAttrVal = "";
						
						// type= and format= tokens add no letter; they create the per-field
						// variable that holds the field's value while a row is added or edited,
						// replacing any earlier one for that name.
						if (!tempAttr.equals("type") && !tempAttr.equals("format")) {
							if (tempAttr.equals("key"))
								fieldAttr += "k";
								else if (tempAttr.equals("splitbar"))
									fieldAttr += "s";
								else if (tempAttr.equals("invisible"))
									fieldAttr += "i";
								else fieldAttr += tempAttr.substring(0, 1);
						} else {  //Type and format sent to variable set
							XVariableInterface pVar = XVariable.create(tempField, tempAttrVal);
							myVarSet.addOrReplaceVariable(pVar);
						}
					}
				
					fieldAttr += ")";
				} else fieldAttr = "()";
				
				vFieldNames.addElement(tempField);
				vFieldAttrs.addElement(fieldAttr);
				// Cuts off the spec just handled, including its comma, so the next indexOf finds
				// the following comma.
				type = type.substring(x + 1);
				numFields++;
			}
		}

		// Set the column headers for the grid

		if (this.attributeExists("headers")) {
			// Split on commas like "type", but the pieces are not trimmed, so spaces after commas
			// stay in the header text.
			headers = this.attributeValue("headers");

			// Translate symbols
			headers = SGFunctions.processSymbols(headers, this.variableSet(), this.objectSet());

			if (!headers.substring(headers.length() - 1).equals(","))
				headers += ",";
			for (int x = headers.indexOf(","); x >= 0; x = headers.indexOf(",")) {
				if (x > 0)
					tempHdr = headers.substring(0, x);
				else tempHdr = "blank";

				vFieldHdrs.addElement(tempHdr);
				headers = headers.substring(x + 1);
			}
		}

		// No headers?  -- Pull them from the field names

		if (vFieldNames.size() > vFieldHdrs.size())
			for (int i = vFieldHdrs.size(); i < vFieldNames.size(); i++)
			   vFieldHdrs.addElement(SGFunctions.strChange(
				((String)vFieldNames.elementAt(i)).trim(), "|","&sep."));
	}
	
	//===========================================================
	public void draw(Panel parentWindow, int iNewColumn, int iNewRow, int recommendedWidth,
					 boolean singleSpace) {
		// See if we should bail out
		if (this.isEndingElement())
			return;

		String elText = this.text();

		// Translate symbols
		elText = SGFunctions.processSymbols(elText, this.variableSet(), this.objectSet());
		
		// Create panel and grid
		int pad = 10;
		// Spacing between the buttons in the FlowLayout; singleSpace halves it.
		if (singleSpace)
			pad = 5;
			
		// Left inset of the whole element in the parent; it is also taken off gridWidth so
		// stretched columns fit.
		int indent = 40;
		if (this.attributeExists("no-indent"))
			indent = 0;

		gridWidth = recommendedWidth - indent;
		
		Font textFont = new Font(this.parentWindow().textFont(), Font.PLAIN, 12);
		Font boldFont = new Font(this.parentWindow().textFont(), Font.BOLD, 12);

		// Drop in the grid
		grid = new XEditListGrid();
		this.addWindow(grid);
		grid.enable(new Ml31Key());
		grid.addMlGridListener(this);
		
		// Drawing, auto-select and double buffering are turned off while the grid is configured.
		grid.setValue("immediateDraw", false);
		grid.setValue("autoSelect", false);
		grid.setValue("doubleBuffer", false);
		
		grid.setFont(textFont);
		grid.setValue("font", textFont);
		grid.setValue("cellFont", textFont);
		
		MlResources res = new MlResources();
		String fieldHdrs = "";
		
		// Headers are joined with "|" into the simpleHeadings resource, e.g. "Id|Name".
		for (Enumeration eFld = vFieldHdrs.elements(); eFld.hasMoreElements();) {
			String tempHdr = (String)eFld.nextElement();
			if (fieldHdrs.length() > 0)
				fieldHdrs += "|";
			
			fieldHdrs += tempHdr;
		}

		res.clear();
		
		// Visible rows: minimum-rows plus the heading row
 		if (this.attributeExists("minimum-rows")) {
			String minRows = this.attributeValue("minimum-rows");
			// Adds one for the heading row, so minimum-rows "5" shows 6 rows. A non-numeric value
			// throws NumberFormatException. The default of 6 gives 5 data rows.
			res.add("visibleRows", Integer.valueOf(minRows).intValue() + 1);
		} else res.add("visibleRows", 6);
		
		res.add("columnSizePolicy", "SIZE_FIXED");
		res.add("allowColumnResize", true);

		res.add("headingRows", 1);
		res.add("columns", vFieldNames.size());
		
		res.add("cellFont", boldFont);
		res.add("simpleHeadings", fieldHdrs);
		
		// Maps the marker attribute set by the constructor to a grid selection policy. "zero" sets
		// no policy and instead makes selected rows look like unselected ones, white background
		// with black text.
		if (this.attributeExists("zero-or-one"))
			res.add("selectionPolicy", "SELECT_SINGLE_ROW");
		else if (this.attributeExists("zero-or-more"))
			res.add("selectionPolicy", "SELECT_MULTIPLE_ROW");
		else if (this.attributeExists("zero"))
		{
			res.add("highlightColor", "#FFFFFF");
			res.add("selectBackground", "#FFFFFF");
			res.add("selectForeground", "#000000");
		}
		else res.add("selectionPolicy", "SELECT_BROWSE_ROW");
		
		if(this.attributeExists("size-to-fit"))
			res.add("horizontalSizePolicy", "SIZE_TO_FIT");

		// Applied in two batches; the second starts with cellDefaults so its border, background
		// and alignment settings go to the cell defaults.
		grid.setValues(res);
		
		res.clear();
		res.add("cellDefaults", true);
		res.add("cellBackground", "#FFFFFF");
		res.add("cellLeftBorderType", "BORDER_NONE");
		res.add("cellRightBorderType", "BORDER_NONE");
		res.add("cellTopBorderType", "BORDER_NONE");
		res.add("cellBottomBorderType", "BORDER_NONE");
		res.add("cellAlignment", "ALIGNMENT_LEFT");
		grid.setValues(res);
		
		grid.setValue("cellAlignment", "ALIGNMENT_LEFT");

		// This panel takes the element's cell in the parent, whose layout must be a GridBagLayout
		// or the cast throws ClassCastException.
		Panel localPanel = new Panel();
		this.addWindow(localPanel);

		GridBagLayout localLayout = new GridBagLayout();
		localPanel.setLayout(localLayout);
		GridBagConstraints c = new GridBagConstraints();

		// Set local panel location and constraints
		c.gridx = iNewColumn; c.gridy = iNewRow;
		c.gridwidth = 1; c.gridheight = 1;
		// With size-to-fit the panel keeps its preferred width instead of stretching across the
		// parent.
		if(this.attributeExists("size-to-fit"))
			c.fill = GridBagConstraints.NONE;
		else c.fill = GridBagConstraints.HORIZONTAL;
		
		c.anchor = GridBagConstraints.WEST;
		c.weightx = 1.0; c.weighty = 0;
		c.insets = new Insets(0, indent, 0, 0);
		((GridBagLayout)parentWindow.getLayout()).setConstraints(localPanel, c);
		parentWindow.add(localPanel);

		// Put the grid into the panel -- 0, 0
		c.gridx = 0; c.gridy = 0;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.insets = new Insets(0, 0, 0, 0);
		localLayout.setConstraints(grid, c);
		localPanel.add(grid);
		
		// Make & populate a button panel -- 0, 1
		if ((!this.attributeExists("no-add") || !this.attributeExists("no-edit") || 
				!this.attributeExists("no-delete")) &&
				!this.attributeExists("zero")) {
			Panel buttonPanel = new Panel();
			buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, pad, pad));
			c.gridx = 0; c.gridy = 1;
			c.fill = GridBagConstraints.HORIZONTAL;
			c.insets = new Insets(5, 0, 0, 0);
			localLayout.setConstraints(buttonPanel, c);
			localPanel.add(buttonPanel);

			// Drop in the buttons
			
			String buttonText = "";
			// Each label comes from its attribute after symbol and exit processing, or else from
			// the translated default string.
			if(!this.attributeExists("no-add")) {
				if(this.attributeExists("add-button")) {
					buttonText = this.attributeValue("add-button");

					// Translate symbols
					buttonText = SGFunctions.processSymbols(buttonText, this.variableSet(), this.objectSet());
					buttonText = SGFunctions.valueFromExit(buttonText, this.variableSet(), this.objectSet());
				} else buttonText = SGFunctions.getTranslatedString("ADD");
				addButton = new Button(buttonText);
				this.addWindow(addButton);
				addButton.addActionListener(this);
				buttonPanel.add(addButton);
			}
			
			if(!this.attributeExists("no-edit")) {
				if(this.attributeExists("edit-button")) {
					buttonText = this.attributeValue("edit-button");

					// Translate symbols
					buttonText = SGFunctions.processSymbols(buttonText, this.variableSet(), this.objectSet());
					buttonText = SGFunctions.valueFromExit(buttonText, this.variableSet(), this.objectSet());
				} else buttonText = SGFunctions.getTranslatedString("EDIT");
				editButton = new Button(buttonText);
				this.addWindow(editButton);
				editButton.addActionListener(this);
				buttonPanel.add(editButton);
			}
			
			if(!this.attributeExists("no-delete")) {
				if(this.attributeExists("delete-button")) {
					buttonText = this.attributeValue("delete-button");

					// Translate symbols
					buttonText = SGFunctions.processSymbols(buttonText, this.variableSet(), this.objectSet());
					buttonText = SGFunctions.valueFromExit(buttonText, this.variableSet(), this.objectSet());
				} else buttonText = SGFunctions.getTranslatedString("DELETE");
				deleteButton = new Button(buttonText);
				this.addWindow(deleteButton);
				deleteButton.addActionListener(this);
				buttonPanel.add(deleteButton);
			}
		}
		
		this.initialize();

		// Grow the grid by one pixel
		grid.setSize(new Dimension(this.grid.getSize().width, this.grid.getSize().height + 1));
	}

	//===========================================================
	public void erase(Panel parentWindow) {
		// Clearing these makes actionPerformed and the enable logic skip the buttons, and makes
		// setFocus return false, until draw runs again.
		addButton = null;
		editButton = null;
		deleteButton = null;
		
		grid = null;
		
		super.erase(parentWindow);
	}

	//===========================================================
	public int getState() { return state; }
	public void setState(int newState) { state = newState; }
	
	//===========================================================
	public Vector getFieldHeaders() { return vFieldHdrs; }
	public Vector getFieldNames() { return vFieldNames; }
	public Vector getFieldAttributes() { return vFieldAttrs; }
	public Vector getRows() { return vRows; }

	//===========================================================
	public void actionPerformed(ActionEvent e) {
		String panelName = "";

		// Buttons are matched by action command, which for an AWT Button defaults to its label; if
		// two buttons share a label, the first test wins.
		if (addButton != null && e.getActionCommand().equals(addButton.getActionCommand())) {
			// Without an "add" attribute the button does nothing: no state is set and no panel
			// change happens. Edit behaves the same way.
			if (this.attributeExists("add")) {
				panelName = this.attributeValue("add");
				state = ADDING; }
		} else if (editButton != null && e.getActionCommand().equals(editButton.getActionCommand())) {
			if (this.attributeExists("edit")) {
				panelName = this.attributeValue("edit");
				state = EDITING; }
		} else if (deleteButton != null && e.getActionCommand().equals(deleteButton.getActionCommand())) {
			// With a "delete" panel the removal waits for setCurrentValue; without one, the
			// selected rows are removed at once below.
			if (this.attributeExists("delete")) {  // Do a whole panel
				panelName = this.attributeValue("delete");
				state = DELETING; }
				else {  // Assume one line delete and do it here
					// selectedItem() may return -1, but selectedItems() will not
					String toDelete = selectedItems();
					StringTokenizer st = new StringTokenizer(toDelete.trim());
					if (st.countTokens() > 0) {
						int i = 0;
						while (st.hasMoreTokens()) {
							// Each earlier removal shifts the rows above it down by one. For
							// example, a selection of "1 3 " removes row 1, then row 3 - 1 = 2,
							// which was row 3 before.
							int itemNum = Integer.valueOf(st.nextToken()).intValue() - i; 
							vRows.removeElementAt(itemNum);
							i++; // later indexes shift down after each removal
						}
					}

					// Update the grid
					fillGrid();

					// Set the new currentItem & handle the buttons
					// If the list is (now) empty, disable edit & delete
					// If multiple or optional select is allowed, apply any reselect
					// Otherwise, select curItem (which, on deletion, will be now *next* item)

					if (vRows.size() == 0) {
						// An empty list leaves nothing to edit or delete.
						if (editButton != null) editButton.setEnabled(false);
						if (deleteButton != null) deleteButton.setEnabled(false);
					} else if (this.attributeExists("zero-or-more") || 
						this.attributeExists("zero-or-one")) {
						// Under the optional-selection policies the "reselect" attribute, after
						// symbol processing, picks the new selection; the buttons are disabled if
						// nothing ends up selected.
						if (this.attributeExists("reselect")) {
							String selectString = "";
							if (this.attributeExists("reselect"))
								selectString = this.attributeValue("reselect");
							selectString = SGFunctions.processSymbols(selectString, 
								this.variableSet(), this.objectSet());
							selectString = SGFunctions.valueFromExit(selectString,
								this.variableSet(), this.objectSet());
							this.selectItems(selectString);
						}
						int[] rowsSelected = grid.getSelectedRows();
						if (rowsSelected == null) {
							if (editButton != null) editButton.setEnabled(false);
							if (deleteButton != null) deleteButton.setEnabled(false);
						}
					} else this.selectItem(currentItem);
					
					// Navigation buttons may depend on the list, so they are refreshed after an
					// in-place delete.
					super.parent.updateNavigationButtons();
				}
		}
		
		// Move to the panel defined for this button, if any
		if (panelName.length() > 0 && super.parent != null) {
			// Marks the arrival as "goto" so that setCurrentValue applies the pending add, edit or
			// delete when this panel is reached again.
			this.variableSet().addOrReplaceVariable("sg-got-here-by", "goto");
			super.parent.changeCurrentPanel(panelName);
		}
	}

	//===========================================================
	public void onGridEvent(MlGridEvent evt) {
		
		// Selection action events (5016, 5005)
			if (evt.getType() == 5016 || 
					evt.getType() == 5005) {
				
				// Edit needs exactly one selected row. Delete also allows several rows, but only
				// when rows are removed in place; with a "delete" panel it needs exactly one.
				if(vRows.size() == 0) {  // No rows, disable edit & delete tho button still there
					if(editButton != null && editButton.isEnabled())
						editButton.setEnabled(false);
					if(deleteButton != null && deleteButton.isEnabled())
						deleteButton.setEnabled(false);	
					} else {
						int[] rowsSelected = grid.getSelectedRows();
						int numSelected = 0;
						if (rowsSelected != null) numSelected = rowsSelected.length;
						if (numSelected != 1) {   // 0 or > 1 is always invalid
							if(editButton != null && editButton.isEnabled())
								editButton.setEnabled(false);
							// A delete with > 1 selected is OK; a delete with 0 is not.
							if(deleteButton != null) {
								if((this.attributeExists("delete")) ||
										(numSelected == 0)) {
									if(deleteButton.isEnabled())
										deleteButton.setEnabled(false);
								}
							}
						} else {
							if(editButton != null && !editButton.isEnabled())
								editButton.setEnabled(true);
							if(deleteButton != null && !deleteButton.isEnabled())
								deleteButton.setEnabled(true);							
						}
					}
				// Refreshed after every selection event, whatever the button outcome.
				super.parent.updateNavigationButtons();
			} else if(evt.getType() == 5017) {
				// Mouse double click edits the row
				if(editButton != null && editButton.isEnabled() &&
						(evt.getOriginalEvent() instanceof MouseEvent)) {
					// Routes a mouse double click through actionPerformed as if the enabled edit
					// button were pressed, so the same "edit" attribute rule applies.
					this.actionPerformed(new ActionEvent(editButton, 
							0, editButton.getActionCommand()));
				}
			}
	}	

	//===========================================================
	public String getCurrentValue()	{
		// The flattened list is returned as it was before any variable is touched.
		String currentVal = vectorToString();

		// Load the current item and selected rows before we change (may not be move-to'ed)
		currentItem = selectedItem();
		// Captured now because the grid may be redrawn before setCurrentValue runs on return.
		selected = selectedItems();

		// For an add, every field variable is cleared so the add panel starts blank; lookup must
		// find a variable for each field.
		if(state == ADDING)  {  // Coming in for the add
			for (Enumeration eFld = vFieldNames.elements(); eFld.hasMoreElements();) {
				String fieldName = (String)eFld.nextElement();
				XVariableInterface var = myVarSet.lookup(fieldName, "");
				var.reset("");
			}
		} else if(currentItem >= 0) {
			// Otherwise the selected row's cells are copied into the field variables by column
			// position; with no selection, the variables keep their old values.
			Vector vCols = (Vector)vRows.elementAt(currentItem);

			// Set the local variables to the values of the current item
			for (int i = 0; i < vFieldNames.size(); i++) {
				String fieldName = (String)vFieldNames.elementAt(i);
				String fieldVal = (String)vCols.elementAt(i);
				XVariableInterface var = myVarSet.lookup(fieldName, "");
				var.setValue(fieldVal);
			}
		}
		return currentVal;
	}
	
	//===========================================================
	public boolean setCurrentValue(String newValue)	{
		// Unless reinit is set, apply the pending add, edit or delete
		//    to the newly loaded list
		String gotHereBy = SGFunctions.processSymbols("%sg-got-here-by%", this.variableSet(), this.objectSet());
		// Rows are rebuilt from the new value first, so the pending change is applied to the list
		// as loaded, not to the old rows.
		int selItem = currentItem;
		
		fillVector(newValue);
		
		// With "reinit", or when arriving any other way than next or goto, the loaded list is
		// shown unchanged and the pending change is dropped.
		if((!this.attributeExists("reinit")) && (gotHereBy.equals("next") ||
			gotHereBy.equals("goto"))) {
			// Built from the field variables, so it holds whatever the add or edit panel left in
			// them.
			Vector vUpdatedItem = currentItemFromSet();
	
			// ADDING, EDITING or DELETING
			if(state == ADDING) {
				vRows.addElement(vUpdatedItem);
				selItem = vRows.size() - 1;
			} else if(state == EDITING) {
				// EDITING and DELETING use the index captured by getCurrentValue before leaving
				// the panel.
				vRows.setElementAt(vUpdatedItem, currentItem);
				selItem = currentItem;
			} else if(state == DELETING) {
				vRows.removeElementAt(currentItem);
				selItem = currentItem;
			}
		}
		
		fillGrid();
		
		//Select instructions self-destruct here
		if (this.attributeExists("select") || this.attributeExists("reselect")) {
			String selectString = "";
			if (this.attributeExists("reselect"))
				selectString = this.attributeValue("reselect");
			if (this.attributeExists("select"))
				selectString = this.attributeValue("select");
			selectString = SGFunctions.processSymbols(selectString, 
				this.variableSet(), this.objectSet());
			selectString = SGFunctions.valueFromExit(selectString,
				this.variableSet(), this.objectSet());
			selected = selectString;
			this.removeAttribute("select");  // 1 shot at this property
		}
		
		// If ONE (default) & no selection, do the first one
		if (selected.trim().length() == 0) {
			// Only the ONE policy forces a default; the optional policies may leave nothing
			// selected.
			if (this.attributeExists("ONE"))
				selected = "0";
			}
		
		// Highlight the ones the user wanted selected, then keep the rows that really are, so
		// "first", "last" or "0" on an empty list are never read back as row numbers
		selectItems(selected);
		selected = selectedItems();
		
		// Clear the states
		state = NO_STATE;
		
		// Handle the buttons
		// If the list is (now) empty, disable edit & delete
		// Otherwise enable them only when exactly one row is selected

		if (vRows.size() == 0) {
			if (editButton != null) editButton.setEnabled(false);
			if (deleteButton != null) deleteButton.setEnabled(false);
		} else {
			int[] rowsSelected = grid.getSelectedRows();
			int numSelected = 0;
			if (rowsSelected != null) numSelected = rowsSelected.length;
			if (numSelected != 1) {   // 0 or > 1 is always invalid
				if(editButton != null) editButton.setEnabled(false);
				if(deleteButton != null)
					deleteButton.setEnabled(false);
			} else {
				if(editButton != null) editButton.setEnabled(true);
				if(deleteButton != null) deleteButton.setEnabled(true);
			}
		}
		
		return true;
	}

	//===========================================================
	public void fillVector(String sList) {
		// With two fields and SEP "|", "a|b|c|d" gives rows [a,b] and [c,d]. A trailing partial
		// row such as the "c" in "a|b|c" is never added. Empty cells, as in "a||c", stay as empty
		// strings.
		vRows.removeAllElements();
		Vector vCols = new Vector(vFieldNames.size());
		String fieldVal = "";
		int prevSep, nextSep;
		int col = 0;
		
		// Starting one separator-length before 0 makes the first cell begin at index 0, the same
		// way later cells begin just after the previous separator.
		prevSep = -SEP.length();
		nextSep = sList.indexOf(SEP, prevSep + SEP.length());

		// An empty string means an empty list, leaving vRows cleared.
		if (sList.length() == 0) return;

		if (nextSep == -1)
			nextSep = sList.length();

		// When the last cell is taken, prevSep reaches sList.length() and the loop ends; a string
		// ending in SEP adds one final empty cell.
		while (prevSep < sList.length()) {
			vCols.addElement(sList.substring(prevSep + SEP.length(), nextSep));
			col++;

			// About to change rows
			if (col == vFieldNames.size()) {
				vRows.addElement(vCols);
				vCols = new Vector(vFieldNames.size());
				col = 0;
			}

			prevSep = nextSep;
			nextSep = sList.indexOf(SEP, prevSep + SEP.length());
			if (nextSep == -1)
				nextSep = sList.length();
		}
	}
	
	//===========================================================
	public String vectorToString() {
		// Inverse of fillVector: every cell of every row, joined by SEP, so the list survives a
		// round trip as long as no cell contains SEP.
		String sList = "";
		boolean beenThruOnce = false;
		
		for(Enumeration eRows = vRows.elements(); eRows.hasMoreElements();) {
			Vector vCols = (Vector)eRows.nextElement();
			for(Enumeration eCols = vCols.elements(); eCols.hasMoreElements();) {
				if(beenThruOnce) sList += SEP;
				else beenThruOnce = true;
				
				sList += eCols.nextElement();
			}
		}
		return sList;
	}	
	
	/**
	 * Takes a space-separated list of row indexes and clamps each one, so "0 5 " with 3 rows joins
	 * row 0 and then row 2. Integer.valueOf throws NumberFormatException on any non-numeric token.
	 */
	public String vectorToString(String rowsToProcess) {
		String sList = "";
		int itemNum = 0;

		StringTokenizer st = new StringTokenizer(rowsToProcess);
		while(st.hasMoreTokens()) {
			itemNum = Integer.valueOf(st.nextToken()).intValue();
			
			if(itemNum < 0) itemNum = 0;
			if(itemNum > vRows.size() - 1) itemNum = vRows.size() - 1;

			Vector vCols = (Vector)vRows.elementAt(itemNum);
			for(Enumeration eCols = vCols.elements(); eCols.hasMoreElements();) {
				if(sList.length() > 0) sList += SEP;
				sList += eCols.nextElement();
			}
		}
		return sList;
	}	

	//===========================================================
	public void fillGrid() {
		// The grid is emptied and rebuilt from vRows on every call, so vRows is the only lasting
		// copy of the data.
		grid.deleteAllRows(1);

		int []iColWidths = new int[vFieldHdrs.size()];
		int i = 0;
		for (Enumeration eFld = vFieldHdrs.elements(); eFld.hasMoreElements();) {
			String tempHdr = (String)eFld.nextElement();
			
			iColWidths[i] = tempHdr.length();
			i++;
		}
		
		for (int row = 0; row < vRows.size(); row++) {
			Vector vCols = (Vector)vRows.elementAt(row);
			grid.addRows(1, row, 1);
			
			MlResources res = new MlResources();
			res.add("row", row);

			int col = 0;
			for (Enumeration eCol = vCols.elements(); eCol.hasMoreElements();) {
				String tempData = (String)eCol.nextElement();

				// One resource set is reused for each cell; row stays fixed and column and
				// cellString are overwritten before each setValues.
				res.add("column", col);
				res.add("cellString", tempData);
				grid.setValues(res);

				if(tempData.length() > iColWidths[col])
					iColWidths[col] = tempData.length();
					
				col++;
			}
		}
		
		// Column widths are then measured again from the grid's own cells and fonts.
		this.sizeColumns();
	}

	//===========================================================
	public Vector currentItemFromSet() {
		// Cells follow vFieldNames order so the row lines up with those in vRows.
		Vector vCols = new Vector(vFieldNames.size());

		// Build a row from the current field variables
		for(Enumeration eFld = vFieldNames.elements(); eFld.hasMoreElements();) {
			String fieldName = (String)eFld.nextElement();
			XVariableInterface var = myVarSet.lookup(fieldName, "");
			vCols.addElement(var.value());
		}
		
		return vCols;
	}



	//===========================================================
	// Return the highlighted row
	public int selectedItem() { return grid.getSelectedRow(); }
	/**
	 * Clamped to the list, e.g. 7 with 5 rows selects row 4.
	 */
	public void selectItem(int itemToSelect) {
		if (itemToSelect < 0) itemToSelect = 0;
		if (itemToSelect > vRows.size() - 1) itemToSelect = vRows.size() - 1;
		grid.selectRow(itemToSelect, false);
	}
	
	//===========================================================
	// Return the highlighted rows
	public String selectedItems() {
		String selectString = "";
		
		// Each index is followed by a space, e.g. "0 2 "; with no selection the result is an empty
		// string.
		int[] selectedRows = grid.getSelectedRows();
			
		if (selectedRows != null)
			for (int i = 0; i < selectedRows.length; i++)
				selectString += selectedRows[i] + " ";
			else return selectString;
		
		return selectString;
	}

	//===========================================================
	public void selectItems(String selectString) {
		int itemNum = 0;

		StringTokenizer st = new StringTokenizer(selectString);
		while(st.hasMoreTokens()) {
			try {
				String itemIndex = st.nextToken();
				// "first" becomes 0 and "last" becomes the row count, which the clamp below turns
				// into the last index.
				if (itemIndex.equals("first"))
					itemIndex = "0";
				else if (itemIndex.equals("last"))
					itemIndex = new Integer(vRows.size()).toString();
			
				itemNum = SGFunctions.strToInt(itemIndex);
				if(itemNum < 0) itemNum = 0;
				if(itemNum > vRows.size() - 1) itemNum = vRows.size() - 1;

				grid.selectRow(itemNum, false);
			} catch (NumberFormatException ne) {} // Ignore tokens that are not numbers
		}
	}

	//===========================================================
	/***
		PURPOSE:	To handle the standard - need to override for grids
	***/
	public boolean watchForEnter(Component component) {
		// A grid takes the enter key itself
		// Other components behave as normal
		if(component instanceof MlGrid) {
				return false;
		} else return super.watchForEnter(component);
	}
	
	//===========================================================
	/***
		PURPOSE:	To check for any blank required fields in this list
	***/
	public boolean hasBlankRequiredFields() {
		boolean hasThem = false;
		
		// Only a required, enabled list with no selected row counts as blank; the row contents are
		// not checked.
		if(this.attributeExists("required") && bEnabled)
			if(grid.getSelectedRow() == -1) hasThem = true;

		return hasThem;
	}
	
	//===========================================================
	public boolean setFocus() {
		if(grid != null) {
			grid.requestFocus();
			return true;
		} else return false;
	}
	
	public String getVarName() { return varName; }
	public void setVarName(String newName) { varName = new String(newName); }
    public String type() { return sType; }
	public void setType(String newType) { sType = newType; }

	//===========================================================
    public String value(String fieldName) {
		// Returned unchanged when an "[x,y]" cell is out of range or badly formed.
		String val = "ERROR: Invalid field";
		
		if (fieldName.length() > 0) {      // Specific field named
			if (fieldName.equals("selected"))  // XXXX.variable@selected
				val = vectorToString(selected);
			else if (fieldName.equals("selected-index"))  // XXXX.variable@selected-index
				val = selected;
			else if (fieldName.equals("width"))  // get the # of columns
				val = String.valueOf(vFieldNames.size());
			else if (fieldName.equals("height"))  // get the # of rows
				val = String.valueOf(vRows.size());
			else if (fieldName.startsWith("[")) {  // get the [x,y] value
				// "[1,0]" becomes "1,0", read as row 1 and column 0; a missing second number
				// leaves the error text.
				fieldName = fieldName.substring(1);
				if (fieldName.endsWith("]"))
					fieldName = fieldName.substring(0, fieldName.length() - 1);
					
				StringTokenizer st = new StringTokenizer(fieldName, ",");
				try {
					// Use the GUI presentation -- X,Y
					int row = SGFunctions.strToInt(st.nextToken());
					int col = SGFunctions.strToInt(st.nextToken());
	
					// Bullet proof for invalid row or column
					if(col >= 0 && col < vFieldNames.size() && row >= 0 && row < vRows.size()) {
						Vector vCols = (Vector)vRows.elementAt(row);
						val = (String)vCols.elementAt(col);
					}
				} catch(NoSuchElementException e) {}
				
			} else {    					// A named column
				boolean bFound = false;

				int fieldIndex = 0;
				for (Enumeration eFld = vFieldNames.elements(); 
										eFld.hasMoreElements() && !bFound;) {
					if (fieldName.equals(eFld.nextElement()))
						bFound = true;
						else fieldIndex++;
				}
				if(bFound)
					// What we do here depends on what state we are in.
					// state = 0 (NO_STATE) we're asking about the selected, so do selectedItemS().
					// state = ADDING, EDITING or DELETING
					//--  we're asking about the current value, so passthrough to lookup
					if(state == NO_STATE) {
						// With no pending action, a named column returns that field from each
						// selected row, joined by SEP. For example, selection "0 2 " for field
						// "name" gives the name in row 0, then SEP, then the name in row 2.
						StringTokenizer st = new StringTokenizer(selected.trim());
						if(st.countTokens() != 0) {
							Vector vCols = null;
							val = "";
							
							while(st.hasMoreTokens()) {
								int itemNum = Integer.valueOf(st.nextToken()).intValue();
								if(itemNum < 0) itemNum = 0;
								if(itemNum > vRows.size() - 1) itemNum = vRows.size() - 1;

								vCols = (Vector)vRows.elementAt(itemNum);
								if(val.length() > 0) val += SEP;
								
								val += vCols.elementAt(fieldIndex);
							}
						} else val = "";
					} else {
						// return from the current variable set item
						XVariableInterface var = myVarSet.lookup(fieldName, "");	
						val = var.value();
					}
				else {
					// return from the current variable set item
					XVariableInterface var = myVarSet.lookup(fieldName, "");	
					val = var.value();
				}
			}
		} else val = vectorToString();  // No specific field named
			
        return(val);
    }
	
    public String value() { return value(""); }
    
	//===========================================================
    public boolean setValue(String newValue, String fieldName) {
        boolean bIsValidData = true;
        String errMsg = "";

		if (fieldName.length() > 0) {   // Specific field named
			// These read-only names are accepted, but nothing is written.
			if (  fieldName.equals("selected") || 
				  fieldName.equals("selected-index") ||
				  fieldName.equals("width") ||
				  fieldName.equals("height") ) {  // Ignore all of these
				
			} else if (fieldName.startsWith("[")) {  // get the [x,y] value
				fieldName = fieldName.substring(1);
				if (fieldName.endsWith("]"))
					fieldName = fieldName.substring(0, fieldName.length() - 1);
					
				StringTokenizer st = new StringTokenizer(fieldName, ",");
				try {
					// Use the GUI presentation -- X,Y
					int row = SGFunctions.strToInt(st.nextToken());
					int col = SGFunctions.strToInt(st.nextToken());
	
					// Bullet proof for invalid row or column
					if(col >= 0 && col < vFieldNames.size() && row >= 0 && row < vRows.size()) {
						// Writes the cell in vRows directly, without validation and without
						// touching the grid.
						Vector vCols = (Vector)vRows.elementAt(row);
						vCols.setElementAt(newValue, col);
					}
				} catch(NoSuchElementException e) {}

			} else {    					// A named column
				boolean bFound = false;

				for (Enumeration eFld = vFieldNames.elements(); 
										eFld.hasMoreElements() && !bFound;) {
					if (fieldName.equals(eFld.nextElement()))
						bFound = true;
				}
				if(!bFound) {
					bIsValidData = false;
					errMsg = "\"" + fieldName + "\" is not a valid field in the " +
							 "\"" + this.name() + "\"" + "editlist" + ".";
				} else {
					// A named field's value goes into its field variable, not into vRows;
					// setCurrentValue copies it into a row later.
					XVariableInterface var = myVarSet.lookup(fieldName, "");	

					// Can't use superclass here, as isValid must be called for the 
					// target of the operation, not for me, and the errorMessage, hasChanged,
					// and propertyChange must be called for ME.
					if(!(bIsValidData = this.isValid(newValue, true, fieldName))) {
						var.setErrorMessage(this.errorMessage());
						return false;
					}
					
					if(!(bIsValidData = var.setValue(newValue)))
						errMsg = var.errorMessage();
				}
			}

			// Listeners get the list as now held in vRows, paired with the last whole-list value
			// as the old value.
			this.propertyChange(sCurrentValue, this.vectorToString());
		} else {   // No specific field named
			// A whole-list write only counts as a change when the text differs; it then keeps the
			// old text for undo and rebuilds the rows.
			if (!newValue.equals(sCurrentValue)) {
				this.propertyChange(sCurrentValue, newValue);
	
				sPreviousValue = sCurrentValue;
				sCurrentValue = newValue;
				fillVector(newValue);
				setHasChanged();
			} else setHasChanged(false);
		}
		
		if(bIsValidData) this.setErrorMessage("");
			else this.setErrorMessage(errMsg);

		return bIsValidData;
    }

    public boolean setValue(String newValue) { return setValue(newValue, ""); }
    
	//===========================================================
    public void undo(String parameters) {
        // Swaps current and previous, so a second undo while hasChanged stays true restores the
        // first value.
        if(this.hasChanged()) {
            this.propertyChange(sCurrentValue, sPreviousValue);

            String tempString = sCurrentValue;
            sCurrentValue = sPreviousValue;
            sPreviousValue = tempString;
            fillVector(sCurrentValue);
        }
    }
    public void undo() { this.undo(""); }

    //===========================================================
    public void reset(String resetValue, String parameters) {
    	// Don't do any validation -- just do it!
        this.propertyChange(sCurrentValue, resetValue);
    	// Setting both values alike makes a later undo swap equal strings; bHasChanged is not
    	// touched.
    	sCurrentValue = new String(resetValue);
    	sPreviousValue = new String(resetValue);
    	fillVector(resetValue);
    }
    public void reset(String resetValue) { this.reset(resetValue, ""); }

    //===========================================================
    public boolean hasChanged() { return bHasChanged; }
    public void setHasChanged(boolean changed) { bHasChanged = changed; }
    public void setHasChanged() { this.setHasChanged(true); }

    //===========================================================
    public String parameters() { return sParms; }
    public void setParameters(String parms) { sParms = new String(parms); }

	//===========================================================
    public String errorMessage(String parameters) {
		if(parameters.length() > 0) {
			// With a field name, the message comes from that field's variable instead of this
			// element.
			XVariableInterface var = myVarSet.lookup(parameters);
			return var.errorMessage();
    	} else return sErrMsg;
    }
    public String errorMessage() { return this.errorMessage(""); }
    public void setErrorMessage(String newMsg) { sErrMsg = new String(newMsg); }

	//===========================================================
    public boolean isValid(String testValue, boolean valueIsComplete, String parameters) {
    	String errMsg = "";
    	boolean dataIsValid = true;
    	XVariableInterface var = null;
    	
		// Without a field name, validation passes and clears the error message.
		if(parameters.length() > 0) {

			// Field check first, then the unique key check
			// The key check is skipped if the value isn't "complete"
			var = myVarSet.lookup(parameters);
			dataIsValid = var.isValid(testValue, valueIsComplete, "");
			if (!dataIsValid) errMsg = var.errorMessage();
			else {
				if(valueIsComplete) {
					// Check that the field being checked is a key
					boolean bFound = false;
					boolean bKey = false;
									
					int curItemIndex = currentItem;
										
					// A new row is not yet in vRows, so no row is skipped when adding.
					if(state == ADDING) curItemIndex = -1;

					for(int i = 0; i < vFieldNames.size() && !bFound; i++)
						if(parameters.equals(vFieldNames.elementAt(i))) {
							bFound = true;
							
							// Attr codes start with "(", so an index above 0 means the letters
							// include k.
							if(((String)vFieldAttrs.elementAt(i)).indexOf("k") > 0)
								bKey = true;
						}

					if(bFound && bKey) {
						// Compare the new key against every other row
						// (the row being edited is skipped)
						String keyFields = "";
						
						// Build the key from the key fields
						String key = "";
						for(int i = 0; i < vFieldNames.size(); i++) {
							String fieldName = (String)vFieldNames.elementAt(i);

							if(((String)vFieldAttrs.elementAt(i)).indexOf("k") > 0) {
								// Key fields are joined with "|" in column order. For example, for
								// key fields id and code, testing id with "7" while code's
								// variable holds "X" gives "7|X".
								if(key.length() > 0) key += "|";
								
								// If this is the field being checked, take the new value
								if(fieldName.equals(parameters))
									key += testValue; else
									key += myVarSet.variableValue(fieldName);

								// Lists the headers of the key fields, each indented four spaces
								// on its own line, for the duplicate message.
								keyFields += "    " + vFieldHdrs.elementAt(i) + "\n";
							}
						}

						for(int row = 0; row < vRows.size(); row++) {
							if(row != curItemIndex) {
								Vector vCols = (Vector)vRows.elementAt(row);
								String itemKey = "";

								for(int col = 0; col < vFieldNames.size(); col++) {
									if(((String)vFieldAttrs.elementAt(col)).indexOf("k") > 0) {
										if(itemKey.length() > 0) itemKey += "|";
										itemKey += vCols.elementAt(col);
									}
									
									if(itemKey.equals(key)) {
										// The DUPLICATEKEY template receives the key in {1} and
										// the header list in {2}; the error stays set on this
										// element.
										String msg = SGFunctions.getTranslatedString("DUPLICATEKEY");
										msg = SGFunctions.strChange(msg, "{1}", key);
										msg = SGFunctions.strChange(msg, "{2}", keyFields);

										this.setErrorMessage(msg);
										return false;
									}
								}
							}
						}
					}
				}
			}
		}

		if(dataIsValid) this.setErrorMessage("");
			else this.setErrorMessage(errMsg);

        return dataIsValid;
    }

	//===========================================================
    public void addPropertyChangeListener(PropertyChangeListener l) {
        if (listeners == null) listeners = new Vector();
        
        listeners.addElement(l);
    }

	//===========================================================
    public void removePropertyChangeListener(PropertyChangeListener l) {
        if (listeners != null) {
            listeners.removeElement(l);

            if (listeners.size() == 0) listeners = null;
        }
    }

	//===========================================================
    private void propertyChange(String oldValue, String newValue) {
        if (listeners != null) {
            // The property name is this element's name, so listeners can tell list elements apart.
            PropertyChangeEvent e = new PropertyChangeEvent(this, this.name(), oldValue, newValue);
            for (Enumeration enumeration = listeners.elements(); enumeration.hasMoreElements();) {
                PropertyChangeListener l = (PropertyChangeListener)enumeration.nextElement();
                l.propertyChange(e);
            }
        }
    }

    //===========================================================
	public void sizeColumns() {
		// Size each visible column to its widest cell, measured with the cell font
		
		String colWidths = "";
		
		// The heading rows are counted, so header text also sets a column's minimum width.
		int numRows = ((Integer) grid.getValue("rows")).intValue() +
			((Integer) grid.getValue("headingRows")).intValue();
		int numCols = ((Integer) grid.getValue("columns")).intValue() + 
			((Integer) grid.getValue("headingColumns")).intValue();
		
		int []iColWidths = new int[numCols];
		int totalWidth = 0;

		int lastVisibleCol = 0;
			
		for(int col = 0; col < numCols; col ++) {
			FontMetrics fm;
			String cellValue;
			
			int maxWidth = 0;
			
			// Invisible columns keep width 0 and are never chosen as the column to stretch.
			if(((String)vFieldAttrs.elementAt(col)).indexOf("i") < 0) {
				for(int row = 0; row < numRows; row ++) {
					fm = Toolkit.getDefaultToolkit().getFontMetrics((Font)grid.getCellValue(
						3, row, 3, col, "cellFont"));
						
					if((cellValue = ((String)grid.getCellValue(
							3, row, 3, col, "cellString"))) != null) {
						// Ten pixels of padding are added to each measured string.
						int strWidth = fm.stringWidth(cellValue) + 10;
						if(strWidth > maxWidth) maxWidth = strWidth;
					}
				}
				lastVisibleCol = col;
			}
			
			iColWidths[col] = maxWidth;
			totalWidth += maxWidth;
		}

		// Attempt to make the last visible column fill the parent
		if(!this.attributeExists("size-to-fit")) {
			// For example, with gridWidth 500 and measured widths totalling 380, the last visible
			// column gains 118 pixels.
			if(totalWidth < gridWidth)
				iColWidths[lastVisibleCol] += gridWidth - totalWidth - 2;
		}

		// Widths are passed in pixel units, e.g. "120p 0p 238p ".
		for(int col = 0; col < numCols; col ++)
			colWidths += iColWidths[col] + "p ";

		grid.setValue("simpleWidths", colWidths);
	}
	
	//===========================================================
	public MlGrid getMlGrid() { return grid; }
}
