package pelrito.i18n;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * Ressourcendatei fuer die Aktionsobjekte; Zeichencodes der Akronyme der ent-
 * sprechenden Verben:
 * 
 * <ul>
 * <li>"clear" - &quot;EFFACER&quot;;</li>
 * <li>"loop" - &quot;LOOP&quot;;</li>
 * <li>"repeat" - &quot;REPETER&quot;;</li>
 * <li>"randomPath" - &quot;CHEMIN&quot;;</li>
 * <li>"example" - &quot;X&quot;.</li>
 * </ul>
 */
public final class Objects_fr extends ListResourceBundle
{
	public Objects_fr()
	{ }

	@Override
	protected Object[][] getContents()
	{
		// Keys must stay identical to those in Objects; a key missing here would fall back to the
		// parent bundle.
		return new Object[][] {
			// Zahlen mit Strings
			{"clear", KeyEvent.VK_E},
			{"loop",  KeyEvent.VK_L},
			{"repeat", KeyEvent.VK_R},
			{"randomPath", KeyEvent.VK_C},
			{"example", KeyEvent.VK_X}
		};
	}
}
