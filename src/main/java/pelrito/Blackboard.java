/*
 * Wraps the green drawing panel and offers it either as a bare component or inside its own frame.
 * Drawables added here are painted by the panel, and a mouse handler is hooked to the panel for
 * both clicks and motion. Building the object and building the frame each go through WidgetCreator
 * with a Callable.
 */
package pelrito;

import static com.google.common.base.Preconditions.checkNotNull;

import java.awt.Image;
import java.awt.Rectangle;
import java.util.ResourceBundle;
import java.util.concurrent.Callable;

import javax.swing.JComponent;
import javax.swing.JFrame;

public final class Blackboard {

    public static final class Builder {

        private ResourceBundle resourceBundle;
        private Image iconImage;

        private Builder() {
            // private constructor
        }

        public Builder setResourceBundle(ResourceBundle resourceBundle) {
            this.resourceBundle =
                    checkNotNull(resourceBundle, "resourceBundle is null");
            return this;
        }

        public Builder setIconImage(Image iconImage) {
            this.iconImage = checkNotNull(iconImage, "iconImage is null");
            return this;
        }

        /**
         * No field is checked here; the resource bundle must be set before asFrame is called,
         * because the frame title is looked up with getString on it.
         */
        public Blackboard build() {
            return WidgetCreator.withWorker(new Callable<Blackboard>() {
                @Override
                public Blackboard call() {
                    return new Blackboard(Builder.this);
                }
            }).create();
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    private final ResourceBundle resourceBundle;
    private final Image iconImage;
    private final BlackboardPanel panel;

    private Blackboard(Builder builder) {
        this.resourceBundle = builder.resourceBundle;
        this.iconImage = builder.iconImage;
        this.panel = BlackboardPanel.newInstance();
    }

    /**
     * The one handler is registered twice, as mouse listener and as motion listener, so it sees
     * presses and releases as well as moves and drags; removeMouseHandler undoes both
     * registrations.
     */
    public Blackboard addMouseHandler(MouseHandler mouseHandler) {
        checkNotNull(mouseHandler, "mouseHandler is null");
        panel.addMouseListener(mouseHandler);
        panel.addMouseMotionListener(mouseHandler);
        return this;
    }

    public Blackboard removeMouseHandler(MouseHandler mouseHandler) {
        checkNotNull(mouseHandler, "mouseHandler is null");
        panel.removeMouseListener(mouseHandler);
        panel.removeMouseMotionListener(mouseHandler);
        return this;
    }

    public Blackboard addDrawable(Drawable drawable) {
        this.panel.addDrawable(checkNotNull(drawable, "drawable is null"));
        return this;
    }

    public Blackboard removeDrawable(Drawable drawable) {
        this.panel.removeDrawable(checkNotNull(drawable, "drawable is null"));
        return this;
    }

    public void repaint(Rectangle rectangle) {
        // The assert runs only when assertions are enabled; repaint(Rectangle) asks Swing to
        // redraw just that region of the panel.
        assert (rectangle != null) : "rectangle is null";
        panel.repaint(rectangle);
    }

    public JComponent asComponent() {
        return this.panel;
    }

    public JFrame asFrame() {
        return WidgetCreator.withWorker(new Callable<JFrame>() {
            @Override
            public JFrame call() {
                return createFrame();
            }
        }).create();
    }

    private JFrame createFrame() {
        // The title comes from the key "blackboard"; a bundle without that key throws
        // MissingResourceException.
        final JFrame f = new JFrame(resourceBundle.getString("blackboard"));
        f.setIconImage(iconImage);
        f.setContentPane(panel);
        f.setSize(panel.getWidth(), panel.getHeight());
        // pack sizes the frame around the panel's preferred 600 by 300, replacing the size set on
        // the line above.
        f.pack();
        f.setVisible(true);
        return f;
    }

}
