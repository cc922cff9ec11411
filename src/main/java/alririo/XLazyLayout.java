package alririo;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;

/**
 * The layout of a scroll view port. It gives the port's child its preferred size and never moves
 * it: the scrolling panel places the child, at negative offsets when scrolled.
 */
public class XLazyLayout implements LayoutManager {

	public XLazyLayout() {
	}

	public void addLayoutComponent(String name, Component comp) {
	}

	public void removeLayoutComponent(Component comp) {
	}

	/** The child's preferred size, 0x0 without a child. */
	public Dimension preferredLayoutSize(Container parent) {
		if ( parent.getComponentCount() == 0 ) {
			return new Dimension(0, 0);
		}
		return new Dimension( parent.getComponent(0).getPreferredSize() );
	}

	public Dimension minimumLayoutSize(Container parent) {
		return preferredLayoutSize( parent );
	}

	/** Sizes each child to its preferred size, leaving its location alone. */
	public void layoutContainer(Container parent) {
		for ( int i = 0; i < parent.getComponentCount(); i++ ) {
			Component c = parent.getComponent(i);
			c.setSize( c.getPreferredSize() );
		}
	}

}
