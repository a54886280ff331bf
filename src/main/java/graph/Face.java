package graph;

import java.awt.Point;
import java.awt.geom.Point2D;
import java.io.Serializable;
import java.util.List;

/**
 * A cell of the board.
 */
public class Face implements Serializable
{
	private static final long serialVersionUID = 1L;

	/** Index of the cell, in rows from the bottom, left to right. */
	private int index;

	/** Centre of the cell in the unit square, y up. */
	private final Point2D.Double centroid;

	/** Corners of the cell, anticlockwise. */
	private final List<Vertex> vertices;

	/** Position in the lattice. */
	private final Vertex.Coord coord;

	/** Position of the centre on the screen, in pixels. */
	private final Point pixel = new Point();

	/** Label, such as "A1". */
	private String label;

	/**
	 * @param index    The index of the cell.
	 * @param centroid The centre of the cell.
	 * @param vertices The corners of the cell.
	 * @param coord    The position in the lattice.
	 */
	public Face(final int index, final Point2D.Double centroid, final List<Vertex> vertices, final Vertex.Coord coord)
	{
		this.index = index;
		this.centroid = centroid;
		this.vertices = vertices;
		this.coord = coord;
	}

	//-------------------------------------------------------------------------

	/**
	 * @return The index of the cell.
	 */
	public int index()
	{
		return index;
	}

	/**
	 * @param index The index of the cell.
	 */
	public void setIndex(final int index)
	{
		this.index = index;
	}

	/**
	 * @return The centre of the cell.
	 */
	public Point2D.Double centroid()
	{
		return centroid;
	}

	/**
	 * @return The corners of the cell.
	 */
	public List<Vertex> vertices()
	{
		return vertices;
	}

	/**
	 * @return The position in the lattice.
	 */
	public Vertex.Coord coord()
	{
		return coord;
	}

	/**
	 * @return The position of the centre on the screen.
	 */
	public Point pixel()
	{
		return pixel;
	}

	/**
	 * @param x The x pixel.
	 * @param y The y pixel.
	 */
	public void setPixel(final int x, final int y)
	{
		pixel.setLocation(x, y);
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
}
