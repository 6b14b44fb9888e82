/*
 * Evaluates two functions at the same t and returns the Euclidean length of the resulting pair;
 * Applet1 builds it from the first-derivative splines and integrates it over [0, 1] to get L.
 */
package pelrito.algos;

import javax.annotation.concurrent.Immutable;

@Immutable
public final class C_dot implements Function
{
  public static C_dot of (final Function x1, final Function x2)
  {
    return new C_dot ( x1, x2 );
  }

  private static final Functions functions = Functions.INSTANCE;

  private final Function x1;
  private final Function x2;

  private C_dot (final Function x1, final Function x2)
  {
    this.x1 = x1;
    this.x2 = x2;
  }

  @Override
  public double apply (final double t)
  {
    return functions.c_dot ( x1.apply ( t ), x2.apply ( t ) );
  }
}
