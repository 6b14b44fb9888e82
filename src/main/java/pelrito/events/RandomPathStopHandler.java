package pelrito.events;

import com.google.gwt.event.shared.EventHandler;

/**
 * Listener for {@link RandomPathStopEvent random path stop events}.
 * 
 */
public interface RandomPathStopHandler extends EventHandler {

    /**
     * Fired when a random path stop event begins.
     */
    void onRandomPathStop();
}
