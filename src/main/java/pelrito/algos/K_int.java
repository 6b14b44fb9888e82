/*
 * Evaluates four derivative functions at one t and combines them as (x1 y2 - x2 y1) / (x1² + y1²),
 * which is curvature times speed, or 0 at zero speed; Applet1 integrates this over [0, 1] and adds
 * the result to I.
 */
package pelrito.algos;

import javax.annotation.concurrent.Immutable;

@Immutable
public final class K_int implements Function
{
  public static K_int of (final Function x1, final Function x2, final Function y1, final Function y2)
  {
    return new K_int ( x1, x2, y1, y2 );
  }

  private static final Functions functions = Functions.INSTANCE;

  private final Function x1;
  private final Function x2;
  private final Function y1;
  private final Function y2;

  private K_int (final Function x1, final Function x2, final Function y1, final Function y2)
  {
    this.x1 = x1;
    this.x2 = x2;
    this.y1 = y1;
    this.y2 = y2;
  }

  @Override
  public double apply (final double t)
  {
    return functions.k_int ( x1.apply ( t ), x2.apply ( t ), y1.apply ( t ), y2.apply ( t ) );
  }
}
