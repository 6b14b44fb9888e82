package pelrito.events;

import com.google.common.base.Preconditions;
import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HandlerManager;
import com.google.gwt.event.shared.HandlerRegistration;

/**
 * The eventbus used by this application.
 * 
 */
public enum Eventbus {
    /** the singleton */
    INSTANCE;

    /** the source of events */
    private final Object source;

    /** the handler manager */
    private final HandlerManager handlerManager;

    /**
     * Create a new eventbus.
     */
    private Eventbus() {
        // An object reachable only here is the source of every event this bus fires.
        source = new Object();
        handlerManager = new HandlerManager(source);
    }

    /**
     * Adds a handler for an event on this eventbus.
     * 
     * @param <H> the generic handler class
     * @param type the event type
     * @param handler the handler
     * @return the newly created handler registration
     */
    public <H extends EventHandler> HandlerRegistration addHandler(final GwtEvent.Type<H> type,
            final H handler) {
        // Both arguments are checked here, so a null throws NullPointerException with a named
        // message before the manager sees it.
        return handlerManager.addHandler(Preconditions.checkNotNull(type, "type is null"),
                Preconditions.checkNotNull(handler, "handler is null"));
    }

    /**
     * Broadcasts the event
     * 
     * @param event the event
     */
    public void fireEvent(final GwtEvent<?> event) {
        // Handlers registered for the event's type are called before this returns.
        handlerManager.fireEvent(Preconditions.checkNotNull(event, "event is null"));
    }

}
