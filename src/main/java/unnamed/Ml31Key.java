package unnamed;

/**
 * The object handed to the grid toolkit's enable(Object). It is a plain class that holds no key,
 * and the toolkit stand-in checks nothing.
 */
public class Ml31Key {
	public Ml31Key() {}
}
