package alririo;

import java.applet.Applet;
import java.applet.AppletContext;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Canvas;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.SystemColor;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The window that runs a guide script: the guide title on top, the image over the table of
 * contents (or a notebook of tabs) at the left, the current panel in the centre and the Back,
 * Next, Finish, Cancel and Help buttons at the bottom. It keeps the guide's variables and exit
 * objects, stores the values of a panel's named elements when the panel is left and restores
 * them when it is shown again.
 */
public class SmartGuideWindow extends Panel implements ActionListener {

	/** The panel shown now. */
	public XPanel currentPanel;
	/** The component that shows the panels; with a notebook it is the page of every tab. */
	public Panel tgPanel;
	/** The applet this window runs in, null in a frame. */
	Applet applet;

	private XVariableSet variables = new XVariableSet();
	private Hashtable exitObjects = new Hashtable();
	private XAttributeSet guideAttributes = new XAttributeSet();
	private Vector panels = new Vector();
	/** The panels shown before the current one, for Back. */
	private Vector history = new Vector();
	private String nextPanelName;
	private String scriptName;
	private String startPanelName;
	/** The messages of the values refused when the current panel was left, for Help. */
	private String errorMessages = "";

	private Label panelTitle;
	private ImageCanvas imageCanvas;
	private XTableOfContents toc;
	private XTabPanel tabs;
	private Panel bodyPanel;
	private XScrollablePanel scroller;
	private Button backButton;
	private Button nextButton;
	private Button finishButton;
	private Button cancelButton;
	private Button helpButton;

	public SmartGuideWindow() {
		this(null, null);
	}

	/**
	 * @param script the script to run: a path, "file[archive.zip]" or "file[pkg.Class.class]"
	 * @param panelName the panel to start on, or null for the first
	 */
	public SmartGuideWindow(String script, String panelName) {
		scriptName = script;
		startPanelName = panelName;
		setFont(new Font("Dialog", Font.PLAIN, 12));
		setForeground(SystemColor.windowText);
	}

	//===========================================================
	// Applet support
	public void setApplet(Applet newApplet) { applet = newApplet; }
	public boolean isAnApplet() { return applet != null; }
	public AppletContext getAppletContext() { return applet.getAppletContext(); }

	/** In an applet, takes the script and the first panel from the parameters script and panel. */
	public void init() {
		if (applet != null) {
			scriptName = applet.getParameter("script");
			startPanelName = applet.getParameter("panel");
		}
	}

	/** Reads the script, lays the window out and shows the first (or the named) panel. */
	public void start() {
		if (currentPanel != null) {
			return;
		}
		readScript();
		layOut();
		XPanel first = (XPanel) panels.firstElement();
		if (startPanelName != null && startPanelName.length() > 0) {
			XPanel named = findPanel(startPanelName);
			if (named != null) {
				first = named;
			} else {
				panelNotFound(startPanelName);
			}
		}
		showPanel(first);
	}

	//===========================================================
	// What the elements ask of the window
	public XVariableSet variables() { return variables; }
	public Hashtable objects() { return exitObjects; }
	public boolean attributeExists(String attrName) { return guideAttributes.containsKey(attrName); }
	public String attributeValue(String attrName) {
		String value = guideAttributes.get(attrName);
		return value == null ? "" : value;
	}
	public String textFont() { return getFont().getName(); }
	public int textSize() { return getFont().getSize(); }

	/** The width, in pixels, that a panel's elements are drawn in. */
	public int textWidth() {
		int width = tgPanel == null ? 0 : tgPanel.getSize().width - 40;
		return width > 200 ? width : 520;
	}

	/** The folder of the script, with its separator, or "" when there is none. */
	public String getScriptBase() {
		if (scriptName == null || scriptName.indexOf('[') >= 0) {
			return "";
		}
		int index = Math.max(scriptName.lastIndexOf('/'), scriptName.lastIndexOf(File.separatorChar));
		return scriptName.substring(0, index + 1);
	}

	/** Moves to the named panel, as a link or a button asks; an unknown name is reported. */
	public void changeCurrentPanel(String panelName) {
		if (findPanel(panelName) == null) {
			panelNotFound(panelName);
		} else {
			changeCurrentPanelPrivate(panelName);
		}
	}

