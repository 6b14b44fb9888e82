/*
 * Holds the scalar formulas behind the spline classes: the first and second derivatives of a cubic
 * Bézier segment with control values a to d, and from these the signed curvature, curvature times
 * speed, and speed. The x and y variants share one formula each.
 */
package pelrito.algos;

import javax.annotation.concurrent.Immutable;

@Immutable
public enum Functions
{
  INSTANCE;

  public double gx1 (final double t, final double a, final double b, final double c, final double d)
  {
    return g1 ( t, a, b, c, d );
  }

  public double gy1 (final double t, final double a, final double b, final double c, final double d)
  {
    return g1 ( t, a, b, c, d );
  }

  public double gx2 (final double t, final double a, final double b, final double c, final double d)
  {
    return g2 ( t, a, b, c, d );
  }

  public double gy2 (final double t, final double a, final double b, final double c, final double d)
  {
    return g2 ( t, a, b, c, d );
  }

  /**
   * First derivative of the cubic Bézier; at t = 0 it gives 3(b - a), and at t = 1 it gives 3(d -
   * c).
   */
  private double g1 (final double t, final double a, final double b, final double c, final double d)
  {
    return -3 * (1 - t) * (1 - t) * a + 3 * (3 * t * t - 4 * t + 1) * b + 3 * (-3 * t * t + 2 * t) * c + 3 * t * t * d;
  }

  private double g2 (final double t, final double a, final double b, final double c, final double d)
  {
    return 6 * (1 - t) * a + 3 * (6 * t - 4) * b + 3 * (-6 * t + 2) * c + 6 * t * d;
  }

  public double kappa (final double x1, final double x2, final double y1, final double y2)
  {
    // At zero speed pow returns positive infinity, and 0 is returned instead of multiplying by it.
    final double tmp = Math.pow ( x1 * x1 + y1 * y1, -1.5d );
    if (isPositiveInfinite ( tmp ))
    {
      return 0;
    }
    return tmp * (x1 * y2 - x2 * y1);
  }

  public double k_int (final double x1, final double x2, final double y1, final double y2)
  {
    // Same guard here: zero speed gives 1 / 0, which is infinity, so 0 is returned.
    final double tmp = 1 / (x1 * x1 + y1 * y1);
    if (isPositiveInfinite ( tmp ))
    {
      return 0;
    }

    return tmp * (x1 * y2 - x2 * y1);
  }

  public double c_dot (final double x1, final double x2)
  {
    return Math.sqrt ( x1 * x1 + x2 * x2 );
  }

  private boolean isPositiveInfinite (final double d)
  {
    return Double.compare ( d, Double.POSITIVE_INFINITY ) == 0;
  }
}
