/*
 * Abstract base for board pieces that passes its seven construction arguments unchanged to
 * Component. The only behaviour it adds is a clone narrowed to Piece and a fixed English
 * description. Drawing methods such as createImage are left to the subclasses.
 */
package game.equipment.component.piece;

import game.equipment.component.Component;
import game.equipment.container.tiling.directions.CompassDirection;
import game.rules.play.moves.Moves;
import game.types.RoleType;

/**
 * Specifies the pattern for the piece image.
 */
public abstract class Piece extends Component
{
	//-------------------------------------------------------------------------
	
	public Piece
	(
		final String label,	
		final RoleType    role,
        final Integer     colour, 
        final CompassDirection   dirn,
        final Integer     value,     
		final String      scale,
		final Moves     generator
    )
	{
		// The argument order here must match Component's constructor exactly, because subclasses
		// pass null for every slot they do not use.
		super(label, role, colour, dirn, value, scale, generator);
	}
	
	//-------------------------------------------------------------------------

	@Override
	public Piece clone()
	{
		return (Piece)super.clone();
	}
	
	//-------------------------------------------------------------------------
	
	@Override
	public String toEnglish()
	{
		// The same placeholder text is returned for every piece, whatever its label or owner.
		return "<Component>";
	}
}
