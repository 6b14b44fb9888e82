package pelrito.events;

import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.gwt.event.shared.GwtEvent;

import pelrito.examples.Example;

import javax.annotation.concurrent.Immutable;

/**
 * Immutable event class for stopping an example.
 */
@Immutable
public final class ExampleStopEvent extends GwtEvent<ExampleStopHandler> {

    /**
     * Returns a representation of an example stop, or throws an {@link NullPointerException} if
     * <code>example</code> is <code>null</code>.
     * 
     * @param example the example
     * @return an example stop event
     */
    public static ExampleStopEvent of(final Example example) {
        // The null check sits in the factory because the private constructor does not repeat it;
        // every event holds an example.
        return new ExampleStopEvent(Preconditions.checkNotNull(example, "example is null"));
    }

    /**
     * Returns the type associated with this event.
     * 
     * @return the type associated with this event.
     */
    public static Type<ExampleStopHandler> getType() {
        // Handlers must be added under this type to receive stop events.
        return TYPE;
    }

    /** the associated type */
    private static final Type<ExampleStopHandler> TYPE = new Type<ExampleStopHandler>();

    /** the example */
    private final Example example;

    /**
     * Create an example stop event.
     * 
     * @param example the example to stop
     */
    private ExampleStopEvent(final Example example) {
        this.example = example;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.google.gwt.event.shared.GwtEvent#dispatch(com.google.gwt.event.shared.EventHandler)
     */
    @Override
    protected void dispatch(final ExampleStopHandler handler) {
        // Passes the stored example, never null, to the handler.
        handler.onExampleStop(example);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.google.gwt.event.shared.GwtEvent#getAssociatedType()
     */
    @Override
    public Type<ExampleStopHandler> getAssociatedType() {
        return TYPE;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Prints only the class name with empty braces, ExampleStopEvent{}; the example is not
        // part of the output.
        return Objects.toStringHelper(this).toString();
    }
}
