package pelrito.events;

import com.google.common.base.Objects;
import com.google.gwt.event.shared.GwtEvent;

import javax.annotation.concurrent.Immutable;

/**
 * Immutable event class fired at the start of a random path.
 * 
 */
@Immutable
public final class RandomPathStartEvent extends GwtEvent<RandomPathStartHandler> {

    /**
     * Returns a new random path start event.
     * 
     * @return a new random path start event.
     */
    public static RandomPathStartEvent newInstance() {
        // A new object per call; there is no state, so any two instances behave the same.
        return new RandomPathStartEvent();
    }

    /**
     * Returns the type associated with this event.
     * 
     * @return the type associated with this event.
     */
    public static Type<RandomPathStartHandler> getType() {
        // Handlers register under this single static type.
        return TYPE;
    }

    /** the type instance */
    private static final Type<RandomPathStartHandler> TYPE = new Type<RandomPathStartHandler>();

    /**
     * Creates a random path start event.
     */
    private RandomPathStartEvent() {
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.google.gwt.event.shared.GwtEvent#dispatch(com.google.gwt .event.shared.EventHandler)
     */
    @Override
    protected void dispatch(final RandomPathStartHandler handler) {
        // No payload; handlers learn only that a random path started.
        handler.onRandomPathStart();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.google.gwt.event.shared.GwtEvent#getAssociatedType()
     */
    @Override
    public Type<RandomPathStartHandler> getAssociatedType() {
        return TYPE;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Yields just RandomPathStartEvent{}, as no fields are added to the helper.
        return Objects.toStringHelper(this).toString();
    }
}
