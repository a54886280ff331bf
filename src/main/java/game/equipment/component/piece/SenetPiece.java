package game.equipment.component.piece;

import annotations.Opt;

import game.rules.play.moves.Moves;
import game.types.RoleType;

import java.io.Serializable;

import util.Context;

/**
 * A playing piece with hieroglyph symbol.
 */
public final class SenetPiece extends Piece implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Senet piece with hieroglyph-styled symbols as a visual.
	 * 
	 * @param label The name of the piece component to place on the board during
	 *            play.
	 * @param role Default owner of component [Mover].
	 * @param generator List of moves from which path segments can be stitched.
	 */
	public SenetPiece
	(
		@Opt       final String  label, 
		           final RoleType role,  
		@Opt       final Moves  generator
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
			generator
		);		
	}
	
	//-------------------------------------------------------------------------
	
	@Override
	public void createImage(final Context context, final int pixels)
	{
		// Owner 1 gets senet1 and every other owner value gets senet2, so a game with more than
		// two owners shares one image among the rest.
		final String fileName = owner == 1 ? "/svg/hieroglyphs/senet1.svg" : "/svg/hieroglyphs/senet2.svg";
		createPieceImage(context, pixels, fileName, 0.85);		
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
	public SenetPiece clone()
	{
		return (SenetPiece)super.clone();
	}	
	
}
