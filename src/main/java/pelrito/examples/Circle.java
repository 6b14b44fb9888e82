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
 * A circle parametrically bound by the parameter <code>t</code> <code>t element [0,1]</code>.
 *
 * The stroke precision of instances of this class is set via parameter
 * <code>delta</code>.
 * 
 */
public final class Circle implements Transformable {

  /**
   * Returns the circle of <code>width</code>, <code>height</code> pixels in size. Since this class
   * doesn't need a toolkit to create its <code>Shape</code> instance the parameter toolkit may be
   * <code>null</code>.
   * 
   * @param width
   *          the width
   * @param height
   *          the height
   * @param toolkit
   *          the toolkit, if one is required
   * @return the suitable circle instance
   */
  public static Circle of(final int width, final int height, @Nullable Toolkit toolkit) {
    return Circle.of( 0.0075d );
  }

  /**
   * Returns the circle instance for <code>delta</code>.
   * @param delta the difference in <code>t</code>
   * @return the suitable circle instance.
   */
  private static Circle of(final double delta) {

    // Keeps delta within (0, 1) together with the next check; a step of zero or less would loop
    // forever. NaN slips past this check, since compare sorts it above everything, and fails the
    // next.
    Preconditions.checkArgument(Double.compare( 0.d , delta) < 0, "delta = %s isn't positive", delta );
    Preconditions.checkArgument(Double.compare( delta , 1.d) < 0, "delta = %s isn't less than 1", delta );

    // Cached by delta, the only input to the shape. Concurrent first calls can both construct;
    // putIfAbsent retains the earlier, and the two are interchangeable.
    Circle circle = cache.get(delta);
    if (circle == null) {
      circle = new Circle(delta);
      cache.putIfAbsent(delta, circle);
    }
    return circle;
  }

  /** the shape cache */
  private static final ConcurrentMap<Double, Circle> cache = Util.newConcurrentHashMap();

  /** the shape */
  private final Shape shape;

  /** the delta */
  private final double delta;

  /**
   * Creates the circle instance.
   *
   * @param delta
   *          the difference in <code>t</code>
   */
  private Circle( final double delta ) {
          this.delta = delta;
          this.shape = createShape();
  }

  /**
   * Generate the shape for rendering a circle of radius 1.
   * @return the shape for a circle of radius 1.
   */
  private Shape createShape() {

          GeneralPath p = new GeneralPath();
        double zweiPi = (Math.PI * 2d);

        p.moveTo( 1f, 0f );

        // At delta 0.0075 this samples t = 0.0075 through about 0.9975, some 133 points; t gathers
        // rounding as it is summed.
        for (double t = delta; t <= 1d; t += delta) {
                double x = Math.cos( zweiPi * t );
                double y = Math.sin( zweiPi * t );
                p.lineTo( (float) x, (float) y );
        }

        // Returns exactly to (1, 0), the point for t = 0, regardless of where t stopped.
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

    // A 400 x 300 canvas gives s = 75: radius 75 px, diameter 150 px, half the smaller side.
    double s = min / 4d;

    at.scale(s, s);
  }
}
