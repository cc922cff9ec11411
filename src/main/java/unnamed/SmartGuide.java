/*
 * Entry point that builds a SmartGuideFrame from the command-line arguments, starts it and shows
 * it.
 */
package unnamed;

import alririo.SmartGuideFrame;

public class SmartGuide {
  public static void main(String[] args) {
    SmartGuideFrame alriRio = new SmartGuideFrame(args);
    alriRio.start();
    alriRio.setVisible(true);
    alriRio.enableSystemExit();
  }
}
