package pelrito.i18n;

import java.awt.event.KeyEvent;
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
			{"clear", KeyEvent.VK_C},
			{"loop",  KeyEvent.VK_L},
			{"repeat", KeyEvent.VK_R},
			{"randomPath", KeyEvent.VK_A},
			{"example", KeyEvent.VK_E}
		};
	}
}
