package alririo;

import java.util.Hashtable;

/**
 * The attributes of one script tag, attribute name to value. A flag (an attribute written
 * without a value) has the value "".
 */
public class XAttributeSet extends Hashtable<String, String> {
}
