package pelrito.events;

import com.google.gwt.event.shared.EventHandler;

import pelrito.examples.Example;

/**
 * Listener for {@link ExampleStopEvent} example stop events.
 * 
 */
public interface ExampleStopHandler extends EventHandler {

    /**
     * Fired when an example stops.
     * 
     * @param example the example
     */
    void onExampleStop(Example example);
}
