package alririo;

import java.awt.Component;
import java.awt.Dimension;

/**
 * An empty component that only takes up room in a layout. Its minimum and preferred size are the
 * size given to setMinimumSize, 0x0 until then.
 */
public class XPlaceHolder extends Component {

	private Dimension size = new Dimension(0, 0);

	public XPlaceHolder() {
	}

	/** Sets both the minimum and the preferred size. */
	public void setMinimumSize(Dimension d) {
		size = new Dimension(d);
		invalidate();
	}

	public Dimension getMinimumSize() {
		return new Dimension(size);
	}

	public Dimension getPreferredSize() {
		return new Dimension(size);
	}

}
