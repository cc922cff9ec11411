package alririo;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;
import java.util.Enumeration;
import java.util.Hashtable;

import mlsoft.mct.MlTabPanel;
import mlsoft.mct.MlTabPanelEvent;
import mlsoft.mct.MlTabPanelListener;

/**
 * A notebook with one tab per guide panel, keyed by panel name. Tab changes go through the window,
 * and a refused change reverts to the last page.
 */
public class XTabPanel extends MlTabPanel implements MlTabPanelListener {
	
	private SmartGuideWindow alririoWindow;
	boolean bAlririoAdded = false;
	boolean bEnabled = true;
	String lastPage = "";
	
	public XTabPanel(SmartGuideWindow sgWin) {
		super();
		alririoWindow = sgWin;
		Font textFont = new Font( sgWin.textFont(), Font.PLAIN, sgWin.textSize() );
		setFont( textFont );
		setBackground( Color.lightGray );
		setValue("shadowThickness", 1);
		setValue("marginWidth", 10);
		setValue("tabFont", textFont);
		
		addMlTabPanelListener( this );

		// Four tabs per row unless the window sets tabs-per-row.
		int tabsPerRow = 4;
		if ( alririoWindow.attributeExists("tabs-per-row") ) {
			tabsPerRow = SGFunctions.strToInt( alririoWindow.attributeValue("tabs-per-row") );
		}
		setValue("tabsPerRow", tabsPerRow);
		
		// we add the tabs to the MlTabPanel when addPanel() is called
	}
	
	public void addPanels(Hashtable panels) {
		XPanel panel = null;
		Enumeration e = panels.elements();
		while ( e.hasMoreElements() ) {
			panel = (XPanel)e.nextElement();
			addPanel(panel);
		}
	}
	
	public void addPanel(XPanel panel) {
		// don't add error panel or panels marked "not-in-toc"
		if (    panel.attributeExists("not-in-toc")
				||
				(    alririoWindow.attributeExists("not-in-toc")
			     &&
			     !panel.attributeExists("in-toc")
			    )
			 || panel.attributeExists("error-panel")
			 || !( panel.attributeExists("title")
				   ||
				   panel.attributeExists("toc-title")
				 )
		   )
		{
			// give this panel a tab-number of -1 so we know it's not in the tab panel
			panel.setTabNumber(-1);
			return;
		}
		
		// don't add duplicate panels, possible if two have the same name
		if ( getTabValue(panel.name(), "tabLabel") != null ) {
			return;
		}
		
		String title = "";
		// toc-title is preferred over title.
		if ( panel.attributeExists("toc-title") ) {
			title = panel.attributeValue("toc-title");
		} else if ( panel.attributeExists("title") ) {
			title = panel.attributeValue("title");
		}
		title = SGFunctions.valueFromExit(title, alririoWindow.variables(), alririoWindow.objects() );
		title = SGFunctions.processSymbols(title, alririoWindow.variables(), alririoWindow.objects() );
		
		Image tabImage = null;
		String imageName = "";
		if ( panel.attributeExists("toc-image-file") ) {
			imageName = panel.attributeValue("toc-image-file");
			imageName = SGFunctions.valueFromExit(imageName, alririoWindow.variables(), alririoWindow.objects() );
			imageName = SGFunctions.processSymbols(imageName, alririoWindow.variables(), alririoWindow.objects() );
			// see if we are doing localized image searches
			if (    panel.attributeExists("image-search")
				 ||
				 (    alririoWindow.attributeExists("image-search")
				   && !panel.attributeExists("no-image-search")
				 )
			   )
			{
				// The "&locale;" prefix is a marker that getImage strips to turn on locale
				// directory search.
				imageName = new StringBuffer().append("&locale;").append(imageName).toString();
			}
			tabImage = getImage(imageName);
		}
		// Only the first tab added gets alririoWindow.tgPanel; later tabs get null.
		if ( !bAlririoAdded ) {
			add(panel.name(), title, tabImage, alririoWindow.tgPanel );
			bAlririoAdded = true;
		} else {
			add(panel.name(), title, tabImage, null );
		}
	}
	
	public void onTabSelect( MlTabPanelEvent 	e ) {
		// Selecting the tab of the current panel only records it as the last page.
		if (!alririoWindow.currentPanel.name().equals( e.getName() )) {
			// While disabled, any tab click is undone by showing the last page again.
			if ( bEnabled ) {
				// Set before the change so the target panel can tell it was reached from the
				// notebook.
				alririoWindow.variables().addOrReplaceVariable("sg-got-here-by", "notebook");
				// change page.  If we don't really go anywhere, revert to last page
				if ( alririoWindow.changeCurrentPanelPrivate( e.getName() ) ) {
					lastPage = e.getName();
				} else {
					showPage(lastPage, false);
				}
			} else {
				showPage(lastPage, false);
			}
		} else {
			lastPage = e.getName();
		}
	}
	
	public void setEnabled(boolean enable) {
		// Only the inactive tab colours change here; onTabSelect reads bEnabled to block
		// navigation.
		if ( enable != bEnabled ) {
			if ( enable ) {
				setValue("inactiveBackground", "#C0C0C0");
				setValue("inactiveForeground", "#000000");
			} else {
				setValue("inactiveBackground", Color.darkGray);
				setValue("inactiveForeground", "#C0C0C0");
			}
			bEnabled = enable;
		}
	}
	
	// Resolves an image name to an Image, or null; the search is SGFunctions.getImage.
	Image getImage(String imageName) {
		return SGFunctions.getImage(imageName, alririoWindow);
	}
	
}
