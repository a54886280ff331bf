package game.equipment.container.board.tiling;

import annotations.Opt;

/**
 * The hex tiling: cells with a point to the North, in rows half a cell apart, six neighbours a
 * cell.
 */
public class Hex extends Tiling
{
	private static final long serialVersionUID = 1L;

	/**
	 * @param cellScale Size of each cell against the space it fills [1].
	 */
	public Hex(@Opt final Double cellScale)
	{
		super
		(
			new int[][] { { 0, 1 }, { 1, 0 }, { 1, -1 }, { 0, -1 }, { -1, 0 }, { -1, 1 } },
			0.5,
			Math.sqrt(3) / 2,
			(cellScale == null ? 1 : cellScale.doubleValue()) / Math.sqrt(3)
		);
	}

	/**
	 * @param dim The side of the board; it spans as much as a hexagon of that side.
	 */
	@Override
	public void initTiling(final int[] dim, final double percent)
	{
		final int side = dim[0];
		unit = percent / 100 / (2 * side - 1);
		x0 = 0.5 - (side - 1) * unit / 2;
		y0 = 0.5 - (side - 1) * rowHeight * unit;
	}
}
