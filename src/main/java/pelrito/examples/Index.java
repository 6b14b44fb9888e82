package pelrito.examples;

import java.awt.Toolkit;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

/**
 * possible entries to examples.
 * 
 */
@Immutable
public enum Index {
  /** a circle */
  CIRCLE("circle" ),
  /** an ellipse */
  ELLIPSE("ellipse" ),
  /** a number eight */
  EIGHT("eight" ),
  /** an astroid */
  ASTROID("astroid" ),
  /** a square */
  SQUARE("square" ),
  /** a cardioid */
  KARDIOID("cardioid" ), ;

  /** the key */
  private final String key;

  /**
   * Create an example.
   * 
   * @param key
   *          the example key
   */
  private Index( final String key ) {
    this.key = key;
  }

  /**
   * Returns the key of this example.
   * @return the key
   */
  public String getKey() {
    return key;
  }


  /**
   * Returns the required example instance for the index parameter.
   *
   * @param index the index.
   * @param width the width
   * @param height the height
   * @param toolkit the toolkit
   * @return the suitable instance
   */
  public static Transformable of(final int index, final int width, final int height, @Nullable Toolkit toolkit) {
    // Cases follow the declaration order of the constants, so an Index constant's ordinal selects
    // its shape; 0 is CIRCLE, 5 is KARDIOID.
    switch (index) {
      case 0:
      return Circle.of(width, height, toolkit );
      case 1:
        return Ellipse.of(width, height, toolkit );
      case 2:
        return Eight.of(width, height, toolkit );
      case 3:
        return Astroid.of(width, height, toolkit );
      case 4:
        return Square.of(width, height, toolkit );
      case 5:
        return Kardioid.of(width, height, toolkit );

      default:
        // Any index outside 0..5 throws AssertionError, an Error rather than an exception, so
        // callers must stay in range.
        throw new AssertionError("impossible?");
    }

  }
}
