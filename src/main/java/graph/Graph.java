package graph;

import game.equipment.container.board.shape.Shape;
import game.equipment.container.board.tiling.Tiling;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The graph of a board: a vertex a cell, and an edge between neighbouring cells.
 */
public class Graph implements Serializable
{
	private static final long serialVersionUID = 1L;

	/** The vertices, vertex i at the centre of cell i. */
	private final List<Vertex> vertices = new ArrayList<>();

	/** The edges, each a pair of vertices. */
	private final List<Vertex[]> edges = new ArrayList<>();

	/**
	 * @return The vertices.
	 */
	public List<Vertex> vertices()
	{
		return vertices;
	}

	/**
	 * @return The edges, each a pair of vertices.
	 */
	public List<Vertex[]> edges()
	{
		return edges;
	}

	/**
	 * Labels each vertex with its column letter and row number, A1 at the bottom left.
	 *
	 * @param shape  The shape of the board.
	 * @param tiling The tiling of the board.
	 * @param graph  The graph to label.
	 */
	public void createAxisLabels(final Shape shape, final Tiling tiling, final Graph graph)
	{
		int minRow = Integer.MAX_VALUE;
		int minCol = Integer.MAX_VALUE;
		for (final Vertex vertex : graph.vertices())
		{
			minRow = Math.min(minRow, vertex.coord().row);
			minCol = Math.min(minCol, vertex.coord().col);
		}
		for (final Vertex vertex : graph.vertices())
			vertex.setLabel((char)('A' + vertex.coord().col - minCol) + Integer.toString(vertex.coord().row - minRow + 1));
	}
}
