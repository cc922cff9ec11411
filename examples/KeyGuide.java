import unnamed.CSSgKey;

/**
 * Opens the guide that ships beside unnamed.CSSgKey, in the language of the default locale.
 * Run: java -cp target/classes:target/test-classes KeyGuide
 */
public class KeyGuide {
	public static void main(String[] args) {
		CSSgKey guide = new CSSgKey();
		guide.enableSystemExit();
		guide.setVisible(true);
	}
}
