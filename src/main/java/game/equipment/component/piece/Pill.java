package game.equipment.component.piece;

import annotations.Opt;

import game.equipment.container.board.Board;
import game.types.RoleType;

import graphics.ImageProcessing;

import java.awt.Color;
import java.io.Serializable;

import util.Context;

/**
 * Pill-shaped token playing piece.
 * 
 * @remarks A ``pill-shaped'' playing piece.
 */
public final class Pill extends Piece implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * A ``pill-shaped'' playing piece.
	 * 
	 * @param label The name of the piece component to place on the board during
	 *            play.
	 * @param role Default owner of component [Mover].
	 */
	public Pill
	(
		@Opt final String  label, 
		               final RoleType role
	)
	{		
		// No colour is given, so the colour comes from getPieceColour using the inherited colour.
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
		// Get dimension of puzzle and pill colour
		final Board board = context.game().board();
		
		final double pieceScale = board.pieceScale();
		final int dim = (int)(board.averageCellRadius() * 2 * pixels);
		// The canvas is scaled by the board's piece scale. For example, dim 100 with pieceScale
		// 0.9 gives 180 and r = 90; r is the only use of imageSize.
		final int imageSize = (int)(dim*2*pieceScale);
		final int r = (int)(imageSize * 0.5 + 0.5);
				
		final Color baseColour = getPieceColour(colour);
		
		image = ImageProcessing.pillImage(pieceScale, dim, r, baseColour);
	}
	
	@Override
	public void createShadow(final Context context)
	{
		// do not even try for now
	}
	
	/**
	 * No hidden image is built for this piece.
	 */
	@Override
	public void createHiddenImage(final Context context, final int pixels)
	{
		
	}
	
	//-------------------------------------------------------------------------

	@Override
	public Pill clone()
	{
		return (Pill)super.clone();
	}	
	
}
