package pelrito.events;

import com.google.common.base.Objects;
import com.google.gwt.event.shared.GwtEvent;

import javax.annotation.concurrent.Immutable;

/**
 * Immutable event class for stopping a repeat.
 * 
 */
@Immutable
public final class RepeatStopEvent extends GwtEvent<RepeatStopHandler> {

    /**
     * Returns a new repeat stop event.
     * 
     * @return a new repeat stop event.
     */
    public static RepeatStopEvent newInstance() {
        // A fresh, stateless object per call; any instance dispatches identically.
        return new RepeatStopEvent();
    }

    /**
     * Returns the type associated with this event.
     * 
     * @return the type associated with this event.
     */
    public static Type<RepeatStopHandler> getType() {
        // The bus routes stop events to handlers added under this static type.
        return TYPE;
    }

    /** the type instance */
    private static final Type<RepeatStopHandler> TYPE = new Type<RepeatStopHandler>();

    /**
     * Create a repeat stop event.
     */
    private RepeatStopEvent() {
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.google.gwt.event.shared.GwtEvent#dispatch(com.google.gwt .event.shared.EventHandler)
     */
    @Override
    protected void dispatch(final RepeatStopHandler handler) {
        // Handlers are told only that repeating stopped; nothing else is passed.
        handler.onRepeatStop();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.google.gwt.event.shared.GwtEvent#getAssociatedType()
     */
    @Override
    public Type<RepeatStopHandler> getAssociatedType() {
        return TYPE;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Prints RepeatStopEvent{}, as the helper is given no fields.
        return Objects.toStringHelper(this).toString();
    }
}
