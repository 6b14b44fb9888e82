package pelrito.examples;

import com.google.common.base.Preconditions;

import pelrito.Util;

import java.awt.Shape;
import java.awt.Toolkit;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.util.concurrent.ConcurrentMap;

import javax.annotation.Nullable;

/**
 * One shared instance per step width; the path is built only once, in the constructor.
 */
public final class Square implements Transformable
{
	/**
	 * Gibt ein Quadrat mit der voreingestellten Schrittweite zurueck; die
	 * Parameter werden nicht ausgewertet.
	 */
	public static Square of(final int width, final int height, @Nullable final
		Toolkit ignored)
	{
		// Default: etwa 133 Durchlaeufe fuer das gesamte Quadrat:
		return Square.of(0.0075);
	}

	/**
	 * Wird ein Wert fuer <var>delta</var> angegeben, der nicht positiv und
	 * kleiner 1 ist, wird eine Exception geworfen.
	 */
	private static Square of(final double delta)
	{
		// Double.compare rejects 0.0 and -0.0; NaN passes this check but fails the next one.
		Preconditions.checkArgument(Double.compare(0, delta) < 0, "delta = %s isn't " +
			"positive", delta);
		Preconditions.checkArgument(Double.compare(delta, 1) < 0, "delta = %s isn't less " +
			"than 1", delta);

		Square square = Square.cache.get(delta);
		if(square == null)
		{
			square = new Square(delta);
			// Racing callers may each build and return their own instance; only one of them is
			// cached.
			Square.cache.putIfAbsent(delta, square);
		}

		return square;
	}

	private static final ConcurrentMap<Double, Square> cache =
		Util.newConcurrentHashMap();

	private final Shape shape;
	private final double delta;

	/**
	 * Generiert ein grobes Quadrat.
	 */
	private Square(final double delta)
	{
		this.delta = delta;
		this.shape = this.createShape();
	}

	/**
	 * Generiert ein grobes Quadrat.
	 */
	private Shape createShape()
	{
		final GeneralPath p = new GeneralPath();

		// Um das Quadrat anschliessend korrekt zusammensetzen zu koennen, muss
		// zunaechst die Anfangsposition festgelegt werden:
		p.moveTo(1, 0);

		// Der Parameter t laeuft in Schritten der Laenge delta ueber [0; 1]:
		for(double t = this.delta; t <= 1; t += this.delta)
		{
			/*
			 * Parameterrepraesentation eines Quadrats:
			 * 
			 * (x, y) = (|4t - 2| - 1, 1 - 2(1 - | |2t - 0.5| - 1|))
			 * 
			 * fuer t in [0; 1].
			 */
			final double x = Math.abs(4 * t - 2) - 1;
			// Worked values: t = 0, 0.25, 0.5, 0.75, 1 gives (1,0), (0,1), (-1,0), (0,-1), (1,0).
			final double y = 1 - 2 * (1 - Math.abs(Math.abs(2 * t - 0.5) - 1));

			// Ein neuer Punkt, bis zu dem der Stift sich bewegen soll:
			p.lineTo((float) x, (float) y);
		}

		// Es bleibt in jedem Fall am Ende noch eine Strecke, die abzufahren ist:
		p.lineTo(0, -1);

		return p;
	}

	@Override
	public Shape getShape()
	{
		// Every caller gets the same mutable path object, so it must not be modified.
		return this.shape;
	}

	@Override
	public final AffineTransform getAffineTransformFor(final int width, final int
		height)
	{
		Preconditions.checkArgument(width > 0, "width = %s isn't positive",
			width);
		Preconditions.checkArgument(height > 0, "height = %s isn't positive",
			height);

		final AffineTransform at = new AffineTransform();
		// Ursprung in die Mitte des Fensters verschieben:
		at.translate(width / 2d, height / 2d);
		// Scaling applies to points before the translation, so the origin lands at the window
		// middle.
		this.beTasteful(at, width, height);

		return at;
	}

	private void beTasteful(final AffineTransform at, final int width, final int
		height)
	{
		// Das Quadrat (Kantenlaenge 2) auf die Haelfte der kleineren Fenster-
		// dimension skalieren:
		final int min = Math.min(width, height);
		// Example: 800x600 gives s = 150, so an extent of 2 spans 300 pixels.
		final double s = min / 4.0;

		at.scale(s, s);
	}
}
