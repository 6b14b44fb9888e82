package pelrito;

import static com.google.common.base.Preconditions.checkNotNull;
import static com.google.common.base.Preconditions.checkState;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.concurrent.BlockingQueue;

/**
 * {@link Runnable} and {@link Drawable} to place {@link PPoint}s on the
 * {@link Blackboard}. The instance of this class is just one possible way how
 * to consume {@link PPoint}s, it's not the only one (refer to
 * {@link Consumer}).
 */
public final class PathBuilder implements Runnable, Drawable {

  /**
   * Builder for {@link PathBuilder}.
   */
  public static final class Builder {

    private BlockingQueue<PPoint> queue;
    private Chalk chalk;
    private Blackboard blackboard;
    private GeneralPath generalPath;

    private Builder() {}

    /**
     * Sets the queue.
     * 
     * @return this builder
     */
    public Builder setQueue(final BlockingQueue<PPoint> queue) {
      this.queue = checkNotNull(queue, "queue is null");
      return this;
    }

    /**
     * Sets the chalk.
     * 
     * @return this builder
     */
    public Builder setChalk(final Chalk chalk) {
      this.chalk = checkNotNull(chalk, "chalk is null");
      return this;
    }

    /**
     * Sets the blackboard.
     * 
     * @return this builder
     */
    public Builder setBlackboard(final Blackboard blackboard) {
      this.blackboard = checkNotNull(blackboard, "blackboard is null");
      return this;
    }

    /**
     * Sets the path.
     * 
     * @return this builder
     */
    public Builder setGeneralPath(final GeneralPath generalPath) {
      this.generalPath = checkNotNull(generalPath, "generalPath is null");
      return this;
    }

    /**
     * Returns the PathBuilder instance.
     * 
     * @return the PathBuilder instance
     */
    public PathBuilder build() {
      final PathBuilder that = new PathBuilder(this);
      checkState(that.queue != null, "queue wasn't set");
      checkState(that.chalk != null, "chalk wasn't set");
      checkState(that.blackboard != null, "blackboard wasn't set");
      checkState(that.generalPath != null, "generalPath wasn't set");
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

  private final BlockingQueue<PPoint> queue;
  private final Chalk chalk;
  private final Blackboard blackboard;
  private final GeneralPath generalPath;

  private PathBuilder(final Builder builder) {
    this.queue = builder.queue;
    this.chalk = builder.chalk;
    this.blackboard = builder.blackboard;
    this.generalPath = builder.generalPath;
    // This instance registers itself while still being constructed, so it is drawn from the moment
    // it is built.
    this.blackboard.addDrawable(this);
  }

  @Override public void run() {
    try {
      while (true) {
        // take() blocks; the loop ends only through an interrupt.
        consume(queue.take());
      }
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      return;
    }
  }

  private synchronized void consume(final PPoint ppoint) {
    // An empty path, either new or after clear(), has no current point, so the first point only
    // starts the path and there is nothing to repaint.
    final Point2D last = generalPath.getCurrentPoint();
    if (last == null) {
      generalPath.moveTo(ppoint.getXAsFloat(), ppoint.getYAsFloat());
      return;
    }
    // Every later point is joined by a line, whatever its Place, including START points.
    generalPath.lineTo(ppoint.getXAsFloat(), ppoint.getYAsFloat());
    final Line2D line = new Line2D.Double(last, ppoint.getPoint());
    // Only the new segment's bounds, widened by the chalk, are repainted instead of the whole
    // board.
    final Rectangle2D bbox = chalk.getBounds2D(line);
    blackboard.repaint(Util.getRepaintRectangleForBbox(bbox));
  }

  /**
   * Clears the path.
   */
  public synchronized void clear() {
    // Bounds are taken before reset, since afterwards the path is empty and would give no area to
    // repaint.
    final Rectangle rectangle = Util.getRepaintRectangleForBbox(chalk.getBounds2D(generalPath));
    generalPath.reset();
    blackboard.repaint(rectangle);
  }

  @Override public void draw(final Graphics2D g2d) {
    // When called on the event dispatch thread, as painting is, the chalk draws immediately into
    // g2d.
    GuiExecutor.INSTANCE.execute(new Runnable() {
      @Override public void run() {
        // The worker thread appends to the path, and clear() resets it, under the same lock.
        synchronized (PathBuilder.this) {
          chalk.draw(g2d, generalPath);
        }
      }
    });
  }
}
