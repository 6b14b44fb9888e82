package pelrito.algos;

import javax.annotation.concurrent.Immutable;

/**
 * Result of one Applet1.apply step: the accumulated L, the curvature lambda and the accumulated I.
 */
@Immutable
public final class LLambdaI
{

  public static LLambdaI of (final double L, final double lambda, final double I)
  {
    return new LLambdaI ( L, lambda, I );
  }

  private final double L;
  private final double lambda;
  private final double I;

  private LLambdaI (final double L, final double lambda, final double I)
  {
    this.L = L;
    this.lambda = lambda;
    this.I = I;
  }

  public double getL ()
  {
    return L;
  }

  public double getLambda ()
  {
    return lambda;
  }

  public double getI ()
  {
    return I;
  }

}