	/**
	 * Moves to the named panel. Returns false, staying where it is, for an unknown panel or when
	 * a value of the current panel is refused.
	 */
	public boolean changeCurrentPanelPrivate(String panelName) {
		XPanel target = findPanel(panelName);
		if (target == null || !storeValues(true)) {
			return false;
		}
		history.addElement(currentPanel);
		showPanel(target);
		return true;
	}

	/** The panel Next goes to, or null for the next one in script order. */
	public void setNextPanel(String panelName) {
		nextPanelName = panelName;
	}

	/** Shows an image, found as the notebook and the contents find theirs, at the left. */
	public void setImage(String imageName) {
		imageCanvas.setImage(SGFunctions.getImage(imageName, this));
		validate();
	}

	/** Passes an action to the elements of the current panel. */
	public void doAction(int actionId, String attrName, String attrValue) {
		if (currentPanel != null) {
			currentPanel.doAction(actionId, attrName, attrValue);
		}
	}

	/** Back needs an earlier panel; Next and Finish need the required fields filled in. */
	public void updateNavigationButtons() {
		if (currentPanel == null) {
			return;
		}
		boolean blank = currentPanel.hasBlankRequiredFields();
		boolean hasNext = nextPanel() != null;
		backButton.setEnabled(!history.isEmpty());
		nextButton.setEnabled(hasNext && !blank);
		finishButton.setEnabled(!hasNext && !blank);
	}

	/** Draws the current panel again. */
	public void reflowPanel() {
		showPanel(currentPanel);
	}

	/** Enter in an element presses Next, or Finish on the last panel. */
	void enterPressed() {
		if (nextButton.isEnabled()) {
			actionPerformed(new ActionEvent(nextButton, ActionEvent.ACTION_PERFORMED, ""));
		} else if (finishButton.isEnabled()) {
			actionPerformed(new ActionEvent(finishButton, ActionEvent.ACTION_PERFORMED, ""));
		}
	}

	/**
	 * Shows and hides the hidden scroll bars once their peers exist: a scroll bar peer that has
	 * never been shown draws itself when its value or bounds change, although it is hidden.
	 */
	public void addNotify() {
		super.addNotify();
		if (scroller != null) {
			Scrollbar[] bars = {scroller.hbar, scroller.vbar};
			for (int i = 0; i < bars.length; i++) {
				if (!bars[i].isVisible()) {
					bars[i].setVisible(true);
					bars[i].setVisible(false);
				}
			}
		}
	}

