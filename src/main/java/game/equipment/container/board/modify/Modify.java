package game.equipment.container.board.modify;

import java.io.Serializable;

/**
 * A change made to a board after its cells are made.
 */
public abstract class Modify implements Serializable
{
	private static final long serialVersionUID = 1L;
}
