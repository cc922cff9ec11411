/*
 * Embeds a SmartGuideWindow in the applet's center. init links and initializes the window, and the
 * applet's start starts it.
 */
package unnamed;

import java.applet.Applet;
import java.awt.BorderLayout;

import alririo.SmartGuideWindow;

public class SmartGuideApplet extends Applet {
  private SmartGuideWindow sgWindow;
  public void init() {
    sgWindow = new SmartGuideWindow();
    sgWindow.setApplet(this);
    sgWindow.init();
    setLayout(new BorderLayout());
    add("Center",sgWindow);
  }
  public void start() { sgWindow.start(); }
}
