package game.equipment.container.board.shape;

/**
 * A rectangle of cells on the square tiling.
 */
public class Rect extends Shape
{
	private static final long serialVersionUID = 1L;

	/**
	 * @param rows The number of rows.
	 * @param cols The number of columns.
	 */
	public Rect(final Integer rows, final Integer cols)
	{
		super(rows.intValue(), cols.intValue());
	}

	@Override
	public void makeShape(final double unit, final double x0, final double y0)
	{
		final double left = x0 - unit / 2;
		final double bottom = y0 - unit / 2;
		final double right = left + dim[1] * unit;
		final double top = bottom + dim[0] * unit;
		setOutline(left, bottom, right, bottom, right, top, left, top);
	}
}
