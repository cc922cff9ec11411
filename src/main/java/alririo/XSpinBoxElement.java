package alririo;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;

/**
 * Shows its child elements as an XSpinner. Selections are mapped back to childElements by index,
 * so spinner item i must match child element i.
 */
public class XSpinBoxElement extends XListElement implements ItemListener {
	
	private TextField textField;
	private XImageButton up;
	private XImageButton down;
	private XElement lastSelected;
	private XSpinner spinner;
	
	public XSpinBoxElement() {
		super();
	}
	
	public XSpinBoxElement(XVariableSet newVars) {
		super(newVars);
	}
	
	public XSpinBoxElement(XElement existingElement) {
		super(existingElement);
	}
	
	// get the value of the current selected item, or the text field contents
	// if the item has no value; empty if no item selected
	public String getCurrentValue() {
		int index = spinner.getSelectedIndex();
		// -1 means nothing is selected, which includes an empty list.
		if ( index < 0 ) {
			return "";
		}
		XElement selectedEl = (XElement)childElements.elementAt(index);
		// Falls back to the text field rather than the list item, so in an editable box typed text
		// is returned for items without a value attribute.
		String value = spinner.getText();
		if ( selectedEl.attributeExists("value") ) {
			// use the item's value attribute instead of its text
			value = selectedEl.attributeValue("value");
			value = SGFunctions.processSymbols(value, variableSet(), objectSet() );
		}	
		return value;
	}	
	
	// set the list selection to the item whose value (or text if no value)
	// is that specified by newValue; return true if newValue is found
	// or set as the text
	public boolean setCurrentValue(String newValue) {
		boolean valueWasSet = false;
		
		// find item that represents this value and select it
		int i = 0;
		// Stops at the first match, so with duplicate values the earliest item is selected. Values
		// are compared after symbol processing, the same way getCurrentValue produces them.
		while(!valueWasSet && i<spinner.getItemCount() ) {
			XElement nextEl = (XElement)childElements.elementAt(i);
			String itemValue = spinner.getItem(i);
			if ( nextEl.attributeExists("value") ) {
				itemValue = nextEl.attributeValue("value");
				itemValue = SGFunctions.processSymbols(itemValue, variableSet(), objectSet() );
			}
			if ( newValue.equals( itemValue ) ) {
				spinner.select(i);
				valueWasSet = true;
			}
			i++;
		}
		
		// if not found as a list item and the list is editable,
		// add new value to text field
		if ( attributeExists("editable") && !valueWasSet
		&& !newValue.equals("") ) {
			spinner.setText( newValue );
			valueWasSet = true;
		}
		
		// make this value the current one
		itemStateChanged(null);
		return valueWasSet;
	}
	
	// draw children elements into parent panel; newColumn and newRow are the
	// col and row to begin drawing at
	public void draw(Panel parentWindow, int iNewColumn, int iNewRow, int recommendedWidth, boolean singleSpace) {
		// don't draw ending elements
		if ( isEndingElement() ) {
			return;
		}
		
		// set indent for this element
		int indent = 40;
		if ( attributeExists("no-indent") ) {
			indent = 0;
		}
		
		boolean setToLast = false; // default to selecting first item, not last
		
		// create a constraint object we'll use for specifying components
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 0;
		c.gridwidth = 1; // 1 col spanned
		c.gridheight = 1; // 1 row spanned
		c.fill = GridBagConstraints.NONE; // keep width as min
		c.anchor = GridBagConstraints.WEST; // to WEST side
		c.weightx = 1.0; // can navigate horizontally
		c.weighty = 0.0; // no vertical resizing movement
		c.insets = new Insets(0, indent, 0, 0); // left indent only
		
		// A new spinner is created on every draw, so earlier selection state is not carried over.
		spinner = new XSpinner();
		addWindow(spinner);
		spinner.addItemListener(this);
		
		// set width
		int width = recommendedWidth-indent;
		if ( attributeExists("width") ) {
			String strWidth = attributeValue("width");
			strWidth = SGFunctions.processSymbols(strWidth,variables,exitObjects);
			strWidth = SGFunctions.valueFromExit(strWidth,variables,exitObjects);
			int tempWidth = SGFunctions.textWidth(SGFunctions.strToInt(strWidth), parent);
			// The width attribute can only narrow the box. Zero, negative values and widths not
			// below the recommended width minus the indent are ignored.
			if ( tempWidth > 0 && tempWidth < recommendedWidth-indent ) width = tempWidth;
		}
		spinner.setMinimumWidth(width);
		
		if( attributeExists("wrappable") ) {
			spinner.setWrappable(true);
		}
		
		if ( attributeExists("editable") ) { // editable list, so allow text editing
			spinner.setEditable(true);
		}
		
		if( attributeExists("range") ) {
			String rangeString = attributeValue("range");
			int comma = rangeString.indexOf(",");
			// Requires a comma that is not the last character; "3," or "5" leave the list
			// unfilled, as does max below min.
			if ( comma >= 0 && comma < rangeString.length()-1 ) {
				// get min and max values
				int min = SGFunctions.strToInt( rangeString.substring(0,comma) );
				int max = SGFunctions.strToInt( rangeString.substring(comma+1) );
				if ( max >= min ) {
					// get column separator if given
					String sep = separator();
					
					// form list and set to last item
					String fillString = "";
					// Built from max down to min, e.g. range "1,3" gives "3|2|1|" with the default
					// separator, so the up button moves toward larger numbers.
					for ( int i = max; i >= min; i-- ) {
						fillString += ( i + sep );
					}
					fillListFromString(fillString);
					// Selecting the last item makes min the default when no child is marked
					// selected.
					setToLast = true;
				}
			}		
		} else {
			// now fill with children
			fillList();
		}
		int selItem = -1;
		int i = 0;
		Enumeration e = childElements.elements();
		while(e.hasMoreElements() ) {
			XElement nextEl = (XElement)e.nextElement();
			String itemText = nextEl.text();
			itemText = SGFunctions.processSymbols(itemText, variableSet(), objectSet() );
			spinner.addItem( itemText );
			// If several children are marked selected, the last one wins.
			if ( nextEl.attributeExists("selected") ) {
				selItem = i;
			}
			i++;
		}
		if ( selItem == -1 ) {
			if ( setToLast ) {
				selItem = spinner.getItemCount()-1;
			} else {
				selItem = 0;
			} 
		}
		// On an empty list select() would only leave the index at -1, so it is skipped.
		if ( childElements.size() > 0 ) {
			spinner.select( selItem );
		}
		
		c.gridx = iNewColumn;
		c.gridy = iNewRow;		
		// set constraints
		((GridBagLayout)parentWindow.getLayout()).setConstraints( this.spinner, c );
		// add this component to the panel
		parentWindow.add( this.spinner );
		
		// init
		String initString = "";
		if ( !attributeExists("init") && !attributeExists("reinit") ) {
			return;
		}
		if ( attributeExists("reinit") ) {
			initString = attributeValue("reinit");
		}
		// Read after reinit, so init takes precedence when both exist.
		if ( attributeExists("init") ) {
			initString = attributeValue("init");
		}
		initString = SGFunctions.processSymbols(initString,variables,exitObjects);
		initString = SGFunctions.valueFromExit(initString,variables,exitObjects);
		// "[empty]" lets a script ask for an empty initial value.
		if ( initString.trim().equals("[empty]") ) {
			initString = "";
		}
		// init is removed so it applies only on the first draw; reinit stays and is applied again
		// on each later draw.
		removeAttribute("init");
		setCurrentValue(initString);
	}
	
