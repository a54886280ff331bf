package graphics;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

/**
 * Images drawn for the pieces.
 */
public final class ImageProcessing
{
	private ImageProcessing()
	{
		// Static methods only.
	}

	//-------------------------------------------------------------------------

	/**
	 * @param pieceScale The board's piece scale.
	 * @param dim        The width and height of the image.
	 * @param r          The radius the pill's rounded ends are drawn from.
	 * @param colour     The colour of the pill.
	 * @return A transparent dim x dim image with a horizontal pill, pieceScale * dim wide and half
	 *         as high, centred.
	 */
	public static BufferedImage pillImage(final double pieceScale, final int dim, final int r, final Color colour)
	{
		final BufferedImage image = new BufferedImage(dim, dim, BufferedImage.TYPE_INT_ARGB);
		final Graphics2D g2d = image.createGraphics();
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		final int width = (int)(dim * pieceScale);
		final int height = width / 2;
		g2d.setColor(colour);
		g2d.fillRoundRect((dim - width) / 2, (dim - height) / 2, width, height, r / 2, r / 2);
		g2d.dispose();
		return image;
	}
}
