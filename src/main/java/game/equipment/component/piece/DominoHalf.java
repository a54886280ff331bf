package game.equipment.component.piece;

import annotations.Name;
import annotations.Opt;

import game.equipment.container.board.Board;
import game.types.RoleType;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.Serializable;

import main.Global;

import util.Context;

/**
 * Piece that represents one half of a domino
 */
public final class DominoHalf extends Piece implements Serializable
{
	/**
	 * Bump this if the serialized form of the class changes.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Used as one half of a domino.
	 * 
	 * @param label The name of the piece component to place on the board during
	 *            play.
	 * @param role Role of the mover allowed to move this piece
	 *            [Mover].
	 * @param value Number of pips (if not specified it will depend on the
	 *            owner).
	 */
	public DominoHalf
	(
		@Opt       final String  label, 
		       	   final RoleType role,  
        @Opt @Name final Integer value   
	)
	{
		// Only the label, role and pip value are passed on. With no value given, the pip count is
		// left to the owner, as the constructor's doc says.
		super
		(
			label, 
			role,
			null,
			null,
			value,
			null,
			null
		);
	}
		
	//-------------------------------------------------------------------------

	@Override
	public void createImage(final Context context, final int pixels)
	{			
		final Board board = context.game().board();
		
		// Worked example: a cell radius of 0.5 at 100 pixels gives dim 100. The drawing canvas is
		// twice that (200), and the result is scaled back to dim.
		final int dim = (int)(board.averageCellRadius() * 2 * pixels);
		final int imageSize = dim*2;
	
		BufferedImage img = new BufferedImage(imageSize, imageSize, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g2d = (Graphics2D)img.getGraphics();
		
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
		g2d.setBackground(new Color(0, 0, 0, 0));		
		
		final Color baseColour = new Color(255, 255, 240);
		final double darken = 0.5;
		// For imageSize 200 this gives a corner radius of 60 and 10 shading layers.
		final int r = (int)(0.30 * imageSize);
		final int steps = (int)(0.05 * imageSize);
		
		// Layered rounded rectangles, darker towards the edge
		for (int s = 0; s < steps; s++)
		{
			// t runs from 0 on the outermost layer to 1 on the innermost, so the shade factor runs
			// from 0.5 up to 1.0.
			final double t = s / (double)(steps-1);
			final Color shade = Global.shade
					(
						baseColour, 
						1.0 - (1.0 - t)*darken
					); 
				
			g2d.setPaint(shade);
			// The height is 2*imageSize, so each layer runs past the bottom of the canvas. Only
			// its top corners show as rounded, and the bottom edge is cut off square.
			g2d.fillRoundRect
			(
				s, s, 
				imageSize-2*s, 2*imageSize, r, r
			);
		}
		
		final int dx = (int)(0.85 * imageSize);
		final int dy = (int)(0.0275 * imageSize);
		
		g2d.setPaint(new Color(0, 0, 0));
		// A black bar 85% of the width, centred horizontally. Half of its 2*dy height lies below
		// the canvas, so only a dy-high strip shows at the bottom edge.
		g2d.fillRoundRect
		(
			(imageSize-dx)/2, imageSize-dy, 
			dx-1, 2*dy, 2*dy, 2*dy
		);
		
		// The image is drawn at double size and then smooth-scaled down to dim, which softens the
		// edges.
		final Image ii = img.getScaledInstance(dim, dim, Image.SCALE_SMOOTH);
		image = new BufferedImage(dim, dim, BufferedImage.TYPE_INT_ARGB);
		g2d = (Graphics2D)image.getGraphics();
				
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);

		g2d.drawImage(ii, 0, 0, null);
	}
	
	/**
	 * No hidden image is built for this piece.
	 */
	@Override
	public void createHiddenImage(final Context context, final int pixels)
	{
		
	}
	
	@Override
	public void createShadow(final Context context)
	{
		// do not even try for now
	}
	
	//-------------------------------------------------------------------------
		
	@Override
	public DominoHalf clone()
	{
		return (DominoHalf)super.clone();
	}	
	
}
