package pelrito;

import static com.google.common.base.Preconditions.checkNotNull;

import pelrito.events.ClearEvent;
import pelrito.events.Eventbus;
import pelrito.events.ExampleStartEvent;
import pelrito.events.ExampleStopEvent;
import pelrito.events.LoopEvent;
import pelrito.events.RandomPathStartEvent;
import pelrito.events.RandomPathStopEvent;
import pelrito.events.RepeatStartEvent;
import pelrito.events.RepeatStopEvent;
import pelrito.examples.Example;
import pelrito.examples.ExampleListCellRenderer;

import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;
import java.util.concurrent.Callable;

import javax.annotation.Nullable;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JToggleButton;

/**
 * Contains JButtons to control the app: clear the blackboard, loop mode, repeat
 * mode, etc. Can be converted either to the {@link JFrame} instance or to a
 * {@link JComponent} instance.
 * <p>
 * Implemented as a builder. Use {@link #newBuilder()} to obtain the
 * {@link Builder} instance, {@link Builder#build()} to obtain this class from
 * there.
 */
public final class ControlWidget {

  /**
   * Builder for {@link ControlWidget}.
   */
  public static final class Builder {

    /**
     * Both bundles must be set before build(); build() checks nothing, so an unset bundle fails
     * with NullPointerException at the first getString or getObject in the constructor.
     */
    private ResourceBundle resourceBundle;
    private ResourceBundle objectsResourceBundle;
    /**
     * Optional; when left null the frame keeps its default icon.
     */
    @Nullable private Image iconImage;

    private Builder() {}

    /**
     * Sets the resource bundle.
     * 
     * @return this builder
     */
    public Builder setResourceBundle(final ResourceBundle resourceBundle) {
      this.resourceBundle = checkNotNull(resourceBundle, "resourceBundle is null");
      return this;
    }

    /**
     * Sets the resource bundle for objects such as mnemonics.
     * 
     * @return this builder
     */
    public Builder setObjectsResourceBundle(final ResourceBundle objectsResourceBundle) {
      this.objectsResourceBundle =
          checkNotNull(objectsResourceBundle, "objectsResourceBundle is null");
      return this;
    }

    /**
     * Sets the icon image.
     * 
     * @return this builder
     */
    public Builder setIconImage(final Image iconImage) {
      this.iconImage = checkNotNull(iconImage, "iconImage is null");
      return this;
    }

    /**
     * Returns the ControlWidget instance. The return will be created in the GUI
     * thread, that's why this method may take a while to give it to you.
     * 
     * @return the ControlWidget instance
     */
    public ControlWidget build() {
      // Creating the Swing components is handed to WidgetCreator as a Callable instead of running
      // the constructor on the caller's thread, so build() returns only once create() does.
      return WidgetCreator.withWorker(new Callable<ControlWidget>() {
        @Override public ControlWidget call() {
          return new ControlWidget(Builder.this);
        }
      }).create();
    }
  }

  /**
   * Static factory for {@link Builder}.
   * 
   * @return new instance of {@link Builder}
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  private final ResourceBundle resourceBundle;
  private final ResourceBundle objectsResourceBundle;
  @Nullable private final Image iconImage;
  private final JButton clearButton;
  private final JRadioButton loopButton;
  private final JToggleButton repeatButton;
  private final JToggleButton randomPathButton;
  private final JToggleButton exampleButton;
  private final JComboBox exampleBox;
  private final JPanel panel;

  /**
   * Order matters: the bundles must be assigned before any create method reads them, and the panel
   * must come last because it adds the already created fields. The example button's listener reads
   * exampleBox only when clicked, by which time that field is assigned.
   */
  private ControlWidget(final Builder builder) {
    this.resourceBundle = builder.resourceBundle;
    this.objectsResourceBundle = builder.objectsResourceBundle;
    this.iconImage = builder.iconImage;
    this.clearButton = createClearButton();
    this.loopButton = createLoopButton();
    this.repeatButton = createRepeatButton();
    this.randomPathButton = createRandomPathButton();
    this.exampleButton = createExampleButton();
    this.exampleBox = createExampleBox();
    this.panel = createPanel();
  }

  /**
   * Returns this instance as a {@link JComponent}.
   * 
   * @return this instance as a {@link JComponent}
   */
  public JComponent asComponent() {
    return panel;
  }

