package game.equipment.container.board.shape;

/**
 * A square of cells on the square tiling.
 */
public class Square extends Rect
{
	private static final long serialVersionUID = 1L;

	/**
	 * @param side The number of cells on a side.
	 */
	public Square(final Integer side)
	{
		super(side, side);
	}
}
