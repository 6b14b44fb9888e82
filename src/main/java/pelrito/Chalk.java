/*
 * Bundles a colour, a round-capped stroke and antialiasing into one drawing tool. draw applies all
 * three to the given graphics and strokes a shape, while getBounds2D reports the area that same
 * stroke covers. The builder defaults to white at width 2.
 */
package pelrito;

import static com.google.common.base.Preconditions.checkNotNull;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.Rectangle2D;

public final class Chalk {

    public static final class Builder {

        private Color color = Color.WHITE;

        private float width = 2.0f;

        private Builder() {
            // private constructor
        }

        public Builder setColor(Color color) {
            this.color = checkNotNull(color, "color is null");
            return this;
        }

        /**
         * The width is not checked here; BasicStroke rejects a negative width with
         * IllegalArgumentException when build runs.
         */
        public Builder setWidth(float width) {
            this.width = width;
            return this;
        }

        public Chalk build() {
            return new Chalk(this);
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    private final Color color;
    private final Stroke stroke;
    private final RenderingHints renderingHints;

    private Chalk(Builder builder) {
        this.color = builder.color;
        this.stroke = createStroke(builder.width);
        this.renderingHints = createRenderingHints();
    }

    /**
     * The bounds include the stroke's thickness and round caps: a line from (0,0) to (10,0) at
     * width 2 gives about x -1 to 11 and y -1 to 1, which makes it usable as a repaint region.
     */
    public Rectangle2D getBounds2D(Shape shape) {
        return stroke.createStrokedShape(shape).getBounds2D();
    }

    public void draw(final Graphics2D g2d, final Shape shape) {
        GuiExecutor.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                // All three settings are applied again on every call because the same Graphics2D
                // is passed to each drawable in turn; setRenderingHints replaces any hints already
                // set.
                g2d.setRenderingHints(renderingHints);
                g2d.setStroke(stroke);
                g2d.setColor(color);
                g2d.draw(shape);
            }
        });
    }

    private Stroke createStroke(float width) {
        return new BasicStroke(width, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
    }

    private RenderingHints createRenderingHints() {
        return new RenderingHints(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    }

}
