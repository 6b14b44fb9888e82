package pelrito.algos;

import javax.annotation.concurrent.Immutable;

/**
 * Implementiert das Applet1.
 */
@Immutable
public enum Applet1
{
  INSTANCE;

  private static final Quad quad = Quad.INSTANCE;

  /**
   * x and y need at least 8 entries, and only indices 1, 3, 5 and 7 are read. The result is L_in
   * and I_in plus this step's integrals, and the curvature at the end of the middle segment.
   */
  public LLambdaI apply (final double[] x, final double[] y, final double L_in, final double I_in)
  {
    // =======================================
    // (1) Bestimmen der Stützpunkte der Splines
    // =======================================

    // Trick: a[0] und b[0] gibts nicht, aber weil es matlab ist, muss ich diesen natürlich an Bord haben...
    final double[] a = new double[5];
    final double[] b = new double[5];
    // a: Stützstellen fuer x, b: Stützstellen fuer y
    for (int i = 1; i <= 4; i++)
    {
      // This gives a[1..4] = x[1], x[3], x[5], x[7]; index 0 is never used.
      a[i] = x[2 * (i - 1) + 1];
      b[i] = y[2 * (i - 1) + 1];
    }

    // Trick: e[0], f[0], e[1], f[1], e[2] und f[2] gibts nicht, aber weil es matlab ist, muss ich diesen
    // natürlich an Bord haben...
    final double[] e = new double[13];
    final double[] f = new double[13];
    // Kontrollpunkte: zunächst die ersten nicht-imaginären Kontrollpunkte setzen
    e[3] = a[1] + (a[2] - a[1]) * (2 / 3d);
    f[3] = b[1] + (b[2] - b[1]) * (2 / 3d);
    // Die eigentlichen Kontrollpunkte durchlaufen
    for (int i = 1; i <= 3; i++)
    {
      // Kontrollpunkte
      // ---------------------
      // linker Kontrollpunkt
      e[3 * i + 2] = a[i] + (a[i + 1] - a[i]) / 3;
      f[3 * i + 2] = b[i] + (b[i + 1] - b[i]) / 3;
      // rechter Kontrollpunkt
      e[3 * i + 3] = a[i] + (a[i + 1] - a[i]) * (2 / 3d);
      f[3 * i + 3] = b[i] + (b[i + 1] - b[i]) * (2 / 3d);
      // Linker Einlaufpunkt ---------------------
      e[3 * i + 1] = (e[3 * i + 2] + e[3 * (i - 1) + 3]) / 2;
      f[3 * i + 1] = (f[3 * i + 2] + f[3 * (i - 1) + 3]) / 2;
    }

    // =======================================
    // (2) Aufstellen der Splines
    // =======================================

    final Function gx1 = Gx1.of ( e[7], e[8], e[9], e[10] );
    final Function gy1 = Gy1.of ( f[7], f[8], f[9], f[10] );
    final Function gx2 = Gx2.of ( e[7], e[8], e[9], e[10] );
    final Function gy2 = Gy2.of ( f[7], f[8], f[9], f[10] );

    // gx1 and gy1 are first derivatives and gx2 and gy2 are second derivatives. Kappa and K_int
    // take them in the order x', x'', y', y''.
    final Function c_dot = C_dot.of ( gx1, gy1 );
    final Function kappa = Kappa.of ( gx1, gx2, gy1, gy2 );
    final Function k_int = K_int.of ( gx1, gx2, gy1, gy2 );

    // =======================================
    // (3) Berechnen von L
    // =======================================

    // a_min = 0.0
    // a_max = 1.0
    // c_dot = c_dot_function
    // tol = 0.0001
    final double L_out = L_in + quad.apply ( 0, 1, c_dot, 0.0001, 1 );

    // =======================================
    // (4) Berechnen von lambda und I
    // =======================================
    final double lambda = kappa.apply ( 1.0 );

    // a_min = 0.0
    // a_max = 1.0
    // k_int_function = k_int
    // tol = 0.0001
    final double I_out = I_in + quad.apply ( 0, 1, k_int, 0.0001, 1 );

    return LLambdaI.of ( L_out, lambda, I_out );
  }
}
