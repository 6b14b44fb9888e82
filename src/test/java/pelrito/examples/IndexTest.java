/*
 * Checks that each Index entry builds its matching example shape, starts its path where expected,
 * and gives a transform that maps shape units onto a canvas.
 */
package pelrito.examples;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.awt.geom.AffineTransform;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;

import org.junit.Test;

/**
 * Job 11: the example shapes and their transforms.
 */
public class IndexTest {

  @Test public void eachIndexGivesItsShapeCentredAndScaled() {
    final Class<?>[] classes = {
        Circle.class, Ellipse.class, Eight.class, Astroid.class, Square.class, Kardioid.class };
    final float[] startX = { 1, 2, 0, 1, 1, 2 };
    for (final Index index : Index.values()) {
      final Transformable t = Index.of(index.ordinal(), 400, 300, null);
      assertEquals(classes[index.ordinal()], t.getClass());
      final float[] coords = new float[6];
      final PathIterator i = t.getShape().getPathIterator(null);
      assertEquals(PathIterator.SEG_MOVETO, i.currentSegment(coords));
      // Each path begins with a move to (startX, 0) in shape units, which must match to the exact
      // float.
      assertArrayEquals(new float[] { startX[index.ordinal()], 0 }, new float[] { coords[0],
          coords[1] }, 0);
      // a quarter of the smaller side a unit, about the middle
      final AffineTransform at = t.getAffineTransformFor(400, 300);
      // On a 400 by 300 canvas one unit is 300 / 4 = 75 pixels and the origin sits at (200, 150).
      // So (1, 1) maps to (200 + 75, 150 + 75) = (275, 225).
      assertEquals(new Point2D.Double(275, 225), at.transform(new Point2D.Double(1, 1), null));
    }
  }

  @Test(expected = AssertionError.class) public void indexPastTheExamplesFails() {
    // Ordinals run from 0 to length - 1, so length is one past the last valid index.
    Index.of(Index.values().length, 400, 300, null);
  }

  @Test(expected = IllegalArgumentException.class) public void emptyCanvasIsRefused() {
    // A height of 0 would make the unit 0, and the transform refuses it.
    Index.of(0, 400, 300, null).getAffineTransformFor(400, 0);
  }
}
