package pelrito.events;

import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.gwt.event.shared.GwtEvent;

import pelrito.examples.Example;

import javax.annotation.concurrent.Immutable;

/**
 * Immutable event class for starting an example.
 */
@Immutable
public final class ExampleStartEvent extends GwtEvent<ExampleStartHandler> {

    /**
     * Returns a representation of an example start, or throws an
     * {@link NullPointerException} if <code>example</code> is <code>null</code>.
     * 
     * @param example the example
     * @return an example start event
     */
    public static ExampleStartEvent of(final Example example) {
        // Null is rejected here, so every event holds an example and handlers never receive null.
        return new ExampleStartEvent(Preconditions.checkNotNull(example, "example is null"));
    }

    /**
     * Returns the type associated with this event.
     * 
     * @return the type associated with this event.
     */
    public static Type<ExampleStartHandler> getType() {
        // Register handlers under this static type; the bus routes by type identity.
        return TYPE;
    }

    /** the associated type */
    private static final Type<ExampleStartHandler> TYPE = new Type<ExampleStartHandler>();

    /** the example */
    private final Example example;

    /**
     * Create an example start event from an example.
     */
    private ExampleStartEvent(final Example example) {
        this.example = example;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.google.gwt.event.shared.GwtEvent#dispatch(com.google.gwt .event.shared.EventHandler)
     */
    @Override
    protected void dispatch(final ExampleStartHandler handler) {
        // Hands the example given to the factory to the handler.
        handler.onExampleStart(example);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.google.gwt.event.shared.GwtEvent#getAssociatedType()
     */
    @Override
    public Type<ExampleStartHandler> getAssociatedType() {
        return TYPE;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // With no fields added, this yields only the class name, e.g. ExampleStartEvent{}; the
        // example is not shown.
        return Objects.toStringHelper(this).toString();
    }
}
