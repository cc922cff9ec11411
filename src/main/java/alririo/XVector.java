package alririo;

import java.util.Vector;

/**
 * A Vector that grows in steps; used for the strings and link rectangles of a rich text canvas.
 */
public class XVector extends Vector {
	public XVector(int initialCapacity, int capacityIncrement) {
		super(initialCapacity, capacityIncrement);
	}
}
