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
 * An ellipse parametrically bound by the parameter <code>t</code> <code>t element [0,1]</code> with
 * a major semiaxis of length 2 and a minor semi axis of length one.
 *
 * The stroke precision of instances of this class is set via parameter
 * <code>delta</code>.
 * 
 */
public final class Ellipse implements Transformable {

  /**
   * Returns the ellipse of <code>width</code>, <code>height</code> pixels in size. Since this class
   * doesn't need a toolkit to create its <code>Shape</code> instance the parameter toolkit may be
   * <code>null</code>.
   * 
   * @param width
   *          the width of the ellipse
   * @param height
   *          the height of the ellipse
   * @param toolkit
   *          the toolkit, if one is required
   * @return the suitable ellipse instance
   */
  public static Ellipse of(final int width, final int height, @Nullable Toolkit toolkit) {
    return of( 0.0075d );
  }

  /**
   * Returns the ellipse instance for <code>delta</code>.
   * @param delta the difference in <code>t</code>
   * @return the suitable ellipse instance.
   */
  private static Ellipse of(final double delta) {

    // With the following check this holds delta in (0, 1); a non-positive step would stall the
    // loop. NaN passes here because compare orders it above every value, then fails below.
    Preconditions.checkArgument(Double.compare( 0.d , delta) < 0, "delta = %s isn't positive", delta );
    Preconditions.checkArgument(Double.compare( delta , 1.d) < 0, "delta = %s isn't less than 1", delta );

    // Cached per delta, since delta alone fixes the shape. If two first calls race, both
    // construct; putIfAbsent keeps the first, and both are equal in effect.
    Ellipse ellipse = cache.get(delta);
    if (ellipse == null) {
      ellipse = new Ellipse(delta);
      cache.putIfAbsent(delta, ellipse);
    }
    return ellipse;
  }

  /** the shape cache */
  private static final ConcurrentMap<Double, Ellipse> cache = Util.newConcurrentHashMap();

  /** the shape */
  private final Shape shape;

  /** the delta */
  private final double delta;

  /**
   * Creates the ellipse instance.
   *
   * @param delta
   *          the difference in <code>t</code>
   */
  private Ellipse( final double delta ) {
          this.delta = delta;
          this.shape = createShape();
  }

  /**
   * Generate the shape for rendering an ellipse with semiaxes 2 and 1.
   * @return the shape for an ellipse with semiaxes 2 and 1.
   */
  private Shape createShape() {

          GeneralPath p = new GeneralPath();
        double zweiPi = (Math.PI * 2d);

        // The t = 0 point: 2 · cos 0 = 2, sin 0 = 0.
        p.moveTo( 2f, 0f );

        // Delta 0.0075 yields about 133 samples up to t ≈ 0.9975; summing delta builds up
        // rounding.
        for (double t = delta; t <= 1d; t += delta) {
                double x = 2d * Math.cos( zweiPi * t );
                double y = Math.sin( zweiPi * t );
                p.lineTo( (float) x, (float) y );
        }

        // Closes exactly on (2, 0) whatever t last reached.
        p.lineTo(2f,0f);

        return p;
  }

  /*
   * (non-Javadoc)
   *
   * @see pelrito.examples.Transformable#getShape()
   */
  @Override
  public Shape getShape() {
    return shape;
  }

  /*
   * (non-Javadoc)
   *
   * @see pelrito.examples.Transformable#getAffineTransformFor(int, int)
   */
  @Override
  public final AffineTransform getAffineTransformFor(final int width, final int height) {

    Preconditions.checkArgument(width > 0, "width = %s isn't positive", width);
    Preconditions.checkArgument(height > 0, "height = %s isn't positive", height);

    // create the transform
    AffineTransform at = new AffineTransform();

    // translate to the viewport
    at.translate(width / 2d, height / 2d);

    beTasteful(at, width, height);

    return at;
  }

  /**
   * Make this a modest image.
   *
   * @param at the affine transform
   * @param width the width of the canvas
   * @param height the height of the canvas
   */
  private void beTasteful(final AffineTransform at, final int width, final int height) {

    // scale to a quarter of the smaller side
    int min = Math.min(width, height);

    // On a 400 x 300 canvas s = 75, so the major axis spans 4 · 75 = 300 px, the full smaller
    // side, and the minor axis 150 px.
    double s = min / 4d;

    at.scale(s, s);
  }
}
