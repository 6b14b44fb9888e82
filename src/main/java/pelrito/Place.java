package pelrito;

import javax.annotation.concurrent.Immutable;

/**
 * The place of a point in a bunch of points.
 */
@Immutable
public enum Place {
  /**
   * MouseHandler sends START on press, INSIDE while dragging, END on release.
   */
  START, INSIDE, END
}
