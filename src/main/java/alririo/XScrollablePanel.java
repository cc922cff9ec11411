/*
 * Shows one component inside an inner viewport panel and scrolls it with a horizontal and a
 * vertical scrollbar; the panel is its own LayoutManager. Each layout resets both bars to zero,
 * places the bars and the viewport, then manageScrollbars compares the viewport's preferred size
 * with its real size to decide which bars to show. For each bar it shows, it shrinks the viewport
 * through adjustViewPort. Scrolling moves the component to negative offsets equal to the bar
 * values, and hLast and vLast keep the last applied values so that adjustmentValueChanged can
 * correct unit steps.
 */
package alririo;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

public class XScrollablePanel extends Panel implements LayoutManager,
        AdjustmentListener {

    Panel viewPort;
    Scrollbar vbar;
    Scrollbar hbar;
    boolean hbarIsShowing = false;
    boolean vbarIsShowing = false;
    Component scrolledComponent;
    int hLast, vLast; // values in scrollbars when last received event

    public XScrollablePanel(Component scrolledComponent) {
        this();
        setComponent(scrolledComponent);
    }

    public XScrollablePanel() {
        viewPort = new Panel();
        hbar = new Scrollbar(Scrollbar.HORIZONTAL);
        vbar = new Scrollbar(Scrollbar.VERTICAL);
        setLayout(this);
        // The name strings are ignored because addLayoutComponent does nothing; layout works from
        // the vbar, hbar and viewPort fields instead.
        add("Not used", vbar);
        add("Not", hbar);
        add("Not", viewPort);
        viewPort.setLayout(new XLazyLayout());
        hbar.addAdjustmentListener(this);
        vbar.addAdjustmentListener(this);
    }

    public void setComponent(Component scrolledComponent) {
        // Both bars stay hidden until the next layout decides whether the new component needs
        // them. Any previous component is taken out of the viewport first.
        vbar.setVisible(false);
        hbar.setVisible(false);
        if (this.scrolledComponent != null) {
            viewPort.remove(this.scrolledComponent);
        }
        this.scrolledComponent = scrolledComponent;
        setLayout(this);
        viewPort.add("scroll!", scrolledComponent);
    }

    @Override
    public void addLayoutComponent(String name, Component comp) {
    }

    @Override
    public void layoutContainer(Container parent) {
        Insets insets = parent.insets();
        Dimension parentSize = parent.size();
        int top = insets.top;
        int left = insets.left;
        int bottom = parentSize.height - insets.bottom;
        int right = parentSize.width - insets.right;
        Dimension pv = vbar.preferredSize();
        Dimension ph = hbar.preferredSize();
        // Every layout returns the scroll position to the top-left. The values and hLast/vLast go
        // to zero, and scroll() moves the component back to (0,0).
        hbar.setValue(0);
        vbar.setValue(0);
        hLast = 0;
        vLast = 0;
        scroll();
        vbar.setBounds(right - pv.width, top, pv.width, bottom - top);
        hbar.setBounds(left, bottom - ph.height, right - left - pv.width, ph.height);
        // The viewport is first given the area behind the bars; manageScrollbars then shrinks it
        // for each bar it shows.
        viewPort.setBounds(left, top, right, bottom);
        manageScrollbars(parent);
    }

    @Override
    public Dimension minimumLayoutSize(Container parent) {
        Dimension d = new Dimension(scrolledComponent.minimumSize());
        d.height += hbar.preferredSize().height;
        d.width += vbar.preferredSize().width;
        return d;
    }

    @Override
    public Dimension preferredLayoutSize(Container parent) {
        Dimension d = new Dimension(scrolledComponent.preferredSize());
        d.height += hbar.preferredSize().height;
        d.width += vbar.preferredSize().width;
        return d;
    }

    @Override
    public void removeLayoutComponent(Component comp) {
    }

    private void manageScrollbars(Container parent) {
        if (scrolledComponent == null) {
            return;
        }
        int bottom = parent.getSize().height - parent.getInsets().bottom;
        int right = parent.getSize().width - parent.getInsets().right;
        Dimension pc = scrolledComponent.preferredSize();
        Dimension scrollAreaSize = viewPort.getPreferredSize();


        // Width is checked before height, and then checked again. A shown vertical bar narrows the
        // viewport. For example, with content 300x500 in a 310x400 viewport, width fits at first,
        // but height does not. Showing a 16-pixel vbar cuts the viewport width to 294, so the last
        // check also shows the hbar.
        if (scrollAreaSize.width > viewPort.getSize().width) {
            hbarIsShowing = true;
            hbar.setVisible(true);
            adjustViewPort(parent);
        } else {
            hbarIsShowing = false;
            hbar.setVisible(false);
        }
        if (scrollAreaSize.height > viewPort.getSize().height) {
            vbarIsShowing = true;
            vbar.setVisible(true);
            adjustViewPort(parent);
        } else {
            vbarIsShowing = false;
            vbar.setVisible(false);
        }
        if (vbarIsShowing && scrollAreaSize.width > viewPort.getSize().width) {
            hbarIsShowing = true;
            hbar.setVisible(true);
            adjustViewPort(parent);
        }
        Dimension vsize = viewPort.getSize();
        if (hbarIsShowing) {
            if (vsize.width < 5) {
                hbar.setUnitIncrement(1);
                hbar.setBlockIncrement(1);
            } else {
                // One unit is a fifth of the visible width, so a 400-pixel view steps 80 pixels; a
                // block is a whole view width.
                hbar.setUnitIncrement(vsize.width / 5);
                hbar.setBlockIncrement(vsize.width);
            }
            // The visible amount is the viewport width and the maximum is the content width, so
            // the thumb covers view/content of the track. The current value is kept.
            hbar.setValues(hbar.getValue(), vsize.width, 0, scrollAreaSize.width);
        }
        if (vbarIsShowing) {
            // The vertical unit increment is not set here; it comes from setVerticalLineIncrement.
            if (vsize.height < 1) {
                vbar.setBlockIncrement(1);
            } else {
                vbar.setBlockIncrement(vsize.height);
            }
            vbar.setValues(vbar.getValue(), vsize.height, 0, scrollAreaSize.height);
        }
    }

    /**
     * Shrinks the viewport by the current width of the vertical bar and the current height of the
     * horizontal bar, counting each only if its showing flag is set.
     */
    public void adjustViewPort(Container parent) {
        Insets insets = parent.insets();
        Dimension parentSize = parent.size();
        int top = insets.top;
        int left = insets.left;
        int bottom = parentSize.height - insets.bottom;
        int right = parentSize.width - insets.right;
        int vbarW = 0;
        int hbarH = 0;
        if (vbarIsShowing) {
            vbarW = vbar.size().width;
        }
        if (hbarIsShowing) {
            hbarH = hbar.size().height;
        }
        viewPort.setBounds(left, top, right - vbarW, bottom - hbarH);
    }

    public void setVerticalLineIncrement(int increment) {
        // A zero increment means the default step of 15 pixels.
        if (increment == 0) {
            increment = 15;
        }
        vbar.setUnitIncrement(increment);
    }

    @Override
    public Dimension preferredSize() {
        if (scrolledComponent == null) {
            return new Dimension();
        }
        Dimension d = new Dimension(scrolledComponent.preferredSize());
        d.height += hbar.preferredSize().height;
        d.width += vbar.preferredSize().width;
        return d;
    }

    @Override
    public Dimension minimumSize() {
        // The minimum equals the preferred size, so the panel never asks for less than the full
        // content plus both bars. It returns 0x0 when there is no component.
        return preferredSize();
    }

    /**
     * Unit steps are forced to exactly one increment from the last applied value. For example,
     * with vLast 30 and increment 15, a UNIT_INCREMENT that leaves the bar at 31 is reset to 45.
     * The correction is skipped when os.name contains "OS/2". Events of every type end by calling
     * scroll().
     */
    public void adjustmentValueChanged(AdjustmentEvent e) {
        if ((e.getAdjustmentType() == e.UNIT_INCREMENT)
                || (e.getAdjustmentType() == e.UNIT_DECREMENT)) {
            Scrollbar sbar;
            int lastValue;
            if (e.getAdjustable() == vbar) {
                sbar = vbar;
                lastValue = vLast;
            } else {
                sbar = hbar;
                lastValue = hLast;
            }
            int newValue = sbar.getValue();
            int adjustment = sbar.getUnitIncrement();
            if (e.getAdjustmentType() == e.UNIT_DECREMENT) {
                adjustment = -adjustment;
            }
            if (newValue != lastValue + adjustment) {
                if (System.getProperty("os.name").indexOf("OS/2") == -1) {
                    // adjust if needing adjustment, except when running on OS/2
                    newValue = lastValue + adjustment;
                    sbar.setValue(newValue);
                }
            }
        }
        scroll();
    }

    public void scroll() {
        if (scrolledComponent == null) {
            return;
        }
        int hVal = hbar.getValue();
        int vVal = vbar.getValue();
        // The component is moved by minus the bar values. For example, hVal 40 places it at x =
        // -40, so its column 40 shows at the viewport's left edge.
        scrolledComponent.move(-hVal, -vVal);
        vbar.setValue(vVal);
        hbar.setValue(hVal);
        // These record the values just applied, which adjustmentValueChanged uses as the base for
        // the next unit step.
        hLast = hVal;
        vLast = vVal;
    }
}
