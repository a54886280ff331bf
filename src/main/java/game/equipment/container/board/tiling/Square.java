package game.equipment.container.board.tiling;

/**
 * The square tiling: four neighbours a cell.
 */
public class Square extends Tiling
{
	private static final long serialVersionUID = 1L;

	/**
	 * The square tiling.
	 */
	public Square()
	{
		super(new int[][] { { 0, 1 }, { 1, 0 }, { 0, -1 }, { -1, 0 } }, 0, 1, Math.sqrt(2) / 2);
	}

	/**
	 * @param dim The rows and (last) the columns; a single entry for a square.
	 */
	@Override
	public void initTiling(final int[] dim, final double percent)
	{
		final int rows = dim[0];
		final int cols = dim[dim.length - 1];
		unit = percent / 100 / Math.max(rows, cols);
		x0 = 0.5 - (cols - 1) * unit / 2;
		y0 = 0.5 - (rows - 1) * unit / 2;
	}
}
