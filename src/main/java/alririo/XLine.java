package alririo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 * A thin etched line that fills its cell: horizontal when the cell is wider than tall, vertical
 * otherwise. Its preferred size is small, so a layout's fill stretches it.
 */
public class XLine extends Component {

	public XLine() {
	}

	public Dimension getMinimumSize() {
		return new Dimension(2, 2);
	}

	public Dimension getPreferredSize() {
		return new Dimension(2, 2);
	}

	/** A dark line with a light one beside it, centred across the thin side. */
	public void paint(Graphics g) {
		Dimension d = getSize();
		Color dark = isEnabled() ? Color.gray : Color.lightGray;
		if ( d.width > d.height ) {
			int y = (d.height - 2) / 2;
			g.setColor( dark );
			g.drawLine( 0, y, d.width - 1, y );
			g.setColor( Color.white );
			g.drawLine( 0, y + 1, d.width - 1, y + 1 );
		} else {
			int x = (d.width - 2) / 2;
			g.setColor( dark );
			g.drawLine( x, 0, x, d.height - 1 );
			g.setColor( Color.white );
			g.drawLine( x + 1, 0, x + 1, d.height - 1 );
		}
	}

}
