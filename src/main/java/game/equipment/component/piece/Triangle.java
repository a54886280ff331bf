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
 * Triangle-shaped token playing piece.
 * 
 * @remarks This creates a ``triangle-shaped'' playing piece.
 */
public final class Triangle extends Piece implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * A ``triangle-shaped'' playing piece.
	 * 
	 * @param label The name of the piece component to place on the board during
	 *            play.
	 * @param role Default owner of component [Mover].
	 */
	public Triangle
	(
		@Opt final String  label, 
		               final RoleType role
	)
	{		
		super
		(
			label, 
			role,
			null, 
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
		// For dim 100 the canvas is 200 and r is 94, so the triangle fits inside a 188-pixel box
		// centred on the canvas.
		final int r = (int)(imageSize * 0.47 + 0.5);
				
		// Create the triangle image and save it
		BufferedImage img = new BufferedImage(imageSize, imageSize, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g2d = (Graphics2D)img.getGraphics();
		
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
		g2d.setBackground(new Color(0, 0, 0, 0));		
		
		g2d.setColor(getPieceColour(colour));
		
		final Polygon triangle = new Polygon();
		// The apex is at the top and the base lies 2r below it with width 2r. The triangle is
		// therefore isosceles, filling its box, not equilateral.
		triangle.addPoint(cx, cy-r);  // apex
		triangle.addPoint(cx-r, cy+r);
		triangle.addPoint(cx+r, cy+r);
		
		g2d.fillPolygon(triangle);
		
		// The triangle is drawn at double size, then smooth-scaled down to dim to soften its
		// edges.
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
	public Triangle clone()
	{
		return (Triangle)super.clone();
	}	
	
}
