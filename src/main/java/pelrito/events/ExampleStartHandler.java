package pelrito.events;

import com.google.gwt.event.shared.EventHandler;

import pelrito.examples.Example;

/**
 * Listener for {@link ExampleStartEvent example start events}.
 * 
 */
public interface ExampleStartHandler extends EventHandler {

    /**
     * Fired when an example starts.
     * 
     * @param example the example that started
     */
    void onExampleStart(Example example);
}
