package pelrito;

import java.awt.Graphics2D;

/**
 * Implementing class can draw something and knows how to draw it.
 */
public interface Drawable {

  /**
   * Draw in the <code>g2d</code>.
   * 
   * @param g2d the graphics context to draw in
   */
  void draw(Graphics2D g2d);
}
