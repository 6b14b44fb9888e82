package pelrito.algos;

import com.google.common.base.Preconditions;

import pelrito.ConsumerWidget;

import java.awt.Point;

/**
 * Reicht den Pufferinhalt eines Strichs an das Applet1 weiter und zeigt L, lambda und I im Widget an.
 */
public final class Callback implements CyclicBuffer.Callback<Point>
{
  /**
   * One instance per stroke, so L and I start from 0.
   */
  public static Callback of (final ConsumerWidget widget)
  {
    Preconditions.checkNotNull ( widget, "widget is null" );
    return new Callback ( widget );
  }

  private static final Applet1 applet1 = Applet1.INSTANCE;

  private final ConsumerWidget widget;

  // Called only under the lock of its one buffer.
  private double L = 0;
  private double I = 0;

  private Callback (final ConsumerWidget widget)
  {
    this.widget = widget;
  }

  /**
   * The elements come oldest first; Applet1 reads them 1-based, as in matlab.
   */
  @Override
  public void call (final Point[] elements)
  {
    final double[] x = new double[elements.length + 1];
    final double[] y = new double[elements.length + 1];
    for (int i = 0; i < elements.length; i++)
    {
      x[i + 1] = elements[i].getX ();
      y[i + 1] = elements[i].getY ();
    }
    final LLambdaI result = applet1.apply ( x, y, L, I );
    L = result.getL ();
    I = result.getI ();
    widget.setL ( L ).setLambda ( result.getLambda () ).setI ( I );
  }
}
