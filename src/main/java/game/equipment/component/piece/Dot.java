package game.equipment.component.piece;

import annotations.Opt;

import game.rules.play.moves.Moves;
import game.types.RoleType;

import java.io.Serializable;

import util.Context;

/**
 * A "Dot" playing piece.
 * 
 * @remarks This is a dot piece.
 */
public final class Dot extends Piece implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * A "dot" piece.
	 * 
	 * @param label The name of the piece component to place on the board during
	 *            play (each piece name is unique, not case sensitive but should
	 *            not contain any spaces or special characters).
	 * @param role Default owner of component [Mover].
	 * @param colour A colour ID for the piece [2].
	 * @param generator List of moves from which path segments can be stitched.
	 */
	public Dot
	(
		@Opt        final String label, 
		            final RoleType role,
		@Opt        final Integer  colour, 
		@Opt        final Moves  generator   
	)
	{		
		// When no colour ID is given it defaults to 2, matching the [2] in the parameter doc.
		super
		(
			label, 
			role,
			colour == null ? Integer.valueOf(2) : colour, 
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
		// The dot is drawn at 0.333 scale, against 0.85 for the Senet and Ur pieces, so it sits
		// small within its cell.
		createPieceImage(context, pixels, "/svg/misc/dot-1.svg", 0.333);		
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
	public Dot clone()
	{
		return (Dot)super.clone();
	}
	
	@Override
    public String credit()
    {
        // Credit text shown for the dot image.
        return "The \"dot\" image was created using nothing but the highest quality Bezier curves.";
    }
	
}
