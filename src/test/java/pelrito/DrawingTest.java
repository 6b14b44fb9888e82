/*
 * Drives a fresh Board per test with synthetic strokes and checks the path that is built, the
 * points that reach the probe and the pixels that are painted. Clear and loop are switched through
 * the shared event bus. The painting tests render the blackboard at 600 by 300 into offscreen
 * images. One compares tinted pixels with the repaint rectangle. The other paints again and again
 * while a second thread draws.
 */
package pelrito;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.Collections;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.google.common.collect.Lists;

import pelrito.events.ClearEvent;
import pelrito.events.Eventbus;
import pelrito.events.LoopEvent;

/**
 * Jobs 5, 7 and 8: draw, clear and loop, from mouse events on the board to the path.
 */
public class DrawingTest {

  private static final Point A1 = new Point(10, 10), A2 = new Point(20, 10), A3 = new Point(30, 20);
  private static final Point A4 = new Point(40, 20), C1 = new Point(50, 50), C2 = new Point(60, 70);

  private Board board;

  @Before public void setUp() {
    // Each test gets its own Board, and tearDown closes it, so no worker outlives its test.
    board = new Board();
  }

  @After public void tearDown() throws InterruptedException {
    board.close();
  }

  @Test public void strokeIsDrawnAndReleaseDisablesDrawingUntilClear() throws Exception {
    board.stroke(A1, A2, A3, A4);
    board.awaitPath(asList(A1, A2, A3, A4));
    // dropped: the handler is off after the release
    board.stroke(new Point(100, 100), new Point(110, 100), new Point(120, 100));
    Eventbus.INSTANCE.fireEvent(ClearEvent.newInstance());
    // This is checked at once, with no waiting, so the clear must take effect before fireEvent
    // returns.
    assertEquals(Collections.emptyList(), board.pathPoints());
    board.stroke(C1, C2, A1);
    board.awaitPath(asList(C1, C2, A1));
    // 7 is the 4 points of the first stroke plus the 3 of the last; the dropped stroke's 3 points
    // never reach the probe.
    board.awaitConsumed(7);
    assertEquals(asList(A1, A2, A3, A4, C1, C2, A1), points(board.probe));
  }

  @Test public void loopClosesTheStrokeAtItsStart() throws Exception {
    // With loop on, the stroke's start is added again at its end: A1, A2, A3 becomes A1, A2, A3,
    // A1.
    Eventbus.INSTANCE.fireEvent(LoopEvent.setEnabled(true));
    board.stroke(A1, A2, A3);
    board.awaitPath(asList(A1, A2, A3, A1));
    Eventbus.INSTANCE.fireEvent(LoopEvent.setEnabled(false));
    Eventbus.INSTANCE.fireEvent(ClearEvent.newInstance());
    board.stroke(A1, A2, A3);
    board.awaitPath(asList(A1, A2, A3));
  }

  /**
   * Clear repaints the chalk's bounds of the path: they must hold every pixel the chalk tinted,
   * or specks stay. Antialiased, a bottom or right edge tints the row or column past the bounds.
   */
  @Test public void clearRepaintsEveryPixelOfTheStroke() throws Exception {
    final List<Point> square = asList(A1, new Point(10, 40), new Point(40, 40), new Point(40, 10));
    board.stroke(square.toArray(new Point[0]));
    board.awaitPath(square);
    final Rectangle repaint = Util.getRepaintRectangleForBbox(board.chalk.getBounds2D(board.path));
    final BufferedImage image = paint(board.blackboard.asComponent());
    // The bottom-right pixel, far from the square drawn between 10 and 40, gives the background
    // colour.
    final int background = image.getRGB(599, 299);
    int tinted = 0;
    for (int x = 0; x < image.getWidth(); x++) {
      for (int y = 0; y < image.getHeight(); y++) {
        if (image.getRGB(x, y) != background) {
          tinted++;
          // Every pixel whose colour differs from the background must lie inside the chalk's
          // bounds of the path, grown by one pixel on each side.
          assertTrue(x + "," + y + " outside " + repaint, repaint.contains(x, y));
        }
      }
    }
    // This keeps a blank image from passing, since the loop would then check nothing.
    assertTrue(tinted > 0);
  }

  /**
   * The board is painted while the worker appends points to the path. Each round takes a new board,
   * since a path's arrays grow only once.
   */
  @Test public void pathIsPaintedWhilePointsArrive() throws Exception {
    final Point[] points = new Point[2000];
    for (int i = 0; i < points.length; i++) {
      // The points cycle through a 7 by 5 patch, so the path keeps growing while its bounds stay
      // small.
      points[i] = new Point(10 + i % 7, 10 + i % 5);
    }
    final Graphics g = new BufferedImage(600, 300, BufferedImage.TYPE_INT_RGB).createGraphics();
    // The update part closes the old board and makes a new one after each round; tearDown closes
    // the board left by the last round.
    for (int round = 1; round <= 40; round++, board.close(), board = new Board()) {
      board.blackboard.asComponent().setSize(600, 300);
      // Painting runs on the event dispatch thread while a separate thread dispatches the mouse
      // events, so appending and painting overlap. The loop ends once the probe holds all 2000
      // points.
      SwingUtilities.invokeAndWait(new Runnable() {
        @Override public void run() {
          new Thread(new Runnable() {
            @Override public void run() {
              board.stroke(points);
            }
          }).start();
          while (board.probe.size() < points.length) {
            board.blackboard.asComponent().paint(g);
          }
        }
      });
      // After painting stops, the path must still hold every point in order.
      board.awaitPath(asList(points));
    }
  }

  private static BufferedImage paint(final JComponent component) throws Exception {
    final BufferedImage image = new BufferedImage(600, 300, BufferedImage.TYPE_INT_RGB);
    SwingUtilities.invokeAndWait(new Runnable() {
      @Override public void run() {
        component.setSize(600, 300);
        // The size is set by hand because the component sits in no frame. invokeAndWait blocks
        // until painting on the event thread is done.
        component.paint(image.createGraphics());
      }
    });
    return image;
  }

  private static List<Point> points(final Iterable<PPoint> ppoints) {
    final List<Point> points = Lists.newArrayList();
    for (final PPoint ppoint : ppoints) {
      points.add(ppoint.getPoint());
    }
    return points;
  }
}
