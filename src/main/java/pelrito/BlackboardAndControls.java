/*
 * Lays the blackboard component and a row of controls out in one application window. The builder
 * requires the blackboard, the controls and a resource bundle, while the icon is optional. asFrame
 * then builds a BorderLayout content pane with the controls along the bottom and opens the frame,
 * whose close button exits the program.
 */
package pelrito;

import static com.google.common.base.Preconditions.checkNotNull;
import static com.google.common.base.Preconditions.checkState;

import java.awt.BorderLayout;
import java.awt.Image;
import java.util.ResourceBundle;
import java.util.concurrent.Callable;

import javax.annotation.Nullable;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;

final class BlackboardAndControls {

    static final class Builder {

        private JComponent blackboard;

        private JComponent controls;

        private ResourceBundle resourceBundle;

        @Nullable
        private Image iconImage;

        private Builder() {
            // private constructor
        }

        public Builder setBlackboard(JComponent blackboard) {
            this.blackboard = checkNotNull(blackboard, "blackboard is null");
            return this;
        }

        public Builder setControls(JComponent controls) {
            this.controls = checkNotNull(controls, "controls is null");
            return this;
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
         * Throws IllegalStateException naming the first required part that was not set; an unset
         * icon is allowed.
         */
        public BlackboardAndControls build() {
            final BlackboardAndControls that = new BlackboardAndControls(this);
            checkState(that.blackboard != null, "blackboard hasn't been set");
            checkState(that.controls != null, "controls hasn't been set");
            checkState(that.resourceBundle != null,
                    "resourceBundle hasn't been set");
            return that;
        }

    }

    public static Builder newBuilder() {
        return new Builder();
    }

    private final JComponent blackboard;
    private final JComponent controls;
    private final ResourceBundle resourceBundle;
    @Nullable
    private final Image iconImage;

    private BlackboardAndControls(Builder builder) {
        this.blackboard = builder.blackboard;
        this.controls = builder.controls;
        this.resourceBundle = builder.resourceBundle;
        this.iconImage = builder.iconImage;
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
        final JFrame f = new JFrame(resourceBundle.getString("blackboard"));
        // The icon is optional, so the frame keeps its default icon when none was given.
        if (iconImage != null) {
            f.setIconImage(iconImage);
        }
        final JComponent contentPane = createContentPane();
        f.setContentPane(contentPane);
        f.setSize(contentPane.getWidth(), contentPane.getHeight());
        // pack replaces the size set above with one computed from the preferred sizes: the
        // blackboard plus the height of the control row.
        f.pack();
        f.setVisible(true);
        // Closing this window ends the whole program, unlike the frames from Blackboard and
        // ConsumerWidget, which keep the JFrame default of hiding.
        f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        return f;
    }

    private JComponent createContentPane() {
        // Wrapping the controls in a plain JPanel, whose default is FlowLayout, keeps them at
        // their preferred size and centred instead of stretched across the bottom edge.
        final JPanel controlPanel = new JPanel();
        controlPanel.add(controls);
        final JPanel contentPane = new JPanel();
        contentPane.setLayout(new BorderLayout());
        contentPane.add(controlPanel, BorderLayout.SOUTH);
        // With no constraint the blackboard goes into the CENTER region and takes all the space
        // the bottom row leaves.
        contentPane.add(blackboard);
        return contentPane;
    }

}
