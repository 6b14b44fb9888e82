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
 * An eight parametrically bound by the parameter <code>t</code> <code>t element [0,1]</code>.
 *
 * The stroke precision of instances of this class is set via parameter
 * <code>delta</code>.
 * 
 */
public final class Eight implements Transformable {

  /**
   * Returns the eight of <code>width</code>, <code>height</code> pixels in size. Since this class
   * doesn't need a toolkit to create its <code>Shape</code> instance the parameter toolkit may be
   * <code>null</code>.
   * 
   * @param width
   *          the width
   * @param height
   *          the height
   * @param toolkit
   *          the toolkit, if one is required
   * @return the suitable eight instance
   */
  public static Eight of(final int width, final int height, @Nullable Toolkit toolkit) {
    return of( 0.0075d );
  }

  /**
   * Returns the eight instance for <code>delta</code>.
   * @param delta the difference in <code>t</code>
   * @return the suitable eight instance.
   */
  private static Eight of(final double delta) {

    // Bounds delta to (0, 1) together with the next line; without a positive step the loop would
    // not terminate. NaN gets through here, being ranked above all values, and is rejected next.
    Preconditions.checkArgument(Double.compare( 0.d , delta) < 0, "delta = %s isn't positive", delta );
    Preconditions.checkArgument(Double.compare( delta , 1.d) < 0, "delta = %s isn't less than 1", delta );

    // One instance per delta, which alone determines the shape. Simultaneous first calls may both
    // build; putIfAbsent keeps the first, and the results match.
    Eight eight = cache.get(delta);
    if (eight == null) {
      eight = new Eight(delta);
      cache.putIfAbsent(delta, eight);
    }
    return eight;
  }

  /** the shape cache */
  private static final ConcurrentMap<Double, Eight> cache = Util.newConcurrentHashMap();

  /** the shape */
  private final Shape shape;

  /** the delta */
  private final double delta;

  /**
   * Creates the eight instance.
   *
   * @param delta
   *          the difference in <code>t</code>
   */
  private Eight( final double delta ) {
          this.delta = delta;
          this.shape = createShape();
  }

  /**
   * Generate the shape for rendering a unit eight.
   * @return the shape for a unit eight.
   */
  private Shape createShape() {

          GeneralPath p = new GeneralPath();
        double zweiPi = (Math.PI * 2d);

        // Starts at the origin, the point for t = 0: sin 0 · cos 0 = 0 and sin 0 = 0.
        p.moveTo( 0f, 0f );

        for (double t = delta; t <= 1d; t += delta) {
                // x equals sin(4πt)/2, so the figure spans only -0.5..0.5 across but -1..1
                // vertically.
                double x = Math.sin(zweiPi * t) * Math.cos( zweiPi * t );
                double y = Math.sin( zweiPi * t );
                p.lineTo( (float) x, (float) y );
        }

        // Ends exactly at the origin whatever t last reached.
        p.lineTo(0f,0f);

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

    // On 400 x 300, s = 75: the eight is 150 px tall and 75 px wide.
    double s = min / 4d;

    at.scale(s, s);
  }
}
