package pelrito.events;

import com.google.gwt.event.shared.EventHandler;

/**
 * Listener for {@link ClearEvent clear events}.
 * 
 */
public interface ClearHandler extends EventHandler {

    /**
     * Fired when a clear event begins.
     */
    void onClear();
}
