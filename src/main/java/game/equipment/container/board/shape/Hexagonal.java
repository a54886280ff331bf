package game.equipment.container.board.shape;

import annotations.Opt;

/**
 * A hexagon of cells on the hex tiling: rows of side, side + 1 ... 2 * side - 1 ... side cells.
 */
public class Hexagonal extends Shape
{
	private static final long serialVersionUID = 1L;

	/** Whether a corner of the outline faces North rather than a side. */
	private final boolean pointy;

	/**
	 * @param side   The number of cells on a side.
	 * @param pointy Whether a corner of the outline faces North [False].
	 */
	public Hexagonal(final Integer side, @Opt final Boolean pointy)
	{
		super(side.intValue());
		this.pointy = pointy != null && pointy.booleanValue();
	}

	@Override
	public void makeShape(final double unit, final double x0, final double y0)
	{
		// The centre lies side - 1 rows above the bottom left cell, half as many cells right.
		final double cx = x0 + (dim[0] - 1) * unit / 2;
		final double cy = y0 + (dim[0] - 1) * unit * Math.sqrt(3) / 2;
		final double radius = (dim[0] - 0.5) * unit;

		final double[] xy = new double[12];
		for (int k = 0; k < 6; k++)
		{
			final double angle = Math.PI * k / 3 + (pointy ? Math.PI / 6 : 0);
			xy[2 * k] = cx + radius * Math.cos(angle);
			xy[2 * k + 1] = cy + radius * Math.sin(angle);
		}
		setOutline(xy);
	}
}
