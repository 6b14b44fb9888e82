/*
 * Wires the application together and starts it. Mouse points go into a master queue. A
 * QueueSupplier copies each point into every queue it has handed out: one feeds a PathBuilder that
 * draws on the blackboard, the other feeds a Consumer that reports to its own widget. The three
 * workers run on a cached thread pool. A shutdown hook cancels them and then stops the pool,
 * allowing up to two 60-second waits. The control widget and the controller are built and bound,
 * and the two frames are opened last.
 */
package pelrito;

import static com.google.common.base.Preconditions.checkNotNull;

import com.google.common.collect.Lists;

import java.awt.geom.GeneralPath;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The entry point to real code. The {@link Main} class obtains the command line
 * arguments, parses them and creates the instance of this class. Then it calls
 * {@link #go()}.
 */
public final class Entry {

  /**
   * Static factory for {@link Entry}.
   * 
   * @param initialData the data to start Entry with
   * @return instance of {@link Entry}
   */
  public static Entry of(final InitialData initialData) {
    return new Entry(checkNotNull(initialData, "initialData is null"));
  }

  private final InitialData initialData;
  private final Logger logger = LoggerFactory.getLogger(Entry.class);

  private Entry(final InitialData initialData) {
    this.initialData = initialData;
  }

  /**
   * Actually start the app.
   */
  public void go() {
    // Create executor and register handler for shutdown
    final ExecutorService executor = Executors.newCachedThreadPool();
    // The capacity matches the three workers submitted below. The shutdown hook reads this list
    // when the JVM exits, by which time go() has filled it.
    final List<Future<?>> futures = Lists.newArrayListWithCapacity(3);
    Runtime.getRuntime().addShutdownHook(new Thread(new Runnable() {
      @Override public void run() {
        for (final Future<?> future : futures) {
          // cancel(true) interrupts the worker threads. The PathBuilder and QueueSupplier loops
          // end when take() throws InterruptedException.
          future.cancel(true);
        }
        executor.shutdown();
        try {
          // Shuts down in two stages: a graceful wait of up to 60 s, then shutdownNow() and
          // another wait of up to 60 s, so the hook can block for about 120 s in all.
          if (!executor.awaitTermination(60, TimeUnit.SECONDS)) {
            executor.shutdownNow();
            if (!executor.awaitTermination(60, TimeUnit.SECONDS)) {
              final String msg = "executor didn't terminate";
              System.err.println(msg);
              logger.error(msg);
            }
          }
        } catch (InterruptedException e) {
          // If the hook thread is interrupted while waiting, it forces the shutdown and restores
          // the interrupt flag.
          executor.shutdownNow();
          Thread.currentThread().interrupt();
        }
      }
    }));

    // Create all neccessary objects
    final BlockingQueue<PPoint> queue = Util.newLinkedBlockingQueue();
    // Both get() calls below happen before this supplier starts running. So both per-consumer
    // queues are registered before the first point is routed, and each one receives every point.
    final QueueSupplier queueSupplier = QueueSupplier.withMasterQueue(queue);
    final Blackboard blackboard =
        Blackboard.newBuilder().setResourceBundle(initialData.getResourceBundle())
            .setIconImage(initialData.getIconImage()).build();
    final PathBuilder pathBuilder =
        PathBuilder.newBuilder().setQueue(queueSupplier.get())
            .setChalk(Chalk.newBuilder().build()).setBlackboard(blackboard)
            .setGeneralPath(new GeneralPath()).build();
    // The handler writes to the master queue, not to a supplied queue. It starts enabled with loop
    // mode off, and it disables itself after each mouse release.
    final MouseHandler mouseHandler = MouseHandler.withQueue(queue).setEnabled(true).setLoopMode(false);
    blackboard.addMouseHandler(mouseHandler);
    final ConsumerWidget consumerWidget =
        ConsumerWidget.newBuilder().setResourceBundle(initialData.getResourceBundle())
            .setIconImage(initialData.getIconImage()).build();
    final Consumer consumer =
        Consumer.newBuilder().setQueue(queueSupplier.get()).setWidget(consumerWidget).build();

    // Start the workers and bind the controls
    futures.add(executor.submit(queueSupplier));
    futures.add(executor.submit(pathBuilder));
    futures.add(executor.submit(consumer));
    final ControlWidget controlWidget =
        ControlWidget.newBuilder().setResourceBundle(initialData.getResourceBundle())
            .setObjectsResourceBundle(initialData.getObjectsResourceBundle())
            .setIconImage(initialData.getIconImage()).build();
    final AppController appController =
        AppController.newBuilder().setMouseHandler(mouseHandler).setPathBuilder(pathBuilder)
            .setConsumer(consumer).build();
    appController.bind();

    // Create GUI and show
    final BlackboardAndControls blackboardAndControls =
        BlackboardAndControls.newBuilder().setBlackboard(blackboard.asComponent())
            .setControls(controlWidget.asComponent())
            .setResourceBundle(initialData.getResourceBundle())
            .setIconImage(initialData.getIconImage()).build();
    blackboardAndControls.asFrame();
    consumerWidget.asFrame();
  }
}