	//===========================================================
	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();
		if (source == nextButton) {
			String next = nextPanel();
			if (next != null) {
				variables.addOrReplaceVariable("sg-got-here-by", "next");
				changeCurrentPanelPrivate(next);
			}
		} else if (source == backButton) {
			if (!history.isEmpty()) {
				variables.addOrReplaceVariable("sg-got-here-by", "back");
				storeValues(false);
				XPanel previous = (XPanel) history.lastElement();
				history.removeElementAt(history.size() - 1);
				showPanel(previous);
			}
		} else if (source == finishButton) {
			if (storeValues(true)) {
				close();
			}
		} else if (source == cancelButton) {
			new XMessageBox(this, SGFunctions.getTranslatedString("CANCEL"),
					SGFunctions.getTranslatedString("CONFIRM_CANCEL"), new String[] {"YES", "NO"},
					new ActionListener() {
						public void actionPerformed(ActionEvent answer) {
							if (answer.getActionCommand().equals("YES")) {
								close();
							}
						}
					});
		} else if (source == helpButton) {
			String title = SGFunctions.strChange(SGFunctions.getTranslatedString("HELP_TITLE"), "{1}",
					panelTitle.getText());
			message(title, errorMessages);
		}
	}

	//===========================================================
	private void readScript() {
		String script = scriptName == null ? null : XScriptReader.readScript(scriptName, this);
		if (script == null) {
			errorPanel("DEFAULT_PANEL_TEXT", "TITLE_PANEL_DEFAULT_TEXT");
			return;
		}
		XScriptReader reader = new XScriptReader(this);
		reader.parse(script);
		guideAttributes = reader.guideAttributes;
		panels = reader.panels;
		if (reader.errors.length() > 0) {
			message(SGFunctions.getTranslatedString("ALRIRIO_ERROR"), reader.errors);
		}
		if (panels.isEmpty()) {
			errorPanel("NO_PANELS_FOUND", "TITLE_NO_PANELS_FOUND");
		}
	}

	/** Makes the one panel that tells why the script cannot run. */
	private void errorPanel(String textKey, String titleKey) {
		guideAttributes.put("title", SGFunctions.getTranslatedString(titleKey));
		XElement tag = new XElement(variables);
		tag.parent = this;
		tag.exitObjects = exitObjects;
		tag.sName = "panel";
		tag.addOrReplaceAttribute("title", SGFunctions.getTranslatedString("DEFAULT_PANEL_TITLE"));
		XPanel panel = new XPanel(tag);
		panel.addElement(new XElement(tag, "p", SGFunctions.strChange(
				SGFunctions.getTranslatedString(textKey), "{1}", scriptName == null ? "" : scriptName)));
		panels.addElement(panel);
	}

	private void layOut() {
		setLayout(new BorderLayout());
		Label guideTitle = new Label(attributeValue("title"), Label.CENTER);
		guideTitle.setFont(new Font(textFont(), Font.BOLD, textSize() + 4));
		add("North", guideTitle);

		tgPanel = new Panel(new BorderLayout());
		panelTitle = new Label("");
		panelTitle.setFont(new Font(textFont(), Font.BOLD, textSize() + 2));
		tgPanel.add("North", panelTitle);
		bodyPanel = new Panel(new GridBagLayout());
		scroller = new XScrollablePanel(bodyPanel);
		tgPanel.add("Center", scroller);

		Panel left = new Panel(new BorderLayout());
		imageCanvas = new ImageCanvas();
		left.add("North", imageCanvas);
		if (attributeExists("notebook")) {
			tabs = new XTabPanel(this);
			for (Enumeration e = panels.elements(); e.hasMoreElements();) {
				tabs.addPanel((XPanel) e.nextElement());
			}
			add("Center", tabs);
		} else {
			toc = new XTableOfContents(this);
			toc.setMinimumWidth(180);
			for (Enumeration e = panels.elements(); e.hasMoreElements();) {
				toc.addPanel((XPanel) e.nextElement());
			}
			left.add("Center", toc);
			add("Center", tgPanel);
		}
		add("West", left);

		Panel buttons = new Panel(new FlowLayout(FlowLayout.RIGHT));
		backButton = addButton(buttons, "BACK");
		nextButton = addButton(buttons, "NEXT");
		finishButton = addButton(buttons, "FINISH");
		cancelButton = addButton(buttons, "CANCEL");
		helpButton = addButton(buttons, "HELP");
		add("South", buttons);
		setImage("default.gif");
	}

	private Button addButton(Panel buttons, String key) {
		Button button = new Button(SGFunctions.getTranslatedString(key));
		button.addActionListener(this);
		buttons.add(button);
		return button;
	}

	/** Draws a panel: its title, its elements with their values restored, and the buttons. */
	private void showPanel(XPanel panel) {
		if (currentPanel != null) {
			currentPanel.erase(bodyPanel);
		}
		bodyPanel.removeAll();
		currentPanel = panel;
		nextPanelName = null;
		errorMessages = "";
		helpButton.setEnabled(false);
		String title = SGFunctions.valueFromExit(panel.attributeValue("title"), variables, exitObjects);
		panelTitle.setText(SGFunctions.processSymbols(title, variables, exitObjects));

		panel.draw(bodyPanel, 0, 0, textWidth(), false);
		XPlaceHolder filler = new XPlaceHolder();
		GridBagConstraints c = new GridBagConstraints();
		c.gridy = 10000;
		c.weighty = 1.0;
		((GridBagLayout) bodyPanel.getLayout()).setConstraints(filler, c);
		bodyPanel.add(filler);
		restoreValues(panel);
		panel.doAction(502, "link-name", "");

		if (toc != null) {
			toc.hilightPage(panel.name());
		}
		if (tabs != null) {
			tabs.showPage(panel.name(), false);
			tabs.lastPage = panel.name();
		}
		updateNavigationButtons();
		if (isShowing()) {
			// a window not yet shown is laid out when it is, at its real size
			validate();
			repaint();
		}
		panel.setFocus();
	}

	/** Restores every named element of the panel that has no reinit from its variable. */
	private void restoreValues(XCompoundElement container) {
		for (Enumeration e = container.childElements.elements(); e.hasMoreElements();) {
			XElement element = (XElement) e.nextElement();
			if (element.attributeExists("name") && !element.attributeExists("reinit")) {
				element.restoreCurrentValue();
			}
			if (element instanceof XCompoundElement) {
				restoreValues((XCompoundElement) element);
			}
		}
	}

	/**
	 * Stores the value of every named element of the current panel in its variable. Where a
	 * variable refuses its value and check is set, shows INVALIDDATA, keeps the messages for Help
	 * and returns false.
	 */
	private boolean storeValues(boolean check) {
		errorMessages = "";
		storeValues(currentPanel);
		if (errorMessages.length() == 0 || !check) {
			return true;
		}
		helpButton.setEnabled(true);
		message(SGFunctions.getTranslatedString("INVALIDDATA_TITLE"), SGFunctions.strChange(
				SGFunctions.getTranslatedString("INVALIDDATA"), "{1}", SGFunctions.getTranslatedString("HELP")));
		return false;
	}

	private void storeValues(XCompoundElement container) {
		for (Enumeration e = container.childElements.elements(); e.hasMoreElements();) {
			XElement element = (XElement) e.nextElement();
			if (element.attributeExists("name")) {
				String name = element.attributeValue("name");
				if (!variables.addOrReplaceVariable(name, element.getCurrentValue())) {
					int at = name.indexOf('@');
					XVariableInterface variable = variables.lookup(at < 0 ? name : name.substring(0, at));
					errorMessages += variable.errorMessage() + "\n\n";
				}
			}
			if (element instanceof XCompoundElement) {
				storeValues((XCompoundElement) element);
			}
		}
	}

	/** The panel Next goes to: the set-next target, else the next one in script order that is
	 * neither an error panel nor kept out of the contents. */
	private String nextPanel() {
		if (nextPanelName != null && findPanel(nextPanelName) != null) {
			return nextPanelName;
		}
		for (int i = panels.indexOf(currentPanel) + 1; i < panels.size(); i++) {
			XPanel panel = (XPanel) panels.elementAt(i);
			if (!panel.attributeExists("error-panel") && !panel.attributeExists("not-in-toc")) {
				return panel.name();
			}
		}
		return null;
	}

	private XPanel findPanel(String panelName) {
		for (Enumeration e = panels.elements(); e.hasMoreElements();) {
			XPanel panel = (XPanel) e.nextElement();
			if (panel.name().equals(panelName)) {
				return panel;
			}
		}
		return null;
	}

	private void panelNotFound(String panelName) {
		message(SGFunctions.getTranslatedString("ALRIRIO_ERROR"),
				SGFunctions.getTranslatedString("PANEL_NOT_FOUND") + " " + panelName);
	}

	private void message(String title, String text) {
		new XMessageBox(this, title, text, new String[] {"OK"}, null);
	}

	/** Closes the window the guide runs in, as its close box would. */
	private void close() {
		Container top = this;
		while (top != null && !(top instanceof Window)) {
			top = top.getParent();
		}
		if (top != null) {
			top.dispatchEvent(new WindowEvent((Window) top, WindowEvent.WINDOW_CLOSING));
		}
	}

	/** Shows the guide's image at the left. */
	private static class ImageCanvas extends Canvas {
		private Image image;

		void setImage(Image newImage) {
			image = newImage;
			if (image != null) {
				MediaTracker tracker = new MediaTracker(this);
				tracker.addImage(image, 0);
				try {
					tracker.waitForAll(2000);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
			}
			invalidate();
			repaint();
		}

		public Dimension getPreferredSize() {
			if (image == null) {
				return new Dimension(0, 0);
			}
			return new Dimension(image.getWidth(this), image.getHeight(this));
		}

		public void paint(Graphics g) {
			if (image != null) {
				g.drawImage(image, 0, 0, this);
			}
		}
	}
}
