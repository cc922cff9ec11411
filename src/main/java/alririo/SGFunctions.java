package alririo;

import java.awt.Canvas;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Helpers shared by the guide's classes: translated texts, string edits, symbol and exit
 * values, text widths, and finding files and images.
 */
public class SGFunctions {

	private SGFunctions() {
	}

	//===========================================================
	/**
	 * The text for key from the bundle alririo.Resources for the default locale. A key the
	 * bundle lacks comes back as itself.
	 */
	public static String getTranslatedString(String key) {
		try {
			return ResourceBundle.getBundle("alririo.Resources", Locale.getDefault()).getString(key);
		} catch (MissingResourceException e) {
			return key;
		}
	}

	//===========================================================
	// s with every "from" replaced by "to"; an empty "from" changes nothing.
	public static String strChange(String s, String from, String to) {
		if (s == null || from == null || from.length() == 0) return s;
		if (to == null) to = "";
		StringBuffer out = new StringBuffer();
		int pos = 0;
		int found;
		while ((found = s.indexOf(from, pos)) >= 0) {
			out.append(s.substring(pos, found)).append(to);
			pos = found + from.length();
		}
		out.append(s.substring(pos));
		return out.toString();
	}

	//===========================================================
	// The number in s, spaces around it ignored; throws NumberFormatException when there is none.
	public static int strToInt(String s) throws NumberFormatException {
		if (s == null) throw new NumberFormatException("null");
		return Integer.parseInt(s.trim());
	}

	//===========================================================
	/**
	 * Replaces each "%name%" (or "%list@field%") by the value of that variable, where it exists.
	 * Anything else is left as written: "100% of %unknown%" stays as it is.
	 */
	public static String processSymbols(String text, XVariableSet vars, Hashtable objects) {
		if (text == null || vars == null || text.indexOf('%') < 0) return text;
		StringBuffer out = new StringBuffer();
		int pos = 0;
		while (pos < text.length()) {
			int start = text.indexOf('%', pos);
			if (start < 0) {
				out.append(text.substring(pos));
				break;
			}
			out.append(text.substring(pos, start));
			int end = text.indexOf('%', start + 1);
			if (end < 0) {
				out.append(text.substring(start));
				break;
			}
			String name = text.substring(start + 1, end);
			if (name.length() > 0 && vars.variableExists(name)) {
				out.append(vars.variableValue(name));
				pos = end + 1;
			} else {
				// Not a symbol: keep this % and let the closing one start the next try.
				out.append('%');
				pos = start + 1;
			}
		}
		return out.toString();
	}

	//===========================================================
	/**
	 * A text "exit:pkg.Class.method" or "exit:pkg.Class.method(argument)" is replaced by what
	 * that public method returns (toString; "" for null or void). The method takes no parameter
	 * or one String, which gets the argument as written ("" when there is none). The method runs
	 * on one instance of the class, made with its public no-argument constructor on first use
	 * and kept in objects under the class name. Other text comes back unchanged, and so does the
	 * text of an exit that fails (no such class or method, or the method throws); the failure is
	 * reported on standard error.
	 */
	public static String valueFromExit(String text, XVariableSet vars, Hashtable objects) {
		if (text == null) return text;
		String call = text.trim();
		if (!call.startsWith("exit:")) return text;
		call = call.substring(5).trim();

		String argument = null;
		int open = call.indexOf('(');
		if (open >= 0) {
			int close = call.lastIndexOf(')');
			argument = (close > open) ? call.substring(open + 1, close) : call.substring(open + 1);
			call = call.substring(0, open).trim();
		}
		int dot = call.lastIndexOf('.');
		if (dot <= 0 || dot == call.length() - 1) {
			System.err.println("exit not called, no class.method in: " + text);
			return text;
		}
		String className = call.substring(0, dot);
		String methodName = call.substring(dot + 1);

		try {
			Object target = (objects == null) ? null : objects.get(className);
			Class exitClass = (target != null) ? target.getClass() : Class.forName(className);
			Method method = exitMethod(exitClass, methodName, argument);
			if (target == null) {
				target = exitClass.getConstructor().newInstance();
				if (objects != null) objects.put(className, target);
			}
			Object result;
			if (method.getParameterCount() == 1)
				result = method.invoke(target, new Object[] { argument == null ? "" : argument });
			else result = method.invoke(target);
			return (result == null) ? "" : result.toString();
		} catch (Exception | LinkageError e) {
			Throwable cause = (e.getCause() != null) ? e.getCause() : e;
			System.err.println("exit failed: " + text + " (" + cause + ")");
			return text;
		}
	}

