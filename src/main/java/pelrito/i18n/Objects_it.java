package pelrito.i18n;

import java.util.ListResourceBundle;

/**
 * Ressourcendatei fuer die Aktionsobjekte; Zeichencodes der Akronyme der ent-
 * sprechenden Verben:
 * 
 * <ul>
 * <li>"clear" - &quot;CANCELLA&quot;;</li>
 * <li>"loop" - &quot;LOOP&quot;;</li>
 * <li>"repeat" - &quot;RIPETI&quot;;</li>
 * <li>"randomPath" - &quot;A&quot;;</li>
 * <li>"example" - &quot;E&quot;.</li>
 * </ul> 
 */
public final class Objects_it extends ListResourceBundle
{
	public Objects_it()
	{ }

	@Override
	protected Object[][] getContents()
	{
		// Values are boxed ints, not chars or strings, so callers must convert them to characters
		// themselves.
		return new Object[][] {
			// Zahlen mit Strings
			{"clear", 67},
			{"loop",  76},
			{"repeat", 82},
			{"randomPath", 65},
			{"example", 69}
		};
	}
}
