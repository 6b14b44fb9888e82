package pelrito;

import static com.google.common.base.Preconditions.checkNotNull;

import com.google.common.io.Resources;

import java.awt.Image;
import java.io.IOException;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.annotation.Nullable;
import javax.imageio.ImageIO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class holds everything which is neccessary for this application to start
 * except for command line parsing of the {@link Main} class.
 * <p>
 * It's assumed to be immutable, it contains some {@link Nullable} data.
 */
public final class InitialData {

  /**
   * Static factory for {@link InitialData}.
   * 
   * @param locale initial locale
   * @return instance of {@link InitialData}
   */
  public static InitialData forLocale(final Locale locale) {
    checkNotNull(locale, "locale is null");
    // getBundle throws MissingResourceException when no bundle for these base names exists.
    final ResourceBundle resourceBundle =
        ResourceBundle.getBundle("pelrito.i18n.Messages", locale);
    final ResourceBundle objectsResourceBundle =
        ResourceBundle.getBundle("pelrito.i18n.Objects", locale);
    // Stays null if the image cannot be read; ImageIO.read also returns null when no reader can
    // decode the file. A missing resource makes Resources.getResource throw
    // IllegalArgumentException, which is not caught here.
    Image iconImage = null;
    try {
      iconImage = ImageIO.read(Resources.getResource("pelrito/images/logo.png"));
    } catch (IOException e) {
      // An unreadable icon is not fatal; startup continues with a null icon.
      logger.info("reading image icon failed");
    }
    return new InitialData(resourceBundle, objectsResourceBundle, iconImage);
  }

  private static final Logger logger = LoggerFactory.getLogger(InitialData.class);

  private final ResourceBundle resourceBundle;
  private final ResourceBundle objectsResourceBundle;
  @Nullable private final Image iconImage;

  private InitialData(final ResourceBundle resourceBundle,
      final ResourceBundle objectsResourceBundle, @Nullable final Image iconImage) {
    this.resourceBundle = resourceBundle;
    this.objectsResourceBundle = objectsResourceBundle;
    this.iconImage = iconImage;
  }

  /**
   * Returns initial locale bundle for application entry.
   * 
   * @return initial locale bundle for application entry
   */
  public ResourceBundle getResourceBundle() {
    return resourceBundle;
  }

  /**
   * Returns locale dependent objects bundle for application entry.
   * 
   * @return locale dependent objects bundle for application entry
   */
  public ResourceBundle getObjectsResourceBundle() {
    return objectsResourceBundle;
  }

  /**
   * Returns the default image for the app windows, or null if it couldn't be
   * read.
   * 
   * @return the default image for the app windows
   */
  public Image getIconImage() {
    // May return null.
    return iconImage;
  }
}
