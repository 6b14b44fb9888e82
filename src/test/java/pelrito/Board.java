/*
 * Wires a full drawing pipeline without frames and lets tests drive it with synthetic mouse events
 * and poll what comes out. Mouse events dispatched on the blackboard's component go to the mouse
 * handler, which was given the master queue. The supplier, the path builder and the consumer each
 * run as a task on the pool. A test builds a Board, calls stroke, then waits with awaitPath or
 * awaitConsumed. It must call close so the workers stop before the next Board is made.
 */
package pelrito;

import static org.junit.Assert.fail;

import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import com.google.common.collect.Lists;

/**
 * The board, its workers and controller joined as Entry.go() joins them, without frames. The probe
 * queue, handed out last, receives every point after the path builder's and the consumer's queues.
 */
final class Board {

  final BlockingQueue<PPoint> masterQueue = Util.newLinkedBlockingQueue();
  final QueueSupplier queueSupplier = QueueSupplier.withMasterQueue(masterQueue);
  final InitialData initialData = InitialData.forLocale(Locale.ENGLISH);
  final Blackboard blackboard = Blackboard.newBuilder()
      .setResourceBundle(initialData.getResourceBundle())
      .setIconImage(initialData.getIconImage()).build();
  final Chalk chalk = Chalk.newBuilder().build();
  final GeneralPath path = new GeneralPath();
  /**
   * The supplier's queues are handed out in field order: the path builder's first, then the
   * consumer's, then the probe.
   */
  final PathBuilder pathBuilder = PathBuilder.newBuilder().setQueue(queueSupplier.get())
      .setChalk(chalk).setBlackboard(blackboard).setGeneralPath(path).build();
  /**
   * Loop mode starts off here; tests switch it through a LoopEvent on the shared bus.
   */
  final MouseHandler mouseHandler =
      MouseHandler.withQueue(masterQueue).setEnabled(true).setLoopMode(false);
  final ConsumerWidget widget = ConsumerWidget.newBuilder()
      .setResourceBundle(initialData.getResourceBundle())
      .setIconImage(initialData.getIconImage()).build();
  final BlockingQueue<PPoint> consumerQueue = queueSupplier.get();
  final Consumer consumer = Consumer.newBuilder().setQueue(consumerQueue).setWidget(widget).build();
  final BlockingQueue<PPoint> probe = queueSupplier.get();
  final AppController appController = AppController.newBuilder().setMouseHandler(mouseHandler)
      .setPathBuilder(pathBuilder).setConsumer(consumer).build();
  /**
   * A cached pool starts a new thread whenever none is idle, so the three long-running tasks never
   * wait for a free thread.
   */
  private final ExecutorService executor = Executors.newCachedThreadPool();

  Board() {
    blackboard.addMouseHandler(mouseHandler);
    executor.submit(queueSupplier);
    executor.submit(pathBuilder);
    executor.submit(consumer);
    // Binding comes last, once every part the controller was built with exists and the workers are
    // submitted.
    appController.bind();
  }

  void close() throws InterruptedException {
    // The controller is unbound before its workers are interrupted; each test makes a fresh Board,
    // so nothing of this one may stay attached.
    appController.unbind();
    executor.shutdownNow();
    executor.awaitTermination(5, TimeUnit.SECONDS);
  }

  /**
   * Presses at the first point, drags through the next and releases at the last.
   */
  void stroke(final Point... points) {
    // With two points the loop body never runs: press at the first, release at the second. One
    // point gives a press and a release at that same point. An empty array throws
    // ArrayIndexOutOfBoundsException.
    mouse(MouseEvent.MOUSE_PRESSED, points[0]);
    for (int i = 1; i < points.length - 1; i++) {
      mouse(MouseEvent.MOUSE_DRAGGED, points[i]);
    }
    mouse(MouseEvent.MOUSE_RELEASED, points[points.length - 1]);
  }

  private void mouse(final int id, final Point p) {
    // dispatchEvent runs the component's listeners on the calling thread. Every event carries
    // button 1 held and a click count of 1, whether it is a press, a drag or a release.
    blackboard.asComponent().dispatchEvent(new MouseEvent(blackboard.asComponent(), id, 0,
        InputEvent.BUTTON1_DOWN_MASK, p.x, p.y, 1, false, MouseEvent.BUTTON1));
  }

  /**
   * Waits until the consumer has taken the given number of points.
   */
  void awaitConsumed(final int count) throws Exception {
    await(new Callable<Boolean>() {
      @Override public Boolean call() {
        // Both must hold: the probe has got every point and the consumer's queue is drained. For
        // example, after strokes of 4 and 3 points the count is 7.
        return probe.size() == count && consumerQueue.isEmpty();
      }
    });
  }

  /**
   * The path's points, read while the worker may write; await tries a failed read again.
   */
  List<Point> pathPoints() {
    final List<Point> points = Lists.newArrayList();
    final float[] coords = new float[6];
    // Only each segment's first coordinate pair is read, which for a move or line segment is its
    // end point. Rounding turns the floats back into the integer points that were stroked.
    for (PathIterator i = path.getPathIterator(null); !i.isDone(); i.next()) {
      i.currentSegment(coords);
      points.add(new Point(Math.round(coords[0]), Math.round(coords[1])));
    }
    return points;
  }

  void awaitPath(final List<Point> expected) throws Exception {
    await(new Callable<Boolean>() {
      @Override public Boolean call() {
        return pathPoints().equals(expected);
      }
    });
  }

  static void await(final Callable<Boolean> condition) throws Exception {
    // The deadline is 5 seconds ahead on the monotonic clock, and the condition is checked about
    // every 10 ms.
    final long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(5);
    while (System.nanoTime() < end) {
      try {
        // Returning false and throwing a RuntimeException both count as not met yet.
        if (condition.call()) {
          return;
        }
      } catch (RuntimeException e) {
        // read while written; try again
      }
      Thread.sleep(10);
    }
    // Reached only when the deadline passes; fail throws an AssertionError.
    fail("condition not met in time");
  }
}
