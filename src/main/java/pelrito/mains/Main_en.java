package pelrito.mains;

import pelrito.Entry;
import pelrito.InitialData;

import java.util.Locale;

/**
 * Startklasse fuer die englischsprachige Version.
 */
public final class Main_en
{
	/**
	 * Throws so that even a reflective call cannot create an instance of this launcher.
	 */
	private Main_en()
	{ throw new AssertionError("not instantiable"); }

	/**
	 * Startet die Anwendung mit der englischen Locale.
	 */
	public static void main(final String[] args)
	{
		Entry.of(InitialData.forLocale(new Locale("en"))).go();
	}
}
