package game.equipment.component.piece;

import annotations.Opt;

import game.equipment.container.board.Board;
import game.types.RoleType;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.Serializable;

import util.Context;

/**
 * Square-shaped token playing piece.
 * 
 * @remarks Specifies a ``square-shaped'' playing piece.
 */
public final class Square extends Piece implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * A ``square-shaped'' playing piece.
	 * 
	 * @param label The name of the piece component to place on the board during
	 *            play.
	 * @param role Default owner of component [Mover].
	 * @param colour A colour ID for the piece.
	 */
	public Square
	(
		@Opt final String  label, 
		               final RoleType role, 
		@Opt final Integer colour
	)
	{		
		super
		(
			label, 
			role,
			colour, 
			null,
			null,
			null,
			null
		);
	}
	
	//-------------------------------------------------------------------------

	@Override
	public void createImage(final Context context, final int pixels)
	{
		// Get dimension of the piece
		final Board board = context.game().board();
		
		final int dim = (int)(board.averageCellRadius() * 2 * pixels);
		final int imageSize = dim*2;
		final int cx = imageSize/2;
		final int cy = imageSize/2;
		// Rounded to the nearest pixel. For dim 100 the canvas is 200 and r is 94, so the square
		// spans 6 to 194, leaving a 3% margin on each side.
		final int r = (int)(imageSize * 0.47 + 0.5);
				
		// Create the square image and save it
		BufferedImage img = new BufferedImage(imageSize, imageSize, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g2d = (Graphics2D)img.getGraphics();
		
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
		g2d.setBackground(new Color(0, 0, 0, 0));		
		
		g2d.setColor(getPieceColour(colour));
		
		// The square is axis-aligned with side 2r, centred on the canvas.
		final Polygon square = new Polygon();
		square.addPoint(cx-r, cy-r);
		square.addPoint(cx+r, cy-r);
		square.addPoint(cx+r, cy+r);
		square.addPoint(cx-r, cy+r);
		
		g2d.fillPolygon(square);
				
		// The square is drawn at double size, then smooth-scaled down to dim to soften its edges.
		final Image ii = img.getScaledInstance(dim, dim, Image.SCALE_SMOOTH);

		image = new BufferedImage(dim, dim, BufferedImage.TYPE_INT_ARGB);
		
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
		g2d = (Graphics2D)image.getGraphics();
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
	public Square clone()
	{
		return (Square)super.clone();
	}	
	
}
