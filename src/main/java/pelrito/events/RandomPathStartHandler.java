package pelrito.events;

import com.google.gwt.event.shared.EventHandler;

/**
 * Listener for {@link RandomPathStartEvent random path start events}.
 * 
 */
public interface RandomPathStartHandler extends EventHandler {

    /**
     * Fired when a random path start event begins.
     */
    void onRandomPathStart();
}
