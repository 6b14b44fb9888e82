package pelrito.i18n;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * Ressourcendatei fuer die Aktionsobjekte; Zeichencodes der Akronyme der ent-
 * sprechenden Verben:
 * 
 * <ul>
 * <li>"clear" - &quot;LOESCHEN&quot;;</li>
 * <li>"loop" - &quot;SCHLEIFE&quot;;</li>
 * <li>"repeat" - &quot;WIEDERHOLEN&quot;;</li>
 * <li>"randomPath" - &quot;ZUFALLSLINIE&quot;;</li>
 * <li>"example" - das Akronym waere nicht auszusprechen gewesen.</li>
 * </ul> 
 */
public final class Objects_de extends ListResourceBundle
{
	public Objects_de()
	{ }

	@Override
	protected Object[][] getContents()
	{
		// Values are autoboxed Integers, so read them with getObject; getString would throw a
		// ClassCastException. Keys must match the base bundle.
		return new Object[][] {
			// Zahlen mit Strings
			{"clear", KeyEvent.VK_L},
			{"loop", KeyEvent.VK_S},
			{"repeat", KeyEvent.VK_W},
			{"randomPath", KeyEvent.VK_Z},
			{"example", KeyEvent.VK_B}
		};
	}
}
