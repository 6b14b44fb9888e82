package pelrito;

import static com.google.common.base.Preconditions.checkNotNull;

import com.google.common.base.Supplier;

import java.util.Set;
import java.util.concurrent.BlockingQueue;

import javax.annotation.concurrent.ThreadSafe;

/**
 * Routes all offers from the one (<i>master</i>) queue to all other queues
 * supplied via {@link #get()}.
 */
@ThreadSafe
public final class QueueSupplier implements Supplier<BlockingQueue<PPoint>>, Runnable {

  /**
   * Static factory for {@link QueueSupplier}.
   * 
   * @param masterQueue the master queue
   * @return instance of {@link QueueSupplier}
   */
  public static QueueSupplier withMasterQueue(final BlockingQueue<PPoint> masterQueue) {
    return new QueueSupplier(checkNotNull(masterQueue, "masterQueue is null"));
  }

  private final BlockingQueue<PPoint> masterQueue;
  private final Set<BlockingQueue<PPoint>> queues;

  private QueueSupplier(final BlockingQueue<PPoint> masterQueue) {
    this.masterQueue = masterQueue;
    // A copy-on-write set lets get() register queues while run() iterates over them.
    this.queues = Util.newCopyOnWriteArraySet();
  }

  @Override public void run() {
    try {
      while (true) {
        // Loops until interrupted.
        consume(masterQueue.take());
      }
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      return;
    }
  }

  @Override public BlockingQueue<PPoint> get() {
    // Every call makes a new queue; points taken from the master queue before it is registered are
    // never delivered to it.
    final BlockingQueue<PPoint> queue = Util.newLinkedBlockingQueue();
    queues.add(queue);
    return queue;
  }

  private void consume(final PPoint ppoint) {
    try {
      for (final BlockingQueue<PPoint> queue : queues) {
        // put blocks on a full queue, so one slow queue stalls delivery to all of them. On
        // interrupt the remaining queues miss this point, and the restored flag ends run() at its
        // next take().
        queue.put(ppoint);
      }
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }
}
