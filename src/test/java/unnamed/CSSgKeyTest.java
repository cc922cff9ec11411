package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Button;
import java.awt.EventQueue;
import java.util.Arrays;
import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.jupiter.api.Test;

import alririo.SmartGuideWindow;

/** Opens the guide bundled beside CSSgKey, as KeyGuide does. */
class CSSgKeyTest {

	@Test
	void opensTheBundledGuideInGerman() throws Exception {
		Locale saved = Locale.getDefault();
		try {
			// no sgkey_de.sgs ships, so German falls back to sgkey_en.sgs, with German buttons
			assertEquals("[<  Zurück, Weiter  >, Beenden, Abbrechen, Hilfe]", open(Locale.GERMAN));
			// Danish and Catalan letters show as written
			assertEquals("[<  Forrige, Næste  >, Udfør, Annullér, Hjælp]", open(new Locale("da")));
			assertEquals("Sí", ResourceBundle.getBundle("alririo.Resources", new Locale("ca", "ES")).getString("YES"));
		} finally {
			Locale.setDefault(saved);
		}
	}

	/** Opens the guide under the locale and returns its button labels. */
	private static String open(Locale locale) throws Exception {
		Locale.setDefault(locale);
		String[] labels = new String[1];
		EventQueue.invokeAndWait(() -> {
			CSSgKey guide = new CSSgKey();
			guide.setVisible(true);
			assertEquals("Guide Keys", guide.getTitle());
			SmartGuideWindow window = (SmartGuideWindow) guide.getComponent(0);
			assertEquals("keys", window.currentPanel.name());
			labels[0] = Arrays.toString(Arrays.stream(((java.awt.Container) window.getComponent(3)).getComponents())
					.map(c -> ((Button) c).getLabel()).toArray());
			guide.dispose();
		});
		return labels[0];
	}
}
