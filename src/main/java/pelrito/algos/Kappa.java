/*
 * Evaluates the first and second derivatives of x and y at one t and returns the signed curvature
 * (x1 y2 - x2 y1) / (x1² + y1²)^1.5, or 0 at zero speed; Applet1 uses its value at t = 1 as
 * lambda.
 */
package pelrito.algos;

import javax.annotation.concurrent.Immutable;

@Immutable
public final class Kappa implements Function
{
  public static Kappa of (final Function x1, final Function x2, final Function y1, final Function y2)
  {
    return new Kappa ( x1, x2, y1, y2 );
  }

  private static final Functions functions = Functions.INSTANCE;

  private final Function x1;
  private final Function x2;
  private final Function y1;
  private final Function y2;

  private Kappa (final Function x1, final Function x2, final Function y1, final Function y2)
  {
    this.x1 = x1;
    this.x2 = x2;
    this.y1 = y1;
    this.y2 = y2;
  }

  @Override
  public double apply (final double t)
  {
    return functions.kappa ( x1.apply ( t ), x2.apply ( t ), y1.apply ( t ), y2.apply ( t ) );
  }
}
