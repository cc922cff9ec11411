/*
 * A spin box panel that shows the selected string from an internal list in a text field, with up
 * and down image buttons beside it that step the selection. currentItem indexes listItems and is
 * -1 when nothing is selected. Every change to the list or the selection calls redraw, which
 * copies the selected string into the field. Only button presses, handled in actionPerformed,
 * notify item listeners; select, add and remove do not. Minimum width and height can each be
 * overridden, and the preferred size always equals the minimum size.
 */
package alririo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.ItemSelectable;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;
import java.util.Vector;

public class XSpinner extends Panel implements ItemSelectable, ActionListener {
	
	private TextField textField;
	private XImageButton up;
	private XImageButton down;
	/**
	 * -1 means no selection, and getSelectedItem then returns an empty string; adding items to an
	 * empty list does not select one, so select must be called.
	 */
	private int currentItem = -1;
	private Vector listItems;
	/**
	 * Created on the first addItemListener call; until then informItemListeners returns without
	 * doing anything.
	 */
	private Vector itemListeners;
	private boolean wrap = false;
	private int minWidth, minHeight;
	/**
	 * minWidth and minHeight take effect in getMinimumSize only while their matching flag is true.
	 */
	private boolean bWidthSet = false, bHeightSet = false;
	
	public XSpinner() {
		listItems = new Vector();
		GridBagLayout gbl = new GridBagLayout();
		setLayout( gbl );
		textField = new TextField();
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 0;
		c.gridwidth = 1; // 1 col spanned
		// The field spans both rows so the up button (row 0) and the down button (row 1) stack to
		// its right.
		c.gridheight = 2; // 2 rows spanned
		c.fill = GridBagConstraints.HORIZONTAL; // fill width to max
		c.anchor = GridBagConstraints.WEST; // to WEST side
		c.weightx = 1.0; // can navigate horizontally
		c.weighty = 0.0; // no vertical resizing movement (applies to other components on this row too!)
		c.insets = new Insets(0, 0, 0, 0); // no offset
		gbl.setConstraints(textField, c);
		add(textField);
		// Read-only until setEditable(true) is called.
		textField.setEditable(false);
		textField.setBackground( Color.white );
		
		c.gridx = 1;
		c.gridy = 0;
		c.gridwidth = 1; // 1 col spanned
		c.gridheight = 1; // 1 row spanned
		c.fill = GridBagConstraints.VERTICAL; // fill height to max
		c.anchor = GridBagConstraints.SOUTHWEST; // to SOUTHWEST corner
		c.weightx = 0.0; // no horizontal grabbing movement
		c.weighty = 1.0; // can navigate vertically
		up = new XImageButton( Toolkit.getDefaultToolkit().getImage( getClass().getResource("spinup.gif") ) );
		up.addActionListener( this );
		up.setNotifyWhilePressed( true );
		up.setRepeatDelay( 150 );
		up.setZoomCount( 20 );
		gbl.setConstraints(up, c);
		add(up);
		
		c.gridx = 1;
		c.gridy = 1;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.anchor = GridBagConstraints.NORTHWEST; // to NORTHWEST corner
		down = new XImageButton( Toolkit.getDefaultToolkit().getImage( getClass().getResource("spindown.gif") ) );
		down.addActionListener( this );
		down.setNotifyWhilePressed( true );
		down.setRepeatDelay( 150 );
		down.setZoomCount( 20 );
		gbl.setConstraints(down, c);
		add(down);
	}
	
	public void add(String newItem) {
		listItems.addElement( newItem );
		redraw();
	}
	
	public void add(String newItem, int index) {
		listItems.insertElementAt( newItem, index );
		// Keeps the same item selected when inserting before it or at its index.
		if ( index <= currentItem ) {
			currentItem++;
		}
		redraw();
	}
	
	public void addItem(String newItem) {
		add( newItem );
	}
	
	public void addItem(String newItem, int index) {
		add( newItem, index );
	}
	
	public void remove(int index) {
		listItems.removeElementAt(index);
		// Keeps the same item selected when removing one before it.
		if ( index < currentItem ) {
			currentItem--;
		}
		// Clamps when the selected last item is removed, e.g. three items with currentItem 2,
		// remove(2) leaves 1; an emptied list gives -1.
		if ( currentItem >= listItems.size() ) {
			currentItem = listItems.size() - 1;
		}
		redraw();
	}
	
	public void remove(String oldItem) {
		for ( int i = 0; i < listItems.size(); i++ ) {
			String checkItem = (String)listItems.elementAt( i );
			if ( checkItem.equals(oldItem) ) {
				listItems.removeElementAt( i );
				// Only the first equal entry is removed; removing the selected entry moves the
				// selection to the one before it.
				if ( i <= currentItem ) {
					currentItem--;
				}
				redraw();
				return;
			}
		}
	}
	
	public void removeAll() {
		listItems.removeAllElements();
		currentItem = -1;
		redraw();
	}
	
