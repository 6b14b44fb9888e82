/*
 * Compares a two-half Simpson sum over [a, b] with the caller's coarse estimate Q_grob. If they
 * differ by more than tol, it recurses on each half, passing that half's sum as the new coarse
 * estimate and keeping the full tol.
 */
package pelrito.algos;

import javax.annotation.concurrent.Immutable;

/**
 * Adaptive Simpson-Quadratur; bei erreichter Toleranz wird das Ergebnis per Richardson-Extrapolation verbessert.
 */
@Immutable
public enum Quad
{
  INSTANCE;

  public double apply (final double a, final double b, final Function f, final double tol, final double Q_grob)
  {
    final double h = b - a;

    double QL = +h / 12
                * (f.apply ( a )
                   + 4 * f.apply ( a + h / 4 ) + f.apply ( a + h / 2 ));

    double QR = +h / 12
                * (f.apply ( a + h / 2 )
                   + 4 * f.apply ( a + 0.75 * h ) + f.apply ( b ));

    final double Q = QL + QR;

    double Q_fein;

    // Example: for f = 1 on [0, 1] with Q_grob = 1, Q is 1, so the result is (16 - 1) / 15 = 1.
    if (Math.abs ( Q - Q_grob ) <= tol)
    {
      Q_fein = (16 * Q - Q_grob) / 15;
    }
    else
    {
      QL = apply ( a, a + h / 2, f, tol, QL );
      QR = apply ( a + h / 2, b, f, tol, QR );
      Q_fein = QL + QR;
    }
    return Q_fein;
  }

}
