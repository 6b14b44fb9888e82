package pelrito;

import static org.junit.Assert.assertEquals;

import java.awt.Point;
import java.util.concurrent.Callable;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pelrito.events.ClearEvent;
import pelrito.events.Eventbus;

/**
 * Job 6: a stroke's L, lambda and I, from mouse events through the consumer to the widget.
 */
public class MeasureTest {

  private static final String ZERO = String.format("%.3f", 0.0);

  private Board board;

  @Before public void setUp() {
    board = new Board();
  }

  @After public void tearDown() throws InterruptedException {
    board.close();
  }

  @Test public void eachStrokeShowsItsLengthCurvatureAndTurning() throws Exception {
    assertEquals(ZERO + ZERO + ZERO, text(0) + text(1) + text(2));
    // three quarters of a circle of radius 100, in steps of a sixtieth of a turn; the values lag
    // the stroke by a few points
    final double r = 100;
    final double step = 2 * Math.PI / 60;
    final Point[] arc = new Point[46];
    for (int i = 0; i < arc.length; i++) {
      arc[i] = new Point((int) Math.round(300 + r * Math.cos(i * step)),
          (int) Math.round(150 + r * Math.sin(i * step)));
    }
    board.stroke(arc);
    board.awaitConsumed(arc.length);
    assertEquals(r * step * 45, value(0), 4 * r * step);
    assertEquals(1 / r, Math.abs(value(1)), 0.1 / r);
    assertEquals(step * 45, Math.abs(value(2)), 4 * step);

    Eventbus.INSTANCE.fireEvent(ClearEvent.newInstance());
    Board.await(new Callable<Boolean>() {
      @Override public Boolean call() {
        return text(0).equals(ZERO);
      }
    });
    // a new stroke starts from 0
    final Point[] line = new Point[26];
    for (int i = 0; i < line.length; i++) {
      line[i] = new Point(50 + 10 * i, 100);
    }
    board.stroke(line);
    board.awaitConsumed(arc.length + line.length);
    assertEquals(250, value(0), 40);
    assertEquals(ZERO, text(1));
    assertEquals(ZERO, text(2));
  }

  private String text(final int row) {
    final JPanel values = (JPanel) board.widget.asComponent().getComponent(1);
    return ((JLabel) values.getComponent(row)).getText();
  }

  private double value(final int row) {
    return Double.parseDouble(text(row).replace(',', '.'));
  }
}
