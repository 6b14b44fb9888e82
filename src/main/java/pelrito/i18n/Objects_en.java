package pelrito.i18n;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * Ressourcendatei fuer die Aktionsobjekte; Zeichencodes der Akronyme der ent-
 * sprechenden Verben:
 * 
 * <ul>
 * <li>"clear" - &quot;CLEAR&quot;;</li>
 * <li>"loop" - &quot;LOOP&quot;;</li>
 * <li>"repeat" - &quot;REPEAT&quot;;</li>
 * <li>"randomPath" - &quot;PATH&quot;;</li>
 * <li>"example" - &quot;EXAMPLE&quot;.</li>
 * </ul> 
 */
public final class Objects_en extends ListResourceBundle
{
	public Objects_en()
	{ }

	@Override
	protected Object[][] getContents()
	{
		// Same keys and values as the base bundle Objects, so English lookups give identical
		// results there.
		return new Object[][]
		{
			// Zahlen mit Strings
			{"clear", KeyEvent.VK_C},
			{"loop",  KeyEvent.VK_L},
			{"repeat", KeyEvent.VK_R},
			{"randomPath", KeyEvent.VK_P},
			{"example", KeyEvent.VK_E}
		};
	}
}
