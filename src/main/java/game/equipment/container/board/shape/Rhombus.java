package game.equipment.container.board.shape;

/**
 * A rhombus of cells on the hex tiling: side rows of side cells, each row half a cell right of
 * the one below.
 */
public class Rhombus extends Shape
{
	private static final long serialVersionUID = 1L;

	/**
	 * @param side The number of cells on a side.
	 */
	public Rhombus(final Integer side)
	{
		super(side.intValue());
	}

	@Override
	public void makeShape(final double unit, final double x0, final double y0)
	{
		// Corners half a row and half a column outside the corner cells, as (row, col).
		final double far = dim[0] - 0.5;
		final double[] rowCols = { -0.5, -0.5, -0.5, far, far, far, far, -0.5 };
		final double[] xy = new double[8];
		for (int i = 0; i < 8; i += 2)
		{
			xy[i] = x0 + (rowCols[i + 1] + rowCols[i] / 2) * unit;
			xy[i + 1] = y0 + rowCols[i] * unit * Math.sqrt(3) / 2;
		}
		setOutline(xy);
	}
}
