package pelrito;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Queues;
import com.google.common.collect.Sets;

import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.util.List;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentMap;

/**
 * Static factories for the collections of this app, and the repaint area for
 * chalk strokes.
 */
public final class Util {

  /**
   * Prevents creating the instance.
   */
  private Util() {
    throw new AssertionError("not instantiable");
  }

  /**
   * Returns a new unbounded blocking queue.
   * 
   * @return a new unbounded blocking queue
   */
  public static <E> BlockingQueue<E> newLinkedBlockingQueue() {
    return Queues.newLinkedBlockingQueue();
  }

  /**
   * Returns a new queue which hands each element directly to a taker.
   * 
   * @return a new synchronous queue
   */
  public static <E> BlockingQueue<E> newSynchronousQueue() {
    return Queues.newSynchronousQueue();
  }

  /**
   * Returns a new set which may be iterated while added to.
   * 
   * @return a new copy-on-write set
   */
  public static <E> Set<E> newCopyOnWriteArraySet() {
    return Sets.newCopyOnWriteArraySet();
  }

  /**
   * Returns a new list which may be iterated while changed.
   * 
   * @return a new copy-on-write list
   */
  public static <E> List<E> newCopyOnWriteArrayList() {
    return Lists.newCopyOnWriteArrayList();
  }

  /**
   * Returns a new concurrent map.
   * 
   * @return a new concurrent map
   */
  public static <K, V> ConcurrentMap<K, V> newConcurrentHashMap() {
    return Maps.newConcurrentMap();
  }

  /**
   * Returns the area to repaint for the bounds of a stroked shape: the smallest
   * integer rectangle holding <code>bbox</code>, grown by one pixel on each
   * side, since antialiased chalk also tints the pixels on the edge.
   * 
   * @param bbox the bounds of the stroked shape
   * @return the area to repaint
   */
  public static Rectangle getRepaintRectangleForBbox(final Rectangle2D bbox) {
    final Rectangle rectangle = bbox.getBounds();
    rectangle.grow(1, 1);
    return rectangle;
  }
}
