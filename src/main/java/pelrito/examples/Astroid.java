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
 * An astroid parametrically bound by the parameter <code>t</code> <code>t element [0,1]</code>.
 * Specifically the parametric equations are <code>x(t)=cos<sup>3</sup>(2 * &pi; * t)</code> and
 * <code>y(t)=sin<sup>3</sup>(2 * &pi; * t)</code>
 *
 * The stroke precision of instances of this class is set via parameter
 * <code>delta</code>.
 * 
 */
public final class Astroid implements Transformable {

  /**
   * Returns the astroid of <code>width</code>, <code>height</code> pixels in size. Since this class
   * doesn't need a toolkit to create its <code>Shape</code> instance the parameter toolkit may be
   * <code>null</code>.
   * 
   * @param width
   *          the width
   * @param height
   *          the height
   * @param toolkit
   *          the toolkit, if one is required
   * @return the suitable astroid instance
   */
  public static Astroid of(final int width, final int height, @Nullable Toolkit toolkit) {
    return of( 0.0075d );
  }

  /**
   * Returns the astroid instance for <code>delta</code>.
   * @param delta the difference in <code>t</code>
   * @return the suitable astroid instance.
   */
  private static Astroid of(final double delta) {

    // With the next check, this keeps delta in (0, 1); a zero or negative step would never end the
    // sampling loop. NaN passes here, as compare ranks it above all values, but fails the next
    // check.
    Preconditions.checkArgument(Double.compare( 0.d , delta) < 0, "delta = %s isn't positive", delta );
    Preconditions.checkArgument(Double.compare( delta , 1.d) < 0, "delta = %s isn't less than 1", delta );

    // The shape depends only on delta, so instances are cached by it. Racing first calls may each
    // build one; putIfAbsent keeps the first, and both are equivalent.
    Astroid astroid = cache.get(delta);
    if (astroid == null) {
      astroid = new Astroid(delta);
      cache.putIfAbsent(delta, astroid);
    }
    return astroid;
  }

  /** the shape cache */
  private static final ConcurrentMap<Double, Astroid> cache = Util.newConcurrentHashMap();

  /** the shape */
  private final Shape shape;

  /** the delta */
  private final double delta;

  /**
   * Creates the astroid instance.
   *
   * @param delta
   *          the difference in <code>t</code>
   */
  private Astroid( final double delta ) {
          this.delta = delta;
          this.shape = createShape();
  }

  /**
   * Generate the shape for rendering a unit astroid.
   * @return the shape for a unit astroid.
   */
  private Shape createShape() {

          GeneralPath p = new GeneralPath();
        double zweiPi = (Math.PI * 2d);

        p.moveTo( 1f, 0f );

        // With delta 0.0075, t goes up to about 0.9975, roughly 133 points; repeated addition
        // accumulates rounding, so the last t is inexact.
        for (double t = delta; t <= 1d; t += delta) {
                double x = Math.pow(Math.cos( zweiPi * t ) ,3d);
                double y = Math.pow(Math.sin( zweiPi * t ) ,3d);
                p.lineTo( (float) x, (float) y );
        }

        // Closes on the exact start point (1, 0), which is cos³0 and sin³0, whatever t last
        // reached.
        p.lineTo(1f,0f);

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
  public AffineTransform getAffineTransformFor(final int width, final int height) {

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

    // For a 400 x 300 canvas s is 75, so the curve's -1..1 span becomes 150 px.
    double s = min / 4d;

    at.scale(s, s);
  }
}
