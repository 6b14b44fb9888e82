/*
 * Wires application events to the drawing pipeline. bind() subscribes this one object to eight
 * event types on the shared Eventbus and keeps each registration so that unbind() can remove them
 * all. A clear event re-enables the mouse handler, resets the consumer's displayed values and
 * clears the path builder, and a loop event switches the mouse handler's loop mode. The example,
 * random-path and repeat start and stop events only write a log line. A lock guards the
 * registrations and the bound flag, so bind and unbind must alternate.
 */
package pelrito;

import static com.google.common.base.Preconditions.checkNotNull;
import static com.google.common.base.Preconditions.checkState;
import static java.lang.String.format;

import com.google.common.collect.Sets;
import com.google.gwt.event.shared.HandlerRegistration;

import pelrito.events.ClearEvent;
import pelrito.events.ClearHandler;
import pelrito.events.Eventbus;
import pelrito.events.ExampleStartEvent;
import pelrito.events.ExampleStartHandler;
import pelrito.events.ExampleStopEvent;
import pelrito.events.ExampleStopHandler;
import pelrito.events.LoopEvent;
import pelrito.events.LoopHandler;
import pelrito.events.RandomPathStartEvent;
import pelrito.events.RandomPathStartHandler;
import pelrito.events.RandomPathStopEvent;
import pelrito.events.RandomPathStopHandler;
import pelrito.events.RepeatStartEvent;
import pelrito.events.RepeatStartHandler;
import pelrito.events.RepeatStopEvent;
import pelrito.events.RepeatStopHandler;
import pelrito.examples.Example;

import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.concurrent.GuardedBy;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class AppController implements ClearHandler, ExampleStartHandler,
        ExampleStopHandler, LoopHandler, RandomPathStartHandler,
        RandomPathStopHandler, RepeatStartHandler, RepeatStopHandler {

    /**
     * Collects the three required collaborators; each setter rejects null with a
     * NullPointerException and returns the builder so calls can be chained.
     */
    public static final class Builder {

        private MouseHandler mouseHandler;
        private PathBuilder pathBuilder;
        private Consumer consumer;

        private Builder() {
            // private constructor
        }

        public Builder setMouseHandler(MouseHandler mouseHandler) {
            this.mouseHandler = checkNotNull(mouseHandler,
                    "mouseHandler is null");
            return this;
        }

        public Builder setPathBuilder(PathBuilder pathBuilder) {
            this.pathBuilder = checkNotNull(pathBuilder, "pathBuilder is null");
            return this;
        }

        public Builder setConsumer(Consumer consumer) {
            this.consumer = checkNotNull(consumer, "consumer is null");
            return this;
        }

        /**
         * The controller is constructed first and checked afterwards, so a collaborator that was
         * never set throws IllegalStateException and the half-built instance is dropped.
         */
        public AppController build() {
            AppController that = new AppController(this);
            checkState(that.mouseHandler != null, "mouseHandler wasn't set");
            checkState(that.pathBuilder != null, "pathBuilder wasn't set");
            checkState(that.consumer != null, "consumer wasn't set");
            return that;
        }

    }

    public static Builder newBuilder() {
        return new Builder();
    }

    private final MouseHandler mouseHandler;
    private final PathBuilder pathBuilder;
    private final Consumer consumer;
    /**
     * Serialises bind and unbind across threads; the event handler methods below do not take it.
     */
    private final Lock lock = new ReentrantLock();
    @GuardedBy("lock")
    private final Set<HandlerRegistration> handlers = Sets.newHashSet();
    @GuardedBy("lock")
    private boolean bound;

    private final Logger logger = LoggerFactory
            .getLogger(AppController.class);

    private AppController(Builder builder) {
        this.mouseHandler = builder.mouseHandler;
        this.pathBuilder = builder.pathBuilder;
        this.consumer = builder.consumer;
    }

    /**
     * A second bind without an unbind in between throws IllegalStateException before anything is
     * registered, so no handler is ever subscribed twice. The flag is set only after all eight
     * registrations have been added.
     */
    public AppController bind() {
        lock.lock();
        try {
            checkState(!bound, "still bound");
            handlers.add(Eventbus.INSTANCE.addHandler(ClearEvent.getType(),
                    this));
            handlers.add(Eventbus.INSTANCE.addHandler(
                    ExampleStartEvent.getType(), this));
            handlers.add(Eventbus.INSTANCE.addHandler(
                    ExampleStopEvent.getType(), this));
            handlers.add(Eventbus.INSTANCE.addHandler(
                    LoopEvent.getType(), this));
            handlers.add(Eventbus.INSTANCE.addHandler(
                    RandomPathStartEvent.getType(), this));
            handlers.add(Eventbus.INSTANCE.addHandler(
                    RandomPathStopEvent.getType(), this));
            handlers.add(Eventbus.INSTANCE.addHandler(
                    RepeatStartEvent.getType(), this));
            handlers.add(Eventbus.INSTANCE.addHandler(
                    RepeatStopEvent.getType(), this));
            this.bound = true;
        } finally {
            lock.unlock();
        }
        return this;
    }

    /**
     * Removes every registration bind made and empties the set, so a later bind starts from
     * nothing; calling unbind when not bound throws IllegalStateException.
     */
    public AppController unbind() {
        lock.lock();
        try {
            checkState(bound, "not bound");
            for (HandlerRegistration handler : handlers) {
                handler.removeHandler();
            }
            handlers.clear();
            bound = false;
        } finally {
            lock.unlock();
        }
        return this;
    }

    @Override
    public void onClear() {
        // The mouse handler is enabled again first, then the consumer clears its displayed values,
        // then the path builder drops its points.
        mouseHandler.setEnabled(true);
        consumer.reset();
        pathBuilder.clear();
    }

    @Override
    public void onExampleStart(Example example) {
        // String.format runs even when info logging is off, so the example's toString is called on
        // every event.
        logger.info(format("example '%s' start", example));
    }

    @Override
    public void onExampleStop(Example example) {
        logger.info(format("example '%s' stop", example));
    }

    @Override
    public void onLoop(boolean enabled) {
        // true turns loop mode on and false turns it off; nothing else is touched.
        mouseHandler.setLoopMode(enabled);
    }

    @Override
    public void onRandomPathStart() {
        logger.info("random path start");
    }

    @Override
    public void onRandomPathStop() {
        logger.info("random path stop");
    }

    @Override
    public void onRepeatStart() {
        logger.info("repeat start");
    }

    @Override
    public void onRepeatStop() {
        logger.info("repeat stop");
    }

}
