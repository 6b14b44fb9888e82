package pelrito;

import static com.google.common.base.Preconditions.checkNotNull;
import static com.google.common.base.Preconditions.checkState;

import java.awt.Point;

/**
 * A {@link Point} plus some meta info.
 * <p>
 * Implemented as a builder. Use {@link #newBuilder()} to obtain the
 * {@link Builder} instance, {@link Builder#build()} to obtain this class from
 * there.
 */
public final class PPoint {

  /**
   * Builder for {@link PPoint}.
   */
  public static final class Builder {

    /**
     * Both fields stay null until their setters run; the setters reject null.
     */
    private Point point;
    private Place place;

    private Builder() {}

    /**
     * Sets the {@link #point} value.
     * 
     * @return this builder
     */
    public Builder setPoint(final Point point) {
      this.point = checkNotNull(point, "point is null");
      return this;
    }

    /**
     * Sets the {@link #place} value.
     * 
     * @return this builder
     */
    public Builder setPlace(final Place place) {
      this.place = checkNotNull(place, "place is null");
      return this;
    }

    /**
     * Returns new instance of {@link PPoint}.
     * 
     * @return new instance of {@link PPoint}
     */
    public PPoint build() {
      // Validation runs on the built instance, so a missing setter gives IllegalStateException
      // instead of a PPoint holding null.
      final PPoint that = new PPoint(this);
      checkState(that.point != null, "point hasn't been set");
      checkState(that.place != null, "place hasn't been set");
      return that;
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

  /**
   * The same Point object passed to setPoint is stored and returned by getPoint, so changes made
   * to it show through here.
   */
  private final Point point;
  private final Place place;

  private PPoint(final Builder builder) {
    this.point = builder.point;
    this.place = builder.place;
  }

  /**
   * Returns the point value.
   * 
   * @return the point value
   */
  public Point getPoint() {
    return point;
  }

  /**
   * Returns the x-value.
   * 
   * @return the x-value
   */
  public double getX() {
    return point.getX();
  }

  /**
   * Returns the y-value.
   * 
   * @return the y-value
   */
  public double getY() {
    return point.getY();
  }

  /**
   * Returns the x-value as a float.
   * 
   * @return the x-value
   */
  public float getXAsFloat() {
    // Truncated to float for GeneralPath's float coordinates; integer pixel coordinates up to 2^24
    // convert exactly.
    return (float) point.getX();
  }

  /**
   * Returns the y-value as a float.
   * 
   * @return the y-value
   */
  public float getYAsFloat() {
    return (float) point.getY();
  }

  /**
   * Returns whether this instance is the first in portion of
   * {@link PPoint}s.
   * 
   * @return whether this instance is the first in portion of
   *         {@link PPoint}s
   */
  public boolean isStart() {
    // An INSIDE point is neither start nor end.
    return place == Place.START;
  }

  /**
   * Returns whether this instance is the last in portion of
   * {@link PPoint}s.
   * 
   * @return whether this instance is the last in portion of
   *         {@link PPoint}s
   */
  public boolean isEnd() {
    return place == Place.END;
  }
}
