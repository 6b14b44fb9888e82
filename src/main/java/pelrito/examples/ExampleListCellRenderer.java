package pelrito.examples;

import static com.google.common.base.Preconditions.checkNotNull;
import static com.google.common.base.Preconditions.checkState;

import java.awt.Component;
import java.util.ResourceBundle;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * Renders an {@link Example} by its localized name, the text of its key in the
 * resource bundle.
 * <p>
 * Implemented as a builder. Use {@link #newBuilder()} to obtain the
 * {@link Builder} instance, {@link Builder#build()} to obtain this class from
 * there.
 */
public final class ExampleListCellRenderer implements ListCellRenderer<Object> {

  /**
   * Builder for {@link ExampleListCellRenderer}.
   */
  public static final class Builder {

    private ResourceBundle resourceBundle;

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
     * Returns the ExampleListCellRenderer instance.
     * 
     * @return the ExampleListCellRenderer instance
     */
    public ExampleListCellRenderer build() {
      final ExampleListCellRenderer that = new ExampleListCellRenderer(this);
      checkState(that.resourceBundle != null, "resourceBundle wasn't set");
      return that;
    }
  }

  /**
   * Static factory for {@link Builder}.
   * 
   * @return the {@link Builder} instance
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  private final ResourceBundle resourceBundle;
  private final DefaultListCellRenderer renderer = new DefaultListCellRenderer();

  private ExampleListCellRenderer(final Builder builder) {
    this.resourceBundle = builder.resourceBundle;
  }

  @Override public Component getListCellRendererComponent(final JList<?> list, final Object value,
      final int index, final boolean isSelected, final boolean cellHasFocus) {
    // Anything else, such as null for an empty selection, is shown as it is.
    final Object text =
        value instanceof Example ? resourceBundle.getString(((Example) value).getKey()) : value;
    return renderer.getListCellRendererComponent(list, text, index, isSelected, cellHasFocus);
  }
}
