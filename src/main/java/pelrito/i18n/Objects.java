package pelrito.i18n;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * Ressourcendatei fuer die Aktionsobjekte; Zeichencodes der Akronyme.
 */
public final class Objects extends ListResourceBundle
{
	public Objects()
	{ }

	@Override
	protected Object[][] getContents()
	{
		// Base bundle, used when no locale suffix matches; its values equal those in Objects_en.
		return new Object[][] {
			// Zahlen mit Strings
			{"clear", KeyEvent.VK_C},
			{"loop",  KeyEvent.VK_L},
			{"repeat", KeyEvent.VK_R},
			{"randomPath", KeyEvent.VK_P},
			{"example", KeyEvent.VK_E}
		};
	}
}
