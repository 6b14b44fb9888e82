package pelrito.i18n;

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
			{"clear", 67},
			{"loop",  76},
			{"repeat", 82},
			{"randomPath", 80},
			{"example", 69}
		};
	}
}
