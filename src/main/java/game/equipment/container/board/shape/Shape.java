package game.equipment.container.board.shape;

import java.awt.geom.Path2D;
import java.io.Serializable;

/**
 * The outline of a board, within which the tiling's cells lie.
 */
public abstract class Shape implements Serializable
{
	private static final long serialVersionUID = 1L;

	/** The dimensions of the shape, in cells. */
	protected final int[] dim;

	/** The outline in the unit square, made by makeShape. */
	protected Path2D.Double outline;

	/**
	 * @param dim The dimensions of the shape, in cells.
	 */
	protected Shape(final int... dim)
	{
		this.dim = dim;
	}

	//-------------------------------------------------------------------------

	/**
	 * @return The dimensions of the shape, in cells (its own array).
	 */
	public int[] dim()
	{
		return dim;
	}

	/**
	 * Makes the outline, half a cell outside the centres of the outer cells.
	 *
	 * @param unit The distance between neighbouring cell centres.
	 * @param x0   The x of the centre of the bottom left cell.
	 * @param y0   The y of the centre of the bottom left cell.
	 */
	public abstract void makeShape(final double unit, final double x0, final double y0);

	/**
	 * @param x The x position.
	 * @param y The y position.
	 * @return Whether the point lies inside the outline.
	 */
	public boolean contains(final double x, final double y)
	{
		return outline.contains(x, y);
	}

	/**
	 * @param xy The x and y of each corner of the outline in turn.
	 */
	protected void setOutline(final double... xy)
	{
		outline = new Path2D.Double();
		outline.moveTo(xy[0], xy[1]);
		for (int i = 2; i < xy.length; i += 2)
			outline.lineTo(xy[i], xy[i + 1]);
		outline.closePath();
	}
}
