/*
 * Binds the four y control values of one cubic Bézier segment and evaluates that segment's first
 * derivative at t through Functions.gy1; Applet1 builds it from f[7] to f[10].
 */
package pelrito.algos;

import javax.annotation.concurrent.Immutable;

@Immutable
public final class Gy1 implements Function
{
  public static Gy1 of (final double a, final double b, final double c, final double d)
  {
    return new Gy1 ( a, b, c, d );
  }

  private static final Functions functions = Functions.INSTANCE;

  private final double a;
  private final double b;
  private final double c;
  private final double d;

  private Gy1 (final double a, final double b, final double c, final double d)
  {
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
  }

  @Override
  public double apply (final double t)
  {
    return functions.gy1 ( t, a, b, c, d );
  }
}
