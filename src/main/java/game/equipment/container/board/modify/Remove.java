package game.equipment.container.board.modify;

/**
 * Removes a cell from the board.
 */
public class Remove extends Modify
{
	private static final long serialVersionUID = 1L;

	/** Index of the cell, in the numbering before any removal. */
	private final int index;

	/**
	 * @param index The index of the cell, in the numbering before any removal.
	 */
	public Remove(final int index)
	{
		this.index = index;
	}

	/**
	 * @return The index of the cell, in the numbering before any removal.
	 */
	public int index()
	{
		return index;
	}
}
