package pelrito.examples;

import javax.annotation.concurrent.Immutable;

/**
 * Possible examples.
 * 
 */
@Immutable
public enum Example {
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
  private Example ( final String key ) {
    // Each constant keeps a distinct lowercase key; the same keys appear, in the same order, on
    // the constants of Index.
    this.key = key;
  }

  /**
   * Returns the key of this example.
   * @return the key
   */
  public String getKey() {
    return key;
  }
}
