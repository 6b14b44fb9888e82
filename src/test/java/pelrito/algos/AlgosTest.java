/*
 * Checks three numerical helpers on small inputs whose answers can be worked out by hand. Quad
 * integrates sin(πt) over [0, 1]. Functions gives the curvature on a circle and at zero speed.
 * CyclicBuffer is fed 12 additions to show when it calls back.
 */
package pelrito.algos;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

import com.google.common.collect.Lists;

/**
 * The rules the measuring rests on: the quadrature, the curvature at zero speed and the buffer's
 * rhythm.
 */
public class AlgosTest
{
  @Test
  public void quadIntegratesToTolerance ()
  {
    final Function sine = new Function ()
    {
      @Override
      public double apply (final double t)
      {
        return Math.sin ( Math.PI * t );
      }
    };
    // The integral of sin(πt) from 0 to 1 is 2/π, about 0.6366, and the allowed error equals the
    // tolerance passed in.
    assertEquals ( 2 / Math.PI, Quad.INSTANCE.apply ( 0, 1, sine, 0.0001, 1 ), 0.0001 );
  }

  @Test
  public void curvatureIsOneOnTheUnitCircleAndZeroAtZeroSpeed ()
  {
    // x' = 0, x'' = -1, y' = 1, y'' = 0: the unit circle at t = 0
    assertEquals ( 1, Functions.INSTANCE.kappa ( 0, -1, 1, 0 ), 1e-12 );
    assertEquals ( 1, Functions.INSTANCE.k_int ( 0, -1, 1, 0 ), 1e-12 );
    // Here x' = 0 and y' = 0, so the speed is zero. A delta of 0 demands an exact 0, so a NaN
    // result would fail.
    assertEquals ( 0, Functions.INSTANCE.kappa ( 0, -1, 0, 1 ), 0 );
    assertEquals ( 0, Functions.INSTANCE.k_int ( 0, -1, 0, 1 ), 0 );
  }

  @Test
  public void bufferCallsAfterSevenThenEveryTwoOldestFirst ()
  {
    final List<List<Integer>> calls = Lists.newArrayList ();
    final CyclicBuffer<Integer> buffer = CyclicBuffer.of ( Integer.class, new CyclicBuffer.Callback<Integer> ()
    {
      @Override
      public void call (final Integer[] elements)
      {
        calls.add ( asList ( elements ) );
      }
    } );
    for (int i = 1; i <= 12; i++)
    {
      buffer.add ( i );
    }
    // Calls come after the 7th, 9th and 11th additions, each holding the latest seven elements
    // oldest first; the 12th addition triggers none.
    assertEquals ( asList ( asList ( 1, 2, 3, 4, 5, 6, 7 ), asList ( 3, 4, 5, 6, 7, 8, 9 ),
                            asList ( 5, 6, 7, 8, 9, 10, 11 ) ), calls );
  }
}
