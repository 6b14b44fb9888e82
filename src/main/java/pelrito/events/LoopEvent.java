package pelrito.events;

import com.google.gwt.event.shared.GwtEvent;

import javax.annotation.concurrent.Immutable;

/**
 * Immutable event representing a loop.
 * 
 * The <code>enabled</code> flag of this class indicates whether looping should be enabled.
 * 
 */
@Immutable
public final class LoopEvent extends GwtEvent<LoopHandler> {

    /**
     * Returns an event indicating whether to enable (<code>true</code>) or disable (
     * <code>false</code>) looping.
     * 
     * @param enabled whether to enable (<code>true</code>) or disable ( <code>false</code>)
     *            looping.
     * @return an event indicating whether to enable ( <code>true</code>) or disable (
     *         <code>false</code>) looping.
     */
    public static LoopEvent setEnabled(final boolean enabled) {
        // A factory, not a setter: each call returns a new event carrying the flag, and nothing is
        // changed elsewhere.
        return new LoopEvent(enabled);
    }

    /**
     * Returns the type associated with this event.
     * 
     * @return the type associated with this event.
     */
    public static Type<LoopHandler> getType() {
        return TYPE;
    }

    /** the associated type */
    private static final Type<LoopHandler> TYPE = new Type<LoopHandler>();

    /** whether looping is enabled */
    private final boolean enabled;

    /**
     * Creates a loop event with whether to put the application into loop mode.
     * 
     * @param enabled whether to enable or disable looping
     */
    private LoopEvent(final boolean enabled) {
        // Final field set once, so every handler sees the flag given at creation.
        this.enabled = enabled;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.google.gwt.event.shared.GwtEvent#dispatch(com.google.gwt .event.shared.EventHandler)
     */
    @Override
    protected void dispatch(final LoopHandler handler) {
        // Forwards the flag unchanged; true asks handlers to enable looping, false to disable it.
        handler.onLoop(enabled);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.google.gwt.event.shared.GwtEvent#getAssociatedType()
     */
    @Override
    public Type<LoopHandler> getAssociatedType() {
        return TYPE;
    }
}
