package pelrito.mains;

import pelrito.Entry;
import pelrito.InitialData;

import java.util.Locale;

/**
 * Startklasse fuer die franz&ouml;sischsprachige Version.
 */
public final class Main_fr
{
	private Main_fr()
	{ throw new AssertionError("not instantiable"); }

	/**
	 * Startet die Anwendung mit der franz&ouml;sischen Locale.
	 */
	public static void main(final String[] args)
	{
		// Language-only locale with no country, so resource lookup matches the bundles with suffix
		// _fr.
		Entry.of(InitialData.forLocale(new Locale("fr"))).go();
	}
}
