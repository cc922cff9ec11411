/*
 * Tests variables without a window: replacing %name% symbols from an XVariableSet, calling an exit
 * class named in a string, and the checks that the tcpip and sna-name variable types make. Each
 * test runs with English as the default locale, and the earlier default is restored after it.
 */
package alririo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Hashtable;
import java.util.Locale;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class XVariableTest {

	private Locale savedLocale;

	@BeforeEach
	void englishMessages() {
		savedLocale = Locale.getDefault();
		Locale.setDefault(Locale.ENGLISH);
	}

	@AfterEach
	void restoreLocale() {
		Locale.setDefault(savedLocale);
	}

	// An exit class as a script names it: one instance serves every call.
	public static class Exit {
		/**
		 * Counts the calls made on this instance, so the returned text shows whether the same
		 * instance served both calls.
		 */
		private int calls = 0;

		public Exit() {
		}

		public String method(String argument) {
			calls++;
			return argument + " " + calls;
		}
	}

	@Test
	void storedValuesReplaceSymbolsAndUnknownOnesStay() {
		XVariableSet vars = new XVariableSet();
		vars.addOrReplaceVariable("user", "Ann");
		vars.addOrReplaceVariable("sg-got-here-by", "back");
		// The second add for the same name replaces back with next.
		vars.addOrReplaceVariable("sg-got-here-by", "next");

		// %nobody% has no variable and "100% " is not a symbol, so both pass through unchanged.
		String text = SGFunctions.processSymbols("%user% came by %sg-got-here-by%, 100% of %nobody%",
				vars, new Hashtable());

		assertEquals("Ann came by next, 100% of %nobody%", text);
	}

	@Test
	void exitIsCalledWithItsArgumentOnOneKeptInstance() {
		XVariableSet vars = new XVariableSet();
		// The instance made for the first call is stored in objects under the class name. Passing
		// the same table again lets the second call reuse it, which gives "blue 2".
		Hashtable objects = new Hashtable();

		String first = SGFunctions.valueFromExit("exit:alririo.XVariableTest$Exit.method(red)", vars, objects);
		String second = SGFunctions.valueFromExit("exit:alririo.XVariableTest$Exit.method(blue)", vars, objects);

		assertEquals("red 1", first);
		assertEquals("blue 2", second);
		assertTrue(objects.get("alririo.XVariableTest$Exit") instanceof Exit);
	}

	@Test
	void tcpipVariableRefusesBadAddresses() {
		XVariableInterface var = XVariable.create("x", "tcpip");
		String general = SGFunctions.getTranslatedString("TCPIP_GENERAL");

		// An octet of 300 gives only the general message, while two periods in a row add a second
		// message. A refused value leaves the value empty.
		assertFalse(var.setValue("10.300.1.1"));
		assertEquals(general, var.errorMessage());
		assertFalse(var.setValue("1..2.3"));
		assertEquals(general + SGFunctions.getTranslatedString("TCPIP_TWOPERIODS"), var.errorMessage());
		assertEquals("", var.value());

		assertTrue(var.setValue("10.0.0.1"));
		assertEquals("10.0.0.1", var.value());
		// An accepted value clears the error message.
		assertEquals("", var.errorMessage());
	}

	@Test
	void snaVariableRefusesLeadingDigit() {
		XVariableInterface var = XVariable.create("x", "sna-name");

		assertFalse(var.setValue("9ABC"));
		// The two messages are joined here with no gap between them.
		assertEquals(SGFunctions.getTranslatedString("SNA_GENERAL")
				+ SGFunctions.getTranslatedString("SNA_NUMBERASFIRST"), var.errorMessage());

		assertTrue(var.setValue("ABC"));
		assertEquals("ABC", var.value());
	}
}