	// The public method to call: with an argument the one-String form first, without one the
	// no-parameter form first; the other form only where the argument is empty.
	private static Method exitMethod(Class exitClass, String name, String argument)
			throws NoSuchMethodException {
		boolean withArgument = (argument != null);
		try {
			return withArgument ? exitClass.getMethod(name, String.class) : exitClass.getMethod(name);
		} catch (NoSuchMethodException e) {
			if (withArgument && argument.length() > 0) throw e;
			return withArgument ? exitClass.getMethod(name) : exitClass.getMethod(name, String.class);
		}
	}

	//===========================================================
	// Pixels taken by that many characters ('n' wide) in the window's font.
	public static int textWidth(int chars, SmartGuideWindow window) {
		Font font = (window != null) ? window.getFont() : null;
		if (font == null) font = new Font("Dialog", Font.PLAIN, 12);
		FontMetrics fm = (window != null) ? window.getFontMetrics(font)
				: new Canvas().getFontMetrics(font);
		return chars * fm.charWidth('n');
	}

	//===========================================================
	/**
	 * A URL for path, or null. In an applet a URL text ("http:...") is taken as it is and any
	 * other path is resolved against the applet's document base, where it must be readable.
	 * Otherwise a URL text is taken as it is, but a "file:" URL only where its file exists, and
	 * a plain path becomes a file URL where the file exists.
	 */
	public static URL createURL(String path, SmartGuideWindow window) {
		if (path == null || path.trim().length() == 0) return null;
		path = path.trim();
		boolean bLooksLikeURL = looksLikeURL(path);

		if (window != null && window.isAnApplet() && window.applet != null) {
			try {
				if (bLooksLikeURL) return new URL(path);
				URL url = new URL(window.applet.getDocumentBase(), path.replace('\\', '/'));
				url.openStream().close();
				return url;
			} catch (IOException e) {
				return null;
			}
		}

		if (bLooksLikeURL) {
			try {
				URL url = new URL(path);
				if (!"file".equals(url.getProtocol())) return url;
				File file;
				try {
					file = new File(url.toURI());
				} catch (Exception e) {
					file = new File(url.getPath());
				}
				return file.exists() ? url : null;
			} catch (MalformedURLException e) {
				// an unknown protocol: try it as a file name
			}
		}
		File file = new File(path);
		if (!file.exists()) return null;
		try {
			return file.toURI().toURL();
		} catch (MalformedURLException e) {
			return null;
		}
	}

	// "http://x", "file:/x": a scheme of two or more letters, so "C:\x" stays a file name.
	private static boolean looksLikeURL(String path) {
		int colon = path.indexOf(':');
		if (colon < 2) return false;
		if (!Character.isLetter(path.charAt(0))) return false;
		for (int i = 1; i < colon; i++) {
			char c = path.charAt(i);
			if (!Character.isLetterOrDigit(c) && c != '+' && c != '-' && c != '.') return false;
		}
		return true;
	}

	//===========================================================
	/**
	 * The image in entry of the zip or jar file archive, or null where there is none. Where
	 * archive is a class file name such as "pkg.Class.class", entry is read from the class path
	 * beside that class instead (Class.getResource rules: a relative entry is in the class's
	 * package).
	 */
	public static Image imageFromZip(String archive, String entry) {
		if (archive == null || entry == null) return null;
		// Names inside archives always use "/".
		byte[] bytes = readFromArchive(archive, entry.replace('\\', '/'));
		if (bytes == null || bytes.length == 0) return null;
		return Toolkit.getDefaultToolkit().createImage(bytes);
	}

