/*
 * Runs as a loop that takes path points from a blocking queue and feeds them into a cyclic buffer
 * whose callback reports to the consumer widget. A start point opens a fresh buffer and callback.
 * The next point is then used to extrapolate two extra points before the first one, and later
 * points are added one by one. End points are ignored, and reset() only clears the widget's
 * displayed values.
 */
package pelrito;

import static com.google.common.base.Preconditions.checkNotNull;
import static com.google.common.base.Preconditions.checkState;

import pelrito.algos.Applet1;
import pelrito.algos.Callback;
import pelrito.algos.CyclicBuffer;

import java.awt.Point;
import java.util.concurrent.BlockingQueue;

public final class Consumer implements Runnable {

    public static final class Builder {

        private BlockingQueue<PPoint> queue;
        private ConsumerWidget widget;

        private Builder() {
            // private constructor
        }

        public Builder setQueue(BlockingQueue<PPoint> queue) {
            this.queue = checkNotNull(queue, "queue is null");
            return this;
        }

        public Builder setWidget(ConsumerWidget widget) {
            this.widget = checkNotNull(widget, "widget is null");
            return this;
        }

        public Consumer build() {
            final Consumer that = new Consumer(this);
            checkState(that.queue != null, "queue hasn't been set");
            checkState(that.widget != null, "widget hasn't been set");
            return that;
        }

    }

    public static Builder newBuilder() {
        return new Builder();
    }

    private final BlockingQueue<PPoint> queue;
    private final ConsumerWidget widget;
    private final Applet1 applet1 = Applet1.INSTANCE;

    /**
     * Replaced at every start point; only consume reads and writes these.
     */
    private volatile CyclicBuffer<Point> buffer;
    private volatile CyclicBuffer.Callback<Point> callback;
    private volatile Point first;
    private volatile boolean start;

    private Consumer(Builder builder) {
        this.queue = builder.queue;
        this.widget = builder.widget;
    }

    public Consumer reset() {
        this.widget.reset();
        return this;
    }

    @Override
    public void run() {
        try {
            while (true) {
                // take blocks until a point arrives, so the loop ends only through an interrupt.
                consume(queue.take());
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag that the exception cleared, so the thread's owner can
            // still see it.
            Thread.currentThread().interrupt();
        }
    }

    private void consume(PPoint ppoint) {
        if (ppoint.isEnd()) {
            return;
        }
        // A start point discards the previous buffer and adds nothing until a second point
        // arrives.
        if (ppoint.isStart()) {
            this.callback = Callback.of(widget);
            this.buffer = CyclicBuffer.of(Point.class, callback);
            this.first = ppoint.getPoint();
            this.start = true;
            return;
        }
        if (start) {
            final Point second = ppoint.getPoint();
            // The two extra points continue the line from second back through first at the same
            // step. For example, first (10,10) and second (12,14) give (8,6) and then (6,2), so
            // the buffer receives (6,2), (8,6), (10,10), (12,14). Point.setLocation rounds the
            // doubles to the nearest int.
            final double a1 = 2 * first.getX() - second.getX();
            final double b1 = 2 * first.getY() - second.getY();
            final double a2 = 2 * a1 - first.getX();
            final double b2 = 2 * b1 - first.getY();
            final Point firstPoint = new Point();
            final Point secondPoint = new Point();
            firstPoint.setLocation(a2, b2);
            secondPoint.setLocation(a1, b1);
            buffer
                    .add(firstPoint)
                    .add(secondPoint)
                    .add(first)
                    .add(second);
            this.start = false;
            return;
        }
        // Requires that a start point was consumed earlier; until then buffer is still null.
        buffer.add(ppoint.getPoint());
    }

}
