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
 * A cardioid parametrically bound by the parameter <code>t</code> <code>t element [0,1]</code>.
 *
 * The stroke precision of instances of this class is set via parameter
 * <code>delta</code>.
 * 
 */
public final class Kardioid implements Transformable {

  /**
   * Returns the kardioid of <code>width</code>, <code>height</code> pixels in size. Since this class
   * doesn't need a toolkit to create its <code>Shape</code> instance the parameter toolkit may be
   * <code>null</code>.
   * 
   * @param width
   *          the width
   * @param height
   *          the height
   * @param toolkit
   *          the toolkit, if one is required
   * @return the suitable kardioid instance
   */
  public static Kardioid of(final int width, final int height, @Nullable Toolkit toolkit) {
    return of( 0.0075d );
  }

  /**
   * Returns the kardioid instance for <code>delta</code>.
   * @param delta the difference in <code>t</code>
   * @return the suitable kardioid instance.
   */
  private static Kardioid of(final double delta) {

    // Delta must lie in (0, 1), enforced with the next check; a zero or negative step never ends
    // the loop. NaN passes here, ranked above all values by compare, and fails the next check.
    Preconditions.checkArgument(Double.compare( 0.d , delta) < 0, "delta = %s isn't positive", delta );
    Preconditions.checkArgument(Double.compare( delta , 1.d) < 0, "delta = %s isn't less than 1", delta );

    // Shapes depend on delta alone, hence the per-delta cache. Racing first calls may build twice;
    // putIfAbsent keeps the first, and both are equivalent.
    Kardioid kardioid = cache.get(delta);
    if (kardioid == null) {
      kardioid = new Kardioid(delta);
      cache.putIfAbsent(delta, kardioid);
    }
    return kardioid;
  }

  /** the shape cache */
  private static final ConcurrentMap<Double, Kardioid> cache = Util.newConcurrentHashMap();

  /** the shape */
  private final Shape shape;

  /** the delta */
  private final double delta;

  /**
   * Creates the kardioid instance.
   *
   * @param delta
   *          the difference in <code>t</code>
   */
  private Kardioid( final double delta ) {
          this.delta = delta;
          this.shape = createShape();
  }

  /**
   * Generate the shape for rendering a unit kardioid.
   * @return the shape for a unit kardioid.
   */
  private Shape createShape() {

          GeneralPath p = new GeneralPath();
        double zweiPi = (Math.PI * 2d);

        // The t = 0 point: cos 0 · (1 + cos 0) = 2, y = 0.
        p.moveTo( 2f, 0f );

        for (double t = delta; t <= 1d; t += delta) {
                double x = Math.cos( zweiPi * t ) * (1.d + Math.cos(zweiPi * t));
                // At t = 0.5 both factors give the cusp at the origin, since 1 + cos π = 0.
                double y = Math.sin( zweiPi * t ) * (1.d + Math.cos(zweiPi * t));
                p.lineTo( (float) x, (float) y );
        }

        // Closes exactly on (2, 0), however far t got.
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

    // For 400 x 300, s = 75; x runs -0.25..2 in shape units, so the right tip sits 150 px right of
    // centre.
    double s = min / 4d;

    at.scale(s, s);
  }
}