  /**
   * Creates the instance of JFrame and returns it. The instance will be created
   * from the GUI thread so this method may take a while to finish.
   * 
   * @return instance of JFrame
   */
  public JFrame asFrame() {
    return WidgetCreator.withWorker(new Callable<JFrame>() {
      @Override public JFrame call() {
        return createFrame();
      }
    }).create();
  }

  private JFrame createFrame() {
    final JFrame f = new JFrame(resourceBundle.getString("menu"));
    if (iconImage != null) {
      f.setIconImage(iconImage);
    }
    f.setContentPane(panel);
    f.setSize(panel.getWidth(), panel.getHeight());
    f.pack();
    f.setVisible(true);
    // Closing this frame ends the JVM, which runs the shutdown hook registered in Entry.go().
    f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    return f;
  }

  private JButton createClearButton() {
    final JButton b = new JButton(resourceBundle.getString("clear"));
    b.setMnemonic(getMnemonic("clear"));
    b.addActionListener(new ActionListener() {
      @Override public void actionPerformed(final ActionEvent e) {
        Eventbus.INSTANCE.fireEvent(ClearEvent.newInstance());
      }
    });
    return b;
  }

  private JRadioButton createLoopButton() {
    final JRadioButton b = new JRadioButton(resourceBundle.getString("loop"));
    b.setMnemonic(getMnemonic("loop"));
    b.addActionListener(new ActionListener() {
      @Override public void actionPerformed(final ActionEvent e) {
        // The action fires after the toggle, so isSelected() already holds the new state.
        Eventbus.INSTANCE.fireEvent(LoopEvent.setEnabled(b.isSelected()));
      }
    });
    return b;
  }

  private JToggleButton createRepeatButton() {
    final JToggleButton b = new JToggleButton(resourceBundle.getString("repeat"));
    b.setMnemonic(getMnemonic("repeat"));
    b.addActionListener(new ActionListener() {
      @Override public void actionPerformed(final ActionEvent e) {
        // Selected means the button was just switched on, so start; deselected means stop.
        if (b.isSelected()) {
          Eventbus.INSTANCE.fireEvent(RepeatStartEvent.newInstance());
        } else {
          Eventbus.INSTANCE.fireEvent(RepeatStopEvent.newInstance());
        }
      }
    });
    return b;
  }

  private JToggleButton createRandomPathButton() {
    final JToggleButton b = new JToggleButton(resourceBundle.getString("randomPath"));
    b.setMnemonic(getMnemonic("randomPath"));
    b.addActionListener(new ActionListener() {
      @Override public void actionPerformed(final ActionEvent e) {
        if (b.isSelected()) {
          Eventbus.INSTANCE.fireEvent(RandomPathStartEvent.newInstance());
        } else {
          Eventbus.INSTANCE.fireEvent(RandomPathStopEvent.newInstance());
        }
      }
    });
    return b;
  }

  private JToggleButton createExampleButton() {
    final JToggleButton b = new JToggleButton(resourceBundle.getString("example"));
    b.setMnemonic(getMnemonic("example"));
    b.addActionListener(new ActionListener() {
      @Override public void actionPerformed(final ActionEvent e) {
        if (b.isSelected()) {
          // The cast holds because createExampleBox fills the box only with Example values.
          Eventbus.INSTANCE.fireEvent(ExampleStartEvent.of((Example) exampleBox.getSelectedItem()));
        } else {
          // The stop event carries whatever example is selected now, which can differ from the one
          // started if the selection changed meanwhile.
          Eventbus.INSTANCE.fireEvent(ExampleStopEvent.of((Example) exampleBox.getSelectedItem()));
        }
      }
    });
    return b;
  }

  private JComboBox createExampleBox() {
    final JComboBox b = new JComboBox();
    // The renderer uses the same message bundle, so resourceBundle must already be assigned.
    b.setRenderer(ExampleListCellRenderer.newBuilder().setResourceBundle(resourceBundle).build());
    for (final Example example : Example.values()) {
      b.addItem(example);
    }
    return b;
  }

  private int getMnemonic(final String key) {
    // Each key in the objects bundle must map to an Integer; a missing key throws
    // MissingResourceException and another type throws ClassCastException.
    return (Integer) objectsResourceBundle.getObject(key);
  }

  private JPanel createPanel() {
    // Components appear in the order they are added, from clear button to example box.
    final JPanel p = new JPanel();
    p.add(clearButton);
    p.add(loopButton);
    p.add(repeatButton);
    p.add(randomPathButton);
    p.add(exampleButton);
    p.add(exampleBox);
    return p;
  }
}