	public void select(int index) {
		// Out-of-range indexes are clamped to the ends; on an empty list both checks run and the
		// result is -1.
		if ( index < 0 ) {
			index = 0;
		}
		if ( index >= listItems.size() ) {
			index = listItems.size() - 1;
		}
		currentItem = index;
		redraw();
	}
	
	public String getItem(int index) {
		if ( index < 0 || index >= listItems.size() ) {
			return null;
		}
		return (String)listItems.elementAt(index);
	}
	
	public String[] getItems() {
		String[] str = new String[ listItems.size() ];
		for ( int i = 0; i < listItems.size(); i++ ) {
			// Each entry is copied into a new String, so the returned array is independent of
			// listItems.
			str[i] = new String( getItem(i) );
		}
		return str;
	}
	
	public int getItemCount() {
		return listItems.size();
	}
	
	public int getSelectedIndex() {
		return currentItem;
	}
	
	public String getSelectedItem() {
		if ( currentItem == -1 ) {
			return "";
		}
		return (String)listItems.elementAt(currentItem);
	}
	
	public boolean isIndexSelected(int index) {
		return index == currentItem;
	}
	
	public void setWrappable(boolean wrapIt) {
		wrap = wrapIt;
	}
	
	public boolean getWrappable() {
		return wrap;
	}
	
	public void setEditable(boolean editable) {
		textField.setEditable( editable );
	}
	
	public boolean getEditable() {
		return textField.isEditable();
	}
	
	public void setText(String text) {
		textField.setText( text );
	}
	
	public String getText() {
		return textField.getText();
	}
	
	protected void redraw() {
		// Overwrites the field, so text typed or set by setText is replaced on the next selection
		// change.
		textField.setText( getSelectedItem() );
	}
	
	public void informItemListeners() {
		if ( itemListeners == null ) {
			return;
		}
		// The event carries the selected string as its item and always reports SELECTED.
		ItemEvent e = new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, getSelectedItem(), ItemEvent.SELECTED );
		Enumeration listeners = itemListeners.elements();
		while ( listeners.hasMoreElements() ) {
			ItemListener l = (ItemListener)listeners.nextElement();
			l.itemStateChanged(e);
		}
	}
	
	public void setEnabled(boolean enable) {
		textField.setEnabled( enable );
		up.setEnabled( enable );
		down.setEnabled( enable );
	}
	
	public void setMinimumSize(Dimension size) {
		minWidth = size.width;
		minHeight = size.height;
		bHeightSet = true;
		bWidthSet = true;
	}
	
	public void setMinimumWidth(int width) {
		minWidth = width;
		bWidthSet = true;
	}
	
	public void setMinimumHeight(int height) {
		minHeight = height;
		bHeightSet = true;
	}
	
	public void resetMinimumSize() {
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
		// Starts from the layout's own minimum and replaces only the dimensions that were set
		// explicitly.
		Dimension minSize = super.getMinimumSize();
		if ( bWidthSet ) {
			minSize.width = minWidth;
		}
		if ( bHeightSet ) {
			minSize.height = minHeight;
		}
		return minSize;
	}
	
	public Dimension getPreferredSize() {
		return getMinimumSize();
	}
	
	public void actionPerformed(ActionEvent e) {
		boolean valueChanged = true;
		// The pressed button is identified by comparing action commands. valueChanged turns false
		// when the step is clamped at an end without wrap, e.g. at index 0 pressing up gives -1,
		// reset to 0, and no listener is told; with wrap it becomes size-1 and listeners are told.
		if ( listItems.size() == 0 ) {
			return;
		} else if ( e.getActionCommand().equals( up.getActionCommand() ) ) {
			// up
			currentItem--;
			if ( currentItem < 0 ) {
				if ( wrap ) {
					currentItem = listItems.size()-1;
				} else {
					currentItem = 0;
					valueChanged = false;
				}
			}
			select( currentItem );
			if ( valueChanged ) {
				informItemListeners();
			}
		} else if ( e.getActionCommand().equals( down.getActionCommand() ) ) {
			// down
			currentItem++;
			if ( currentItem >= listItems.size() ) {
				if ( wrap ) {
					currentItem = 0;
				} else {
					currentItem = listItems.size()-1;
					valueChanged = false;
				}
			}
			select( currentItem );
			if ( valueChanged ) {
				informItemListeners();
			}
		}
	}
	
	public void addItemListener(ItemListener l) {
		if ( itemListeners == null ) {
			itemListeners = new Vector();
		}
		itemListeners.addElement( l );
	}
	
	public void removeItemListener(ItemListener l) {
		itemListeners.removeElement( l );
	}
	
	public Object[] getSelectedObjects() {
		// A one-element array holding the selected string, or an empty string when nothing is
		// selected.
		String[] str = new String[1];
		str[0] = getSelectedItem();
		return str;
	}
	
}
