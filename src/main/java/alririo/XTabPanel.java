package alririo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;

import mlsoft.mct.MlPanel;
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
		((Component) this).setFont( textFont );
		((Component) this).setBackground( Color.lightGray );
		((MlPanel) this).setValue("shadowThickness", 1);
		((MlPanel) this).setValue("marginWidth", 10);
		((MlPanel) this).setValue("tabFont", textFont);
		
		((MlTabPanel) this).addMlTabPanelListener( this );

		// Four tabs per row unless the window sets tabs-per-row.
		int tabsPerRow = 4;
		if ( alririoWindow.attributeExists("tabs-per-row") ) {
			tabsPerRow = SGFunctions.strToInt( alririoWindow.attributeValue("tabs-per-row") );
		}
		((MlPanel) this).setValue("tabsPerRow", tabsPerRow);
		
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
		if ( ((MlTabPanel)this).getTabValue(panel.name(), "tabLabel") != null ) {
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
			((MlTabPanel) this).add(panel.name(), title, tabImage, alririoWindow.tgPanel );
			bAlririoAdded = true;
		} else {
			((MlTabPanel) this).add(panel.name(), title, tabImage, null );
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
					((MlTabPanel) this).showPage(lastPage, false);
				}
			} else {
				((MlTabPanel) this).showPage(lastPage, false);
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
				((MlPanel) this).setValue("inactiveBackground", "#C0C0C0");
				((MlPanel) this).setValue("inactiveForeground", "#000000");
			} else {
				((MlPanel) this).setValue("inactiveBackground", Color.darkGray);
				((MlPanel) this).setValue("inactiveForeground", "#C0C0C0");
			}
			bEnabled = enable;
		}
	}
	
	/**
	 * Resolves an image name to an Image, or null if nothing is found. With locale search the
	 * order is the locale directory, the language directory, the base itself, then en_US. For
	 * example, with default locale fr_FR and a "/" separator, "&locale;pics/tab.gif" tries
	 * base+"fr_FR/pics/tab.gif", base+"fr/tab.gif", base+"tab.gif" and base+"en_US/tab.gif"; only
	 * the first attempt includes the relative directory.
	 */
	Image getImage(String imageName) {
		URL url = null;
		String localeBase = new StringBuffer( String.valueOf( Locale.getDefault() ) ).append(
				File.separator).toString();
				String langBase = new StringBuffer( String.valueOf( Locale.getDefault().getLanguage() ) ).append(
				File.separator).toString();
				String enUSBase = new StringBuffer("en_US").append(File.separator).toString();
				String tryImage = "";
				String imagePath = "";
				String plusPath = "", archiveName = "";
				boolean bUseLocale = false, bUseZip = false;
		
				// see if we are doing localized image searches
				if (imageName.startsWith("&locale;")) {
					// 8 is the length of "&locale;".
					imageName = imageName.substring(8);
					bUseLocale = true;
				}
		
				// Zip File: strip out archive name if we are using zip file
				// later in method, we look inside if a zip file is to be used
				int bracketStart = imageName.indexOf("[");
				int bracketEnd = imageName.indexOf("]");
				// "name[arch.zip]" puts arch.zip in archiveName and keeps name; empty brackets
				// "[]" are not treated as an archive.
				if (bracketStart >= 0 && bracketEnd > 0 && bracketEnd > bracketStart + 1) {
					// ok, we have [xyz.zip] format, so put zip file name in archiveName
					archiveName = imageName.substring(bracketStart + 1, bracketEnd).trim();
					// keep the name of the file without the zip info on it
					imageName = imageName.substring(0, bracketStart).trim();
					bUseZip = true; // we are using a zip file
				}
		
				if (imagePath.length() == 0) {
					// see if the image name is broken up with a directory
					// specifier
					int index = imageName.lastIndexOf(File.separator);
					if (index >= 0) { // directory specified
						imagePath = imageName.substring(0, index + 1);
						imageName = imageName.substring(index + 1);
						// A path is relative unless it starts with the separator or has a drive
						// letter such as "C:". Relative paths are tried under the script base;
						// absolute paths turn off locale search.
						if (    imagePath.length() > 1
								&& imagePath.charAt(0) != File.separatorChar
								&& imagePath.charAt(1) != ':'
						)
						{
							// relative path given
							plusPath = imagePath; // only one of these will be
							// non-zero at any one time
							imagePath = alririoWindow.getScriptBase(); // still, start
							// with base
						} else {
							// absolute path given so don't
							// search locale directories
							bUseLocale = false;
						}
					} else if (!bUseZip) {
						// A bare name is looked up in the script base; inside an archive it stays
						// relative to the archive root.
						imagePath = alririoWindow.getScriptBase();
					} // else do nothing, leave imagePath at ""
				}
		
				// purge out all remaining directory separators, if any
				int index = imageName.lastIndexOf(File.separator);
				if (index >= 0) {
					imageName = imageName.substring(index + 1);
				}
		
				// search locale directories
				if (bUseZip) { // are we using a zip archive?
					// yes, so scan it
					Image img = null;
					if (bUseLocale) { // try locale, language, plain and en_US paths
						tryImage = new StringBuffer( String.valueOf( imagePath ) ).append(
								localeBase).append(plusPath).append(imageName).toString();
								img = SGFunctions.imageFromZip(archiveName, tryImage);
								if (img == null) {
									tryImage = new StringBuffer( String.valueOf( imagePath ) ).append(
											langBase).append(imageName).toString();
									img = SGFunctions.imageFromZip(archiveName, tryImage);
									if (img == null) {
										tryImage = new StringBuffer( String.valueOf( imagePath ) ).append(
												imageName).toString();
										img = SGFunctions.imageFromZip(archiveName, tryImage);
										if (img == null) {
											tryImage = new StringBuffer( String.valueOf( imagePath ) ).append(
													enUSBase).append(imageName).toString();
											img = SGFunctions.imageFromZip(archiveName, tryImage);
										}
									} else {
										imagePath = new StringBuffer( String.valueOf( imagePath ) ).append(
												langBase).toString();
									}
								} else {
									imagePath = new StringBuffer( String.valueOf( imagePath ) ).append(
											localeBase).toString();
								}
								bUseLocale = false;
					} else { // no locale search
						tryImage = new StringBuffer( String.valueOf( imagePath ) ).append(plusPath).append(
								imageName).toString();
								img = SGFunctions.imageFromZip(archiveName, tryImage);
					}
					// return created image, if found
					if (img != null) {
						// An image missing from the archive is not looked for on disk; the method
						// returns null.
						return img;
					}
				}
				// not a zip archive
				else {
					// ok, we are looking for a regular file
					if (bUseLocale) {
						// try locale directory first
						tryImage = new StringBuffer( String.valueOf( imagePath ) ).append(
								localeBase).append(plusPath).append(imageName).toString();
								url = SGFunctions.createURL(tryImage, alririoWindow);
								// Each later attempt is made only when the previous one returned
								// null, so the first URL created wins.
								if (url == null) { // retry with langBase
									tryImage = new StringBuffer( String.valueOf( imagePath ) ).append(
											langBase).append(imageName).toString();
									url = SGFunctions.createURL(tryImage, alririoWindow);
									if (url == null) { // retry with imagePath
										tryImage = new StringBuffer( String.valueOf( imagePath ) ).append(
												imageName).toString();
										url = SGFunctions.createURL(tryImage, alririoWindow);
										if (url == null) { // retry with enUSBase
											tryImage = new StringBuffer( String.valueOf( imagePath ) ).append(
													enUSBase).append(imageName).toString();
											url = SGFunctions.createURL(tryImage, alririoWindow);
										}
									} else {
										imagePath = new StringBuffer( String.valueOf( imagePath ) ).append(
												langBase).toString();
									}
								} else {
									imagePath = new StringBuffer( String.valueOf( imagePath ) ).append(
											localeBase).toString();
								}
								bUseLocale = false;
					} else { // no locale search
						tryImage = new StringBuffer( String.valueOf( imagePath ) ).append(plusPath).append(
								imageName).toString();
								url = SGFunctions.createURL(tryImage, alririoWindow);
					}
					// if we found imageName, then load
					if (url != null) {
						// The image is loaded by the toolkit, which returns before loading has
						// finished.
						return Toolkit.getDefaultToolkit().getImage(url);
					}
				}
				return null;
	}
	
}
