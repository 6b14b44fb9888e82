package pelrito.events;

import com.google.gwt.event.shared.GwtEvent;

import javax.annotation.concurrent.Immutable;

/**
 * Immutable event class for clears.
 * 
 */
@Immutable
public final class ClearEvent extends GwtEvent<ClearHandler> {

    /**
     * Returns a new clear event.
     * 
     * @return a new clear event.
     */
    public static ClearEvent newInstance() {
        // Returns a fresh object on every call; the event carries no state.
        return new ClearEvent();
    }

    /**
     * Returns the type associated with this event.
     * 
     * @return the type associated with this event.
     * 
     */
    public static Type<ClearHandler> getType() {
        // The bus pairs events with handlers by this one static type object.
        return TYPE;
    }

    /** the type instance */
    private static final Type<ClearHandler> TYPE = new Type<ClearHandler>();

    /**
     * Creates a clear event.
     */
    private ClearEvent() {
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.google.gwt.event.shared.GwtEvent#dispatch(com.google.gwt .event.shared.EventHandler)
     */
    @Override
    protected void dispatch(final ClearHandler handler) {
        // No payload: handlers learn only that a clear was fired.
        handler.onClear();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.google.gwt.event.shared.GwtEvent#getAssociatedType()
     */
    @Override
    public Type<ClearHandler> getAssociatedType() {
        return TYPE;
    }
}
