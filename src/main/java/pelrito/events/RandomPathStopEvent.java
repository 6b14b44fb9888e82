package pelrito.events;

import com.google.common.base.Objects;
import com.google.gwt.event.shared.GwtEvent;

import javax.annotation.concurrent.Immutable;

/**
 * Immutable event class fired at the end of a random path.
 * 
 */
@Immutable
public final class RandomPathStopEvent extends GwtEvent<RandomPathStopHandler> {

    /**
     * Returns a new random path stop event.
     * 
     * @return a new random path stop event.
     */
    public static RandomPathStopEvent newInstance() {
        // Returns a fresh object each call; with no fields, every instance is equivalent.
        return new RandomPathStopEvent();
    }

    /**
     * Returns the type associated with this event.
     * 
     * @return the type associated with this event.
     */
    public static Type<RandomPathStopHandler> getType() {
        // The bus finds handlers through this one static type instance.
        return TYPE;
    }

    /** the type instance */
    private static final Type<RandomPathStopHandler> TYPE = new Type<RandomPathStopHandler>();

    /**
     * Create a random path stop event.
     */
    private RandomPathStopEvent() {
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.google.gwt.event.shared.GwtEvent#dispatch(com.google.gwt .event.shared.EventHandler)
     */
    @Override
    protected void dispatch(final RandomPathStopHandler handler) {
        // Carries no data; the handler is told only that the random path stopped.
        handler.onRandomPathStop();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.google.gwt.event.shared.GwtEvent#getAssociatedType()
     */
    @Override
    public Type<RandomPathStopHandler> getAssociatedType() {
        return TYPE;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Output is just RandomPathStopEvent{}, since the helper gets no fields.
        return Objects.toStringHelper(this).toString();
    }
}
