package pelrito.events;

import com.google.common.base.Objects;
import com.google.gwt.event.shared.GwtEvent;

import javax.annotation.concurrent.Immutable;

/**
 * Immutable event class for repeating.
 * 
 */
@Immutable
public final class RepeatStartEvent extends GwtEvent<RepeatStartHandler> {

    /**
     * Returns a new repeat start event.
     * 
     * @return a new repeat start event.
     */
    public static RepeatStartEvent newInstance() {
        // Each call builds a new stateless event; instances are interchangeable.
        return new RepeatStartEvent();
    }

    /**
     * Returns the type associated with this event.
     * 
     * @return the type associated with this event.
     */
    public static Type<RepeatStartHandler> getType() {
        // Handlers must be registered under this same static type to be called.
        return TYPE;
    }

    /** the type instance */
    private static final Type<RepeatStartHandler> TYPE = new Type<RepeatStartHandler>();

    /**
     * Creates a repeat start event.
     */
    private RepeatStartEvent() {
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.google.gwt.event.shared.GwtEvent#dispatch(com.google.gwt .event.shared.EventHandler)
     */
    @Override
    protected void dispatch(final RepeatStartHandler handler) {
        // No arguments: handlers only learn that repeating started.
        handler.onRepeatStart();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.google.gwt.event.shared.GwtEvent#getAssociatedType()
     */
    @Override
    public Type<RepeatStartHandler> getAssociatedType() {
        return TYPE;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Gives RepeatStartEvent{}, because no fields are passed to the helper.
        return Objects.toStringHelper(this).toString();
    }
}