	/**
	 * The bytes of entry in the zip or jar file archive, or, where archive is a class file name
	 * such as "pkg.Class.class", of entry on the class path beside that class; null where there
	 * is none or it cannot be read.
	 */
	static byte[] readFromArchive(String archive, String entry) {
		try {
			if (archive.endsWith(".class")) {
				String className = archive.substring(0, archive.length() - 6);
				URL url = Class.forName(className).getResource(entry);
				if (url == null) return null;
				try (InputStream in = url.openStream()) {
					return in.readAllBytes();
				}
			}
			try (ZipFile zip = new ZipFile(archive)) {
				ZipEntry zipEntry = zip.getEntry(entry);
				if (zipEntry == null || zipEntry.isDirectory()) return null;
				try (InputStream in = zip.getInputStream(zipEntry)) {
					return in.readAllBytes();
				}
			}
		} catch (Exception | LinkageError e) {
			return null;
		}
	}

	//===========================================================
	/**
	 * Resolves an image name to an Image, or null if nothing is found. With locale search the
	 * order is the locale directory, the language directory, the base itself, then en_US. For
	 * example, with default locale fr_FR and a "/" separator, "&locale;pics/tab.gif" tries
	 * base+"fr_FR/pics/tab.gif", base+"fr/tab.gif", base+"tab.gif" and base+"en_US/tab.gif"; only
	 * the first attempt includes the relative directory. Used by the notebook, the table of
	 * contents and the window's image.
	 */
	public static Image getImage(String imageName, SmartGuideWindow window) {
		URL url = null;
		String localeBase = new StringBuffer( String.valueOf( Locale.getDefault() ) ).append(
				File.separator).toString();
		String langBase = new StringBuffer( String.valueOf( Locale.getDefault().getLanguage() ) ).append(
				File.separator).toString();
		String enUSBase = new StringBuffer("en_US").append(File.separator).toString();
		String tryImage = "";
		String imagePath = "";
		String plusPath = "", archiveName = "";
		boolean bUseLocale = false, bUseZip = false;

		// see if we are doing localized image searches
		if (imageName.startsWith("&locale;")) {
			// 8 is the length of "&locale;".
			imageName = imageName.substring(8);
			bUseLocale = true;
		}

		// Zip File: strip out archive name if we are using zip file
		// later in method, we look inside if a zip file is to be used
		int bracketStart = imageName.indexOf("[");
		int bracketEnd = imageName.indexOf("]");
		// "name[arch.zip]" puts arch.zip in archiveName and keeps name; empty brackets
		// "[]" are not treated as an archive.
		if (bracketStart >= 0 && bracketEnd > 0 && bracketEnd > bracketStart + 1) {
			// ok, we have [xyz.zip] format, so put zip file name in archiveName
			archiveName = imageName.substring(bracketStart + 1, bracketEnd).trim();
			// keep the name of the file without the zip info on it
			imageName = imageName.substring(0, bracketStart).trim();
			bUseZip = true; // we are using a zip file
		}

		if (imagePath.length() == 0) {
			// see if the image name is broken up with a directory
			// specifier
			int index = imageName.lastIndexOf(File.separator);
			if (index >= 0) { // directory specified
				imagePath = imageName.substring(0, index + 1);
				imageName = imageName.substring(index + 1);
				// A path is relative unless it starts with the separator or has a drive
				// letter such as "C:". Relative paths are tried under the script base;
				// absolute paths turn off locale search.
				if (    imagePath.length() > 1
						&& imagePath.charAt(0) != File.separatorChar
						&& imagePath.charAt(1) != ':'
				)
				{
					// relative path given
					plusPath = imagePath; // only one of these will be
					// non-zero at any one time
					imagePath = window.getScriptBase(); // still, start
					// with base
				} else {
					// absolute path given so don't
					// search locale directories
					bUseLocale = false;
				}
			} else if (!bUseZip) {
				// A bare name is looked up in the script base; inside an archive it stays
				// relative to the archive root.
				imagePath = window.getScriptBase();
			} // else do nothing, leave imagePath at ""
		}

		// purge out all remaining directory separators, if any
		int index = imageName.lastIndexOf(File.separator);
		if (index >= 0) {
			imageName = imageName.substring(index + 1);
		}

		// search locale directories
		if (bUseZip) { // are we using a zip archive?
			// yes, so scan it
			Image img = null;
			if (bUseLocale) { // try locale, language, plain and en_US paths
				tryImage = new StringBuffer( String.valueOf( imagePath ) ).append(
						localeBase).append(plusPath).append(imageName).toString();
				img = SGFunctions.imageFromZip(archiveName, tryImage);
				if (img == null) {
					tryImage = new StringBuffer( String.valueOf( imagePath ) ).append(
							langBase).append(imageName).toString();
					img = SGFunctions.imageFromZip(archiveName, tryImage);
					if (img == null) {
						tryImage = new StringBuffer( String.valueOf( imagePath ) ).append(
								imageName).toString();
						img = SGFunctions.imageFromZip(archiveName, tryImage);
						if (img == null) {
							tryImage = new StringBuffer( String.valueOf( imagePath ) ).append(
									enUSBase).append(imageName).toString();
							img = SGFunctions.imageFromZip(archiveName, tryImage);
						}
					} else {
						imagePath = new StringBuffer( String.valueOf( imagePath ) ).append(
								langBase).toString();
					}
				} else {
					imagePath = new StringBuffer( String.valueOf( imagePath ) ).append(
							localeBase).toString();
				}
				bUseLocale = false;
			} else { // no locale search
				tryImage = new StringBuffer( String.valueOf( imagePath ) ).append(plusPath).append(
						imageName).toString();
				img = SGFunctions.imageFromZip(archiveName, tryImage);
			}
			// return created image, if found
			if (img != null) {
				// An image missing from the archive is not looked for on disk; the method
				// returns null.
				return img;
			}
		}
		// not a zip archive
		else {
			// ok, we are looking for a regular file
			if (bUseLocale) {
				// try locale directory first
				tryImage = new StringBuffer( String.valueOf( imagePath ) ).append(
						localeBase).append(plusPath).append(imageName).toString();
				url = SGFunctions.createURL(tryImage, window);
				// Each later attempt is made only when the previous one returned
				// null, so the first URL created wins.
				if (url == null) { // retry with langBase
					tryImage = new StringBuffer( String.valueOf( imagePath ) ).append(
							langBase).append(imageName).toString();
					url = SGFunctions.createURL(tryImage, window);
					if (url == null) { // retry with imagePath
						tryImage = new StringBuffer( String.valueOf( imagePath ) ).append(
								imageName).toString();
						url = SGFunctions.createURL(tryImage, window);
						if (url == null) { // retry with enUSBase
							tryImage = new StringBuffer( String.valueOf( imagePath ) ).append(
									enUSBase).append(imageName).toString();
							url = SGFunctions.createURL(tryImage, window);
						}
					} else {
						imagePath = new StringBuffer( String.valueOf( imagePath ) ).append(
								langBase).toString();
					}
				} else {
					imagePath = new StringBuffer( String.valueOf( imagePath ) ).append(
							localeBase).toString();
				}
				bUseLocale = false;
			} else { // no locale search
				tryImage = new StringBuffer( String.valueOf( imagePath ) ).append(plusPath).append(
						imageName).toString();
				url = SGFunctions.createURL(tryImage, window);
			}
			// if we found imageName, then load
			if (url != null) {
				// The image is loaded by the toolkit, which returns before loading has
				// finished.
				return Toolkit.getDefaultToolkit().getImage(url);
			}
		}
		return null;
	}
}