	public void itemStateChanged(ItemEvent e) {
		if ( spinner.getItemCount() == 0 ) {
			return; // no item to select
		}
		XElement selectedEl = (XElement)childElements.elementAt(spinner.getSelectedIndex());
		
		// turn off last selected selection
		if ( lastSelected != null ) {
			// do last-selected's set-next
			if ( lastSelected.attributeExists("set-next") ) {
				parent.setNextPanel( null );
			}
			// do last-selected's set-image
			if ( lastSelected.attributeExists("set-image") ) {
				// Avoids switching to the default image when the new item sets its own.
				if ( !selectedEl.attributeExists("set-image") ) {
					// set-image reverts to default if new link isn't set-image too
					parent.setImage( "default.gif" );
				}
			}
			// do last-selected's linked-element
			if ( lastSelected.attributeExists("link-name") ) {
				String linkName = lastSelected.attributeValue("link-name");
				if ( linkName.length() > 0 ) {
					// 501 is sent for the item being left, 500 for the item being entered.
					parent.doAction(501,"link-to",linkName);
				}
			}
		}
		
		// make the new selection
		if ( selectedEl != null ) {
			// do current-selected's set-next
			if ( selectedEl.attributeExists("set-next") ) {
				String nextName = selectedEl.attributeValue("set-next");
				parent.setNextPanel( nextName );
			}
			// do current-selected's set-image
			if ( selectedEl.attributeExists("set-image") ) {
				String imageName = selectedEl.attributeValue("set-image");
				parent.setImage( imageName );
			}
			// do current-selected's linked-element
			if ( selectedEl.attributeExists("link-name") ) {
				String linkName = selectedEl.attributeValue("link-name");
				if ( linkName.length() > 0 ) {
					parent.doAction(500,"link-to",linkName);
				}
			}
		}
		
		lastSelected = selectedEl;
	}
	
	public void doAction(int actionId, String attrName, String attrValue) {
		String valueCheck = "";
		
		// 502 runs the link action of every child whose attrName equals attrValue, or of every
		// child having attrName when attrValue is empty. The selected child gets 500 and the
		// others 501, as in itemStateChanged.
		if ( actionId == 502 ) {
			// loop over all children, searching for ones with attribute
			// attrName, and check if the attribute value is equal to
			// attrValue or if attrValue is empty; if found, perform its
			// link action if it has one
			for ( int i = 0; i < childElements.size(); i++ ) {
				XElement el = (XElement)childElements.elementAt(i);
				if ( el.attributeExists(attrName) ) {
					valueCheck = el.attributeValue(attrName);
				}
				else {
					// XElement doesn't have attrName
					continue;
				}
				if ( valueCheck.equals(attrValue) || attrValue.length() == 0 ) {
					if ( el.attributeExists("link-name") ) {
						String linkName = el.attributeValue("link-name");
						if ( linkName.length() > 0 ) {
							if ( i == spinner.getSelectedIndex() )
								parent.doAction(500,"link-to",linkName);
							else
								parent.doAction(501,"link-to",linkName);
						}
					}
				}
			}
		}			
		else {
			baseDoAction(actionId, attrName, attrValue);
		}
	}
	
	public void enable() {
		// spinner is null until the first draw.
		if ( spinner != null ) {
			spinner.setEnabled( true );
		}
	}
	
	public void disable() {
		if ( spinner != null ) {
			spinner.setEnabled( false );
		}
	}
	
	public XSpinner getXSpinner() {
		return spinner;
	}
	
}
