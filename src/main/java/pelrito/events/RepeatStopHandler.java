package pelrito.events;

import com.google.gwt.event.shared.EventHandler;

/**
 * Listener for {@link RepeatStopEvent repeat stop events}.
 * 
 */
public interface RepeatStopHandler extends EventHandler {

    /**
     * Fired when a repeat stop event begins.
     */
    void onRepeatStop();
}
