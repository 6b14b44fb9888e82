package pelrito.mains;

import pelrito.Entry;
import pelrito.InitialData;

import java.util.Locale;

/**
 * Startklasse fuer die italienischsprachige Version.
 */
public final class Main_it
{
	private Main_it()
	{ throw new AssertionError("not instantiable"); }

	/**
	 * Startet die Anwendung mit der italienischen Locale.
	 */
	public static void main(final String[] args)
	{
		// Arguments are never read; only this locale distinguishes this launcher from the other
		// Main classes.
		Entry.of(InitialData.forLocale(new Locale("it"))).go();
	}
}
