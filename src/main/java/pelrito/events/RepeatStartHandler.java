package pelrito.events;

import com.google.gwt.event.shared.EventHandler;

/**
 * Listener for {@link RepeatStartEvent repeat events}.
 * 
 */
public interface RepeatStartHandler extends EventHandler {

    /**
     * Fired when a repeat event begins.
     */
    void onRepeatStart();
}
