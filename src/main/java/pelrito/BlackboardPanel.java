/*
 * Paints a dark green canvas with a preferred size of 600 by 300 and draws each registered
 * drawable on it in the order they were added, so later drawables paint over earlier ones.
 */
package pelrito;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JPanel;

final class BlackboardPanel extends JPanel {

    private static final long serialVersionUID = 0L;

    static BlackboardPanel newInstance() {
        return WidgetCreator.withWorker(new Callable<BlackboardPanel>() {
            @Override
            public BlackboardPanel call() {
                return new BlackboardPanel();
            }
        }).create();
    }

    /**
     * List semantics apply: remove drops only the first equal entry, so a drawable added twice
     * stays and is drawn once more after one removal.
     */
    private final List<Drawable> drawables = Util.newCopyOnWriteArrayList();

    private BlackboardPanel() {
        this.setOpaque(true);
        this.setBackground(new Color(0, 80, 0));
        this.setPreferredSize(new Dimension(600, 300));
    }

    BlackboardPanel addDrawable(Drawable drawable) {
        assert (drawable != null) : "drawable is null";
        drawables.add(drawable);
        return this;
    }

    BlackboardPanel removeDrawable(Drawable drawable) {
        assert (drawable != null) : "drawable is null";
        drawables.remove(drawable);
        return this;
    }

    @Override
    protected void paintComponent(Graphics g) {
        // super paints the opaque background first, which erases the previous picture before the
        // drawables are drawn again.
        super.paintComponent(g);
        final Graphics2D g2d = (Graphics2D) g;
        for (Drawable drawable : drawables) {
            drawable.draw(g2d);
        }
    }

}
