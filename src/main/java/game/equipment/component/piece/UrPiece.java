package game.equipment.component.piece;

import annotations.Opt;

import game.rules.play.moves.Moves;
import game.types.RoleType;

import java.io.Serializable;

import util.Context;

/**
 * A Ur piece.
 */
public final class UrPiece extends Piece implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Game of Ur piece with the Ur symbol as a visual.
	 * 
	 * @param label The name of the piece component to place on the board during
	 *            play.
	 * @param role Default owner of component [Mover].
	 * @param generator List of moves from which path segments can be stitched.
	 */
	public UrPiece
	(
		@Opt       final String  label, 
		           final RoleType role,  
		@Opt       final Moves  generator
	)
	{		
		// No colour ID is given, so every owner gets the same SVG image.
		super
		(
			label, 
			role,
			null, 
			null,
			null,
			null,
			generator
		);
	}
	
	//-------------------------------------------------------------------------

	@Override
	public void createImage(final Context context, final int pixels)
	{
		// The image is drawn from a fixed SVG at 0.85 scale, the same as SenetPiece, whatever the
		// owner.
		createPieceImage(context, pixels, "/svg/misc/ur-piece.svg", 0.85);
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
	public UrPiece clone()
	{
		return (UrPiece)super.clone();
	}
	
}
