package pelrito.mains;

import pelrito.Entry;
import pelrito.InitialData;

import java.util.Locale;

/**
 * Startklasse fuer die deutschsprachige Version.
 */
public final class Main_de
{
	private Main_de()
	{ throw new AssertionError("not instantiable"); }

	/**
	 * Startet die Anwendung mit der deutschen Locale.
	 */
	public static void main(final String[] args)
	{
		// Arguments are never read; the language comes only from this fixed locale, not the system
		// default.
		Entry.of(InitialData.forLocale(new Locale("de"))).go();
	}
}
