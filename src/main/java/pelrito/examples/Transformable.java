/*
 * Pairs a shape with a transform that fits it to given window dimensions.
 */
package pelrito.examples;

import java.awt.Shape;
import java.awt.geom.AffineTransform;

public interface Transformable
{
	Shape getShape();

	/**
	 * Square centers the origin and rejects non-positive sizes.
	 */
	AffineTransform getAffineTransformFor(int width, int height);
}
