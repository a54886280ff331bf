package game.equipment.container.board.tiling;

import game.equipment.container.board.Board;
import game.equipment.container.board.shape.Shape;

import graph.Face;
import graph.Graph;
import graph.Vertex;

import java.awt.geom.Point2D;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A lattice of regular cells, laid over a shape to make the cells of a board. Cell (row, col) is
 * centred at x0 + (col + row * shear) * unit, y0 + row * rowHeight * unit.
 */
public abstract class Tiling implements Serializable
{
	private static final long serialVersionUID = 1L;

	/** Distance between neighbouring cell centres. */
	protected double unit;

	/** x of the centre of cell (0, 0). */
	protected double x0;

	/** y of the centre of cell (0, 0). */
	protected double y0;

	/** Steps (row, col) to the neighbours, the first half the opposites of the second. */
	private final int[][] steps;

	/** Number of corners of a cell. */
	private final int sides;

	/** Shift of each row to the right, in units. */
	private final double shear;

	/** Distance between rows, in units. */
	protected final double rowHeight;

	/** Distance from a cell's centre to its corners, in units. */
	private final double cornerRadius;

	/**
	 * @param steps        Steps (row, col) to the neighbours, the first half the opposites of the second.
	 * @param shear        Shift of each row to the right, in units.
	 * @param rowHeight    Distance between rows, in units.
	 * @param cornerRadius Distance from a cell's centre to its corners, in units.
	 */
	protected Tiling(final int[][] steps, final double shear, final double rowHeight, final double cornerRadius)
	{
		this.steps = steps;
		this.sides = steps.length;
		this.shear = shear;
		this.rowHeight = rowHeight;
		this.cornerRadius = cornerRadius;
	}

	//-------------------------------------------------------------------------

	/**
	 * Sets unit, x0 and y0 so that a board of these dimensions spans this percentage of the unit
	 * square, centred.
	 *
	 * @param dim     The dimensions of the board's shape.
	 * @param percent The percentage of the unit square to span.
	 */
	public abstract void initTiling(final int[] dim, final double percent);

	/**
	 * @return The distance between neighbouring cell centres.
	 */
	public double getUnit()
	{
		return unit;
	}

	/**
	 * @return The x of the centre of cell (0, 0).
	 */
	public double getX0()
	{
		return x0;
	}

	/**
	 * @return The y of the centre of cell (0, 0).
	 */
	public double getY0()
	{
		return y0;
	}

	//-------------------------------------------------------------------------

	/**
	 * @param shape The shape, made by makeShape.
	 * @return The cells whose centre lies inside the shape, in rows from the bottom, left to right.
	 */
	public List<Face> makeCells(final Shape shape)
	{
		int extent = 1;
		for (final int size : shape.dim())
			extent = Math.max(extent, 2 * size);

		final List<Face> cells = new ArrayList<>();
		for (int row = 0; row < extent; row++)
			for (int col = -extent; col < extent; col++)
			{
				final Point2D.Double centre = new Point2D.Double(x0 + (col + row * shear) * unit, y0 + row * rowHeight * unit);
				if (!shape.contains(centre.x, centre.y))
					continue;

				final List<Vertex> corners = new ArrayList<>();
				for (int k = 0; k < sides; k++)
				{
					final double angle = Math.PI * (1 + 2 * k) / sides;
					corners.add(new Vertex(-1, centre.x + cornerRadius * unit * Math.cos(angle), centre.y + cornerRadius * unit * Math.sin(angle), null));
				}
				cells.add(new Face(cells.size(), centre, corners, new Vertex.Coord(row, col)));
			}
		return cells;
	}

	/**
	 * Makes the graph: a vertex at the centre of each cell, and an edge between neighbours.
	 *
	 * @param shape The shape of the board.
	 * @param board The board, whose cells are made.
	 * @param graph The graph to fill.
	 */
	public void createTopology(final Shape shape, final Board board, final Graph graph)
	{
		graph.vertices().clear();
		graph.edges().clear();
		for (final Face cell : board.cells())
			graph.vertices().add(new Vertex(cell.index(), cell.centroid().x, cell.centroid().y, cell.coord()));

		final Map<List<Integer>, Vertex> lattice = lattice(graph);
		for (final Vertex vertex : graph.vertices())
			for (int s = 0; s < steps.length / 2; s++)
			{
				final Vertex neighbour = lattice.get(step(vertex, steps[s]));
				if (neighbour != null)
					graph.edges().add(new Vertex[] { vertex, neighbour });
			}
	}

	/**
	 * Gives each vertex, for each lattice direction, the vertices running outward from it.
	 *
	 * @param graph The graph.
	 */
	public void makeRadials(final Graph graph)
	{
		final Map<List<Integer>, Vertex> lattice = lattice(graph);
		for (final Vertex vertex : graph.vertices())
		{
			vertex.radials().clear();
			for (final int[] direction : steps)
			{
				final List<Vertex> radial = new ArrayList<>();
				for (Vertex next = lattice.get(step(vertex, direction)); next != null; next = lattice.get(step(next, direction)))
					radial.add(next);
				vertex.radials().add(radial);
			}
		}
	}

	/**
	 * @param graph The graph.
	 * @return Its vertices by lattice position (row, col).
	 */
	private static Map<List<Integer>, Vertex> lattice(final Graph graph)
	{
		final Map<List<Integer>, Vertex> lattice = new HashMap<>();
		for (final Vertex vertex : graph.vertices())
			lattice.put(List.of(Integer.valueOf(vertex.coord().row), Integer.valueOf(vertex.coord().col)), vertex);
		return lattice;
	}

	/**
	 * @param vertex    The vertex.
	 * @param direction The step (row, col).
	 * @return The lattice position one step from the vertex.
	 */
	private static List<Integer> step(final Vertex vertex, final int[] direction)
	{
		return List.of(Integer.valueOf(vertex.coord().row + direction[0]), Integer.valueOf(vertex.coord().col + direction[1]));
	}
}
