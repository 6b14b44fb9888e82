package pelrito;

import com.google.common.base.Preconditions;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Creates widgets.
 * <p/>
 * ~~~
 * public final class Foo {
 *   public static MyWidget myWidget(final ...) {
 *     final Callable<MyWidget> worker = new Callable<MyWidget>() {
 *       @Override
 *       public MyWidget call() {
 *         final MyWidget w = new MyWidget(...);
 *         // init code
 *         return w;
 *       }
 *     };
 * 
 *     final WidgetCreator<MyWidget> wc = WidgetCreator.withWorker(worker);
 *     return wc.create();
 *   }
 * }
 * ~~~
 */
public final class WidgetCreator<W>
{
  /**
   * A null worker is rejected here, so the failure shows in the caller and not on the thread that
   * later runs it.
   */
  public static <W> WidgetCreator<W> withWorker (final Callable<W> worker)
  {
    Preconditions.checkNotNull ( worker, "worker is null" );
    return new WidgetCreator<W> ( worker );
  }

  private static final Logger logger = LoggerFactory.getLogger ( WidgetCreator.class );
  /**
   * Shared by all instances. Each create() holds two pool threads here, one handing the widget
   * into the queue and one waiting to take it.
   */
  private static final ExecutorService executor = Executors.newCachedThreadPool ();

  static
  {
    // On JVM exit, running tasks get up to 60 seconds to finish. Then they are interrupted and
    // given another 60 before the failure goes to the log and stderr.
    Runtime.getRuntime ().addShutdownHook (
      new Thread ( new Runnable () {
          @Override
          public void run ()
          {
            executor.shutdown ();
            try
            {
              if ( !executor.awaitTermination ( 60, TimeUnit.SECONDS ) )
              {
                executor.shutdownNow ();
                if ( !executor.awaitTermination ( 60, TimeUnit.SECONDS ) )
                {
                  final String msg = "executor didn't terminate";
                  logger.error ( msg );
                  System.err.println ( msg );
                }
              }
            }
            catch (final InterruptedException e)
            {
              // If interrupted while waiting, the stop is forced and the interrupt flag is
              // restored.
              executor.shutdownNow ();
              Thread.currentThread ().interrupt ();
            }
          }
        } )
      );
  }

  /**
   * Each instance has one queue; each create() puts one finished task into it and takes one out.
   */
  private final BlockingQueue<Future<W>> queue = Util.newSynchronousQueue ();
  private final Callable<W> worker;

  private WidgetCreator (final Callable<W> worker)
  {
    this.worker = worker;
  }

  public W create ()
  {
    // The worker runs on GuiExecutor's thread. Meanwhile this thread blocks until a pool task
    // takes the widget from the queue.
    GuiExecutor.INSTANCE.execute ( getRunnable () );
    final Future<W> future = executor.submit ( getCallable () );
    try
    {
      return future.get ();
    }
    catch (final InterruptedException e)
    {
      // On interruption the flag is restored and null is returned instead of a widget.
      Thread.currentThread ().interrupt ();
      return null;
    }
    catch (final ExecutionException e)
    {
      logger.error ( "future.get() failed", e );
      // A failed worker or take is logged and rethrown unchecked, wrapping the ExecutionException.
      throw new RuntimeException ( e );
    }
  }

  private Runnable getRunnable ()
  {
    return new Runnable () {
      @Override
      public void run ()
      {
        try
        {
          // The task holds the widget, or the worker's exception for create() to throw.
          final FutureTask<W> w = new FutureTask<W> ( worker );
          w.run ();
          // The put may block until the pool task takes it, so it runs on a pool thread
          // and the worker's thread is released at once.
          executor.execute ( new Runnable () {
            @Override
            public void run ()
            {
              try
              {
                queue.put ( w );
              }
              catch (final InterruptedException e)
              {
                Thread.currentThread ().interrupt ();
              }
            }
          } );
        }
        catch (final Exception e)
        {
          // A hand-over the pool refuses is logged and rethrown on the worker's thread, and
          // nothing is put into the queue.
          logger.error ( "hand-over failed", e );
          throw new RuntimeException ( e );
        }
      }
    };
  }

  private Callable<W> getCallable ()
  {
    return new Callable<W> () {
      @Override
      public W call () throws InterruptedException, ExecutionException
      {
        return queue.take ().get ();
      }
    };
  }
}
