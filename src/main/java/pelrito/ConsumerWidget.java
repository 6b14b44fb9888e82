package pelrito;

import static com.google.common.base.Preconditions.checkNotNull;

import java.awt.Image;
import java.awt.Window;
import java.util.ResourceBundle;
import java.util.concurrent.Callable;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public final class ConsumerWidget {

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

        public ConsumerWidget build() {
            return WidgetCreator.withWorker(new Callable<ConsumerWidget>() {
                @Override
                public ConsumerWidget call() {
                    return new ConsumerWidget(Builder.this);
                }
            }).create();
        }

    }

    public static Builder newBuilder() {
        return new Builder();
    }

    private final ResourceBundle resourceBundle;
    private final Image iconImage;
    private final JLabel LLabel;
    private final JLabel lambdaLabel;
    private final JLabel ILabel;
    private final JLabel L;
    private final JLabel lambda;
    private final JLabel I;
    private final JPanel panel;

    private ConsumerWidget(Builder builder) {
        this.resourceBundle = builder.resourceBundle;
        this.iconImage = builder.iconImage;
        this.LLabel = new JLabel("L");
        this.lambdaLabel = new JLabel("lambda");
        this.ILabel = new JLabel("I");
        this.L = new JLabel();
        this.lambda = new JLabel();
        this.I = new JLabel();
        // The values get their text before the panel is built, so the labels already have a width
        // at the first layout.
        resetValues();
        this.panel = constructPanel();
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

    public ConsumerWidget setL(double L) {
        // The text is set on the caller's thread; only the size check in fit goes through
        // GuiExecutor.
        this.L.setText(format(L));
        return fit();
    }

    public ConsumerWidget setLambda(double lambda) {
        this.lambda.setText(format(lambda));
        return fit();
    }

    public ConsumerWidget setI(double I) {
        this.I.setText(format(I));
        return fit();
    }

    /**
     * Unlike the setters, the new text here is itself set inside the task passed to GuiExecutor.
     */
    public ConsumerWidget reset() {
        GuiExecutor.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                resetValues();
            }
        });
        return this;
    }

    /**
     * The packed frame is only as wide as 0.000; a wider value would wrap out of sight, so the
     * frame is packed anew.
     */
    private ConsumerWidget fit() {
        GuiExecutor.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                final Window window = SwingUtilities.getWindowAncestor(panel);
                // The frame only ever grows. window is null while the panel sits in no window, and
                // a value that got shorter leaves the frame as it is. Going from 0.000 to
                // 1234.568, for example, raises the preferred width above the current width and
                // triggers pack.
                if (window != null && panel.getPreferredSize().width > panel.getWidth()) {
                    window.pack();
                }
            }
        });
        return this;
    }

    private ConsumerWidget resetValues() {
        this.L.setText(format(0.0));
        this.lambda.setText(format(0.0));
        this.I.setText(format(0.0));
        return this;
    }

    private String format(double d) {
        // Three decimals in the default locale: 3.14159 becomes 3.142, and a locale with a decimal
        // comma shows 3,142.
        return String.format("%.3f", d);
    }

    private JPanel constructPanel() {
        // The left column holds the names and the right column the values; BoxLayout on the Y axis
        // stacks each column top to bottom, keeping each name beside its value.
        final JPanel p1 = new JPanel();
        p1.setLayout(new BoxLayout(p1, BoxLayout.Y_AXIS));
        p1.add(LLabel);
        p1.add(lambdaLabel);
        p1.add(ILabel);
        final JPanel p2 = new JPanel();
        p2.setLayout(new BoxLayout(p2, BoxLayout.Y_AXIS));
        p2.add(L);
        p2.add(lambda);
        p2.add(I);
        final JPanel p = new JPanel();
        p.add(p1);
        p.add(p2);
        return p;
    }

    private JFrame createFrame() {
        // The title comes from the key "diagram"; the frame keeps JFrame's default close action of
        // hiding.
        final JFrame f = new JFrame(resourceBundle.getString("diagram"));
        f.setIconImage(iconImage);
        f.setContentPane(panel);
        f.setSize(panel.getWidth(), panel.getHeight());
        f.pack();
        f.setVisible(true);
        return f;
    }

}
