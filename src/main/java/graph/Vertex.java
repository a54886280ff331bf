package graph;

import java.awt.geom.Point2D;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A point of the board: a vertex of the graph (one a cell), or a corner of a cell.
 */
public class Vertex implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * Position in the lattice: row 0 at the bottom, columns along it.
	 */
	public static final class Coord implements Serializable
	{
		private static final long serialVersionUID = 1L;

		/** The row. */
		public final int row;

		/** The column. */
		public final int col;

		/**
		 * @param row The row.
		 * @param col The column.
		 */
		public Coord(final int row, final int col)
		{
			this.row = row;
			this.col = col;
		}
	}

	//-------------------------------------------------------------------------

	/** Index in the graph (-1 for a corner). */
	private int index;

	/** Position in the unit square, y up. */
	private final Point2D.Double posn;

	/** Position in the lattice (null for a corner). */
	private final Coord coord;

	/** Label, such as "A1". */
	private String label;

	/** For each lattice direction, the vertices running outward from this one. */
	private final List<List<Vertex>> radials = new ArrayList<>();

	/**
	 * @param index The index in the graph (-1 for a corner).
	 * @param x     The x position.
	 * @param y     The y position.
	 * @param coord The position in the lattice (null for a corner).
	 */
	public Vertex(final int index, final double x, final double y, final Coord coord)
	{
		this.index = index;
		posn = new Point2D.Double(x, y);
		this.coord = coord;
	}

	//-------------------------------------------------------------------------

	/**
	 * @return The index in the graph.
	 */
	public int index()
	{
		return index;
	}

	/**
	 * @param index The index in the graph.
	 */
	public void setIndex(final int index)
	{
		this.index = index;
	}

	/**
	 * @return The position.
	 */
	public Point2D.Double posn()
	{
		return posn;
	}

	/**
	 * @param x The x position.
	 * @param y The y position.
	 */
	public void setPosn(final double x, final double y)
	{
		posn.setLocation(x, y);
	}

	/**
	 * @return The position in the lattice.
	 */
	public Coord coord()
	{
		return coord;
	}

	/**
	 * @return The label.
	 */
	public String label()
	{
		return label;
	}

	/**
	 * @param label The label.
	 */
	public void setLabel(final String label)
	{
		this.label = label;
	}

	/**
	 * @return For each lattice direction, the vertices running outward from this one.
	 */
	public List<List<Vertex>> radials()
	{
		return radials;
	}
}
