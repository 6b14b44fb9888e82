package pelrito.events;

import com.google.gwt.event.shared.EventHandler;

/**
 * Listener for {@link LoopEvent loop events}.
 * 
 */
public interface LoopHandler extends EventHandler {

    /**
     * Fired when a loop event begins. The enabled flag indicates whether the application should go
     * into loop mode.
     * 
     * @param enabled whether or not loop mode should be enabled
     */
    void onLoop(boolean enabled);
}
