/*
 * Turns one press, drag and release gesture into a START point, INSIDE points and an END point,
 * all put on a queue. The enabled flag gates every enqueue, and a release clears it, so only one
 * gesture is recorded until setEnabled(true) is called again. In loop mode, the release also
 * closes the shape back at the press location.
 */
package pelrito;

import static com.google.common.base.Preconditions.checkNotNull;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.concurrent.ThreadSafe;

/**
 * Handles mouse events and puts {@link PPoint}s on the
 * {@link BlockingQueue}.
 */
@ThreadSafe
public final class MouseHandler implements MouseListener, MouseMotionListener {

  /**
   * Static factory for {@link MouseHandler}.
   */
  public static MouseHandler withQueue(final BlockingQueue<PPoint> queue) {
    return new MouseHandler(checkNotNull(queue, "queue is null"));
  }

  private final BlockingQueue<PPoint> queue;
  private final AtomicBoolean enabled = new AtomicBoolean();
  private final AtomicBoolean loopMode = new AtomicBoolean();
  /**
   * Written in mousePressed and read in mouseReleased. AWT delivers both of these on the event
   * dispatch thread.
   */
  private Point first;

  private MouseHandler(final BlockingQueue<PPoint> queue) {
    this.queue = queue;
  }

  /**
   * Turns the loop mode on or off.
   * 
   * @return this instance
   */
  public MouseHandler setLoopMode(final boolean loopMode) {
    this.loopMode.set(loopMode);
    return this;
  }

  /**
   * Turns this handler on or off.
   * 
   * @return this instance
   */
  public MouseHandler setEnabled(final boolean enabled) {
    this.enabled.set(enabled);
    return this;
  }

  @Override public void mousePressed(final MouseEvent e) {
    first = e.getPoint();
    // A press while disabled still records first, but nothing is enqueued.
    enqueue(PPoint.newBuilder().setPoint(first).setPlace(Place.START).build());
  }

  @Override public void mouseDragged(final MouseEvent e) {
    enqueue(PPoint.newBuilder().setPoint(e.getPoint()).setPlace(Place.INSIDE).build());
  }

  @Override public void mouseReleased(final MouseEvent e) {
    if (loopMode.get()) {
      // Append back to start
      enqueue(PPoint.newBuilder().setPoint(e.getPoint()).setPlace(Place.INSIDE).build());
      // Press at (10,10), release at (50,20): this enqueues INSIDE (50,20), then END (10,10).
      enqueue(PPoint.newBuilder().setPoint(first).setPlace(Place.END).build());
    } else {
      enqueue(PPoint.newBuilder().setPoint(e.getPoint()).setPlace(Place.END).build());
    }
    // Events after this are dropped until the handler is enabled again.
    setEnabled(false);
  }

  private void enqueue(final PPoint pp) {
    if (!enabled.get()) {
      return;
    }
    try {
      // put() waits for space if the queue is full. If the wait is interrupted, the point is
      // dropped and the interrupt flag is restored.
      queue.put(pp);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }

  @Override public void mouseEntered(final MouseEvent e) {}

  @Override public void mouseExited(final MouseEvent e) {}

  @Override public void mouseMoved(final MouseEvent e) {}

  @Override public void mouseClicked(final MouseEvent e) {}
}
