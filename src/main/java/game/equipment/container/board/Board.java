package game.equipment.container.board;

import annotations.Opt;

import game.equipment.component.Component;
import game.equipment.container.Container;
import game.equipment.container.board.modify.Modify;
import game.equipment.container.board.modify.Remove;
import game.equipment.container.board.shape.Shape;
import game.equipment.container.board.tiling.Tiling;

import graph.Face;
import graph.Graph;
import graph.Vertex;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import util.Context;

/**
 * A board: the cells a tiling lays over a shape, their graph, and the drawing of both.
 */
public class Board extends Container
{
	private static final long serialVersionUID = 1L;

	/** The outline of the board. */
	protected final Shape shape;

	/** The lattice of the cells. */
	protected final Tiling tiling;

	/** The cells, in rows from the bottom, left to right. */
	protected List<Face> cells = new ArrayList<>();

	/** The graph: vertex i at the centre of cell i. */
	protected final Graph graph = new Graph();

	/** The number of sites. */
	protected int numSites;

	/** The changes made once the cells are made. */
	protected Modify[] modify;

	/** Whether the board is the open table of a boardless game. */
	protected boolean isBoardless = false;

	/** Mean distance from a cell's centre to its corners. */
	protected double averageCellRadius;

	/** Scale of the pieces against the cells. */
	protected double pieceScale = 1.0;

	/** Colour of the lines between cells. */
	protected Color colorLines = new Color(120, 120, 120);

	/** Colour of the border. */
	protected Color colorBorder = Color.BLACK;

	/** First fill colour. */
	protected Color colorFillPhase0 = new Color(255, 230, 150);

	/** Second fill colour. */
	protected Color colorFillPhase1 = new Color(220, 190, 110);

	/** Third fill colour. */
	protected Color colorFillPhase2 = null;

	/** Fourth fill colour. */
	protected Color colorFillPhase3 = null;

	/** Fifth fill colour. */
	protected Color colorFillPhase4 = null;

	/** Stroke of the lines between cells. */
	protected BasicStroke strokeThin = new BasicStroke(1);

	/** Stroke of the border. */
	protected BasicStroke strokeThick = new BasicStroke(2);

	/** The board image. */
	protected transient BufferedImage image;

	/** The graph image, kept beside the board image. */
	protected transient BufferedImage graphImage;

	//-------------------------------------------------------------------------

	/**
	 * @param label  The name of the board ["Board"].
	 * @param shape  The outline of the board.
	 * @param tiling The lattice of the cells.
	 * @param modify The changes made once the cells are made.
	 */
	public Board(@Opt final String label, final Shape shape, final Tiling tiling, @Opt final Modify[] modify)
	{
		super(label == null ? "Board" : label);
		this.shape = shape;
		this.tiling = tiling;
		this.modify = modify;
		tiling.initTiling(shape.dim(), 90.0);
	}

	//-------------------------------------------------------------------------

	/**
	 * Makes the cells, their graph, and applies the modifications.
	 *
	 * @param beginIndex The index of the first site.
	 */
	public void createBoard(final Integer beginIndex)
	{
		shape.makeShape(tiling.getUnit(), tiling.getX0(), tiling.getY0());
		cells = tiling.makeCells(shape);
		numSites = cells.size();

		calculateAverageCellRadius();

		tiling.createTopology(shape, this, graph);
		applyModifications();
	}

	/**
	 * Removes the cells the modifications name, in the numbering before any removal, with their
	 * vertices and edges, then numbers the remaining cells and vertices from 0 in order.
	 */
	public void applyModifications()
	{
		if (modify == null)
			return;

		final BitSet removed = new BitSet();
		for (final Modify modification : modify)
			if (modification instanceof Remove)
				removed.set(((Remove)modification).index());

		cells.removeIf(cell -> removed.get(cell.index()));
		graph.vertices().removeIf(vertex -> removed.get(vertex.index()));
		graph.edges().removeIf(edge -> removed.get(edge[0].index()) || removed.get(edge[1].index()));

		for (int i = 0; i < cells.size(); i++)
		{
			cells.get(i).setIndex(i);
			graph.vertices().get(i).setIndex(i);
		}
		numSites = cells.size();
	}

	/**
	 * Sets the mean distance from a cell's centre to its corners.
	 */
	public void calculateAverageCellRadius()
	{
		double total = 0;
		int corners = 0;
		for (final Face cell : cells)
			for (final Vertex corner : cell.vertices())
			{
				total += corner.posn().distance(cell.centroid());
				corners++;
			}
		averageCellRadius = total / corners;
	}

	/**
	 * Gives each cell the label of the graph vertex with its index.
	 */
	public void copyCoord()
	{
		for (final Face cell : cells)
			cell.setLabel(graph.vertices().get(cell.index()).label());
	}

	//-------------------------------------------------------------------------

	/**
	 * @return The cells.
	 */
	public List<Face> cells()
	{
		return cells;
	}

	/**
	 * @return The graph.
	 */
	public Graph graph()
	{
		return graph;
	}

	/**
	 * @return The number of sites.
	 */
	public int numSites()
	{
		return numSites;
	}

	/**
	 * @return The mean distance from a cell's centre to its corners.
	 */
	public double averageCellRadius()
	{
		return averageCellRadius;
	}

	/**
	 * @return The scale of the pieces against the cells.
	 */
	public double pieceScale()
	{
		return pieceScale;
	}

	/**
	 * @return The board image made by createImage.
	 */
	public BufferedImage image()
	{
		return image;
	}

	/**
	 * @return The graph image.
	 */
	public BufferedImage graphImage()
	{
		return graphImage;
	}

	//-------------------------------------------------------------------------

	/**
	 * @param pixels The width and height of the board image.
	 * @return The graphics of a new, transparent board image.
	 */
	public Graphics2D setRenderingValues(final int pixels)
	{
		image = new BufferedImage(pixels, pixels, BufferedImage.TYPE_INT_ARGB);
		final Graphics2D g2d = image.createGraphics();
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		// Pure strokes: normalising would move edges a pixel on rounding errors in the corners.
		g2d.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
		return g2d;
	}

	/**
	 * Sets the colours (a null colour keeps the board's own) and the round strokes.
	 *
	 * @param context    The context of the game.
	 * @param lines      The colour of the lines between cells.
	 * @param fillPhase0 The first fill colour.
	 * @param fillPhase1 The second fill colour.
	 * @param fillPhase2 The third fill colour.
	 * @param fillPhase3 The fourth fill colour.
	 * @param fillPhase4 The fifth fill colour.
	 * @param border     The colour of the border.
	 * @param swThin     The width of the lines between cells.
	 * @param swThick    The width of the border.
	 */
	public void setStrokesAndColours
	(
		final Context context,
		final Color lines,
		final Color fillPhase0,
		final Color fillPhase1,
		final Color fillPhase2,
		final Color fillPhase3,
		final Color fillPhase4,
		final Color border,
		final float swThin,
		final float swThick
	)
	{
		colorLines = lines == null ? colorLines : lines;
		colorFillPhase0 = fillPhase0 == null ? colorFillPhase0 : fillPhase0;
		colorFillPhase1 = fillPhase1 == null ? colorFillPhase1 : fillPhase1;
		colorFillPhase2 = fillPhase2 == null ? colorFillPhase2 : fillPhase2;
		colorFillPhase3 = fillPhase3 == null ? colorFillPhase3 : fillPhase3;
		colorFillPhase4 = fillPhase4 == null ? colorFillPhase4 : fillPhase4;
		colorBorder = border == null ? colorBorder : border;
		strokeThin = new BasicStroke(swThin, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
		strokeThick = new BasicStroke(swThick, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
	}

	/**
	 * Draws the board image: the cells, the lines between them, the border, and the graph image.
	 *
	 * @param context The context of the game.
	 * @param pixels  The width and height of the image.
	 */
	public void createImage(final Context context, final int pixels)
	{
		final Graphics2D g2d = setRenderingValues(pixels);
		final float swThin = Math.max(1, (int)(pixels * 0.005f + 0.5));
		setStrokesAndColours(context, null, null, null, null, null, null, null, swThin, 2 * swThin);

		fillCells(g2d, pixels);
		drawInnerCellEdges(g2d, pixels, colorLines, strokeThin);
		drawOuterCellEdges(g2d, pixels, colorBorder, strokeThick);
		createGraphImage(context, pixels);
	}

	/**
	 * Fills every cell in the first fill colour.
	 *
	 * @param g2d    The graphics of the board image.
	 * @param pixels The width and height of the image.
	 */
	protected void fillCells(final Graphics2D g2d, final int pixels)
	{
		g2d.setColor(colorFillPhase0);
		for (final Face cell : cells)
		{
			final GeneralPath path = new GeneralPath();
			for (final Vertex corner : cell.vertices())
			{
				final Point2D.Double point = toPixels(corner.posn(), pixels);
				if (path.getCurrentPoint() == null)
					path.moveTo(point.x, point.y);
				else
					path.lineTo(point.x, point.y);
			}
			path.closePath();
			g2d.fill(path);
		}
	}

	/**
	 * Draws the edges that two cells share.
	 *
	 * @param g2d    The graphics of the board image.
	 * @param pixels The width and height of the image.
	 * @param colour The colour of the lines.
	 * @param stroke The stroke of the lines.
	 */
	protected void drawInnerCellEdges(final Graphics2D g2d, final int pixels, final Color colour, final BasicStroke stroke)
	{
		drawCellEdges(g2d, pixels, colour, stroke, true);
	}

	/**
	 * Draws the edges of one cell only: the border.
	 *
	 * @param g2d    The graphics of the board image.
	 * @param pixels The width and height of the image.
	 * @param colour The colour of the lines.
	 * @param stroke The stroke of the lines.
	 */
	protected void drawOuterCellEdges(final Graphics2D g2d, final int pixels, final Color colour, final BasicStroke stroke)
	{
		drawCellEdges(g2d, pixels, colour, stroke, false);
	}

	/**
	 * Draws each cell edge once, the shared ones or those of one cell only.
	 */
	private void drawCellEdges(final Graphics2D g2d, final int pixels, final Color colour, final BasicStroke stroke, final boolean shared)
	{
		final Map<String, Integer> uses = new HashMap<>();
		for (final Face cell : cells)
			for (int v = 0; v < cell.vertices().size(); v++)
				uses.merge(edgeKey(cell, v), Integer.valueOf(1), Integer::sum);

		g2d.setColor(colour);
		g2d.setStroke(stroke);
		for (final Face cell : cells)
			for (int v = 0; v < cell.vertices().size(); v++)
			{
				final Integer count = uses.remove(edgeKey(cell, v));
				if (count == null || (count.intValue() > 1) != shared)
					continue;
				final Point2D.Double a = toPixels(cell.vertices().get(v).posn(), pixels);
				final Point2D.Double b = toPixels(cell.vertices().get((v + 1) % cell.vertices().size()).posn(), pixels);
				g2d.draw(new Line2D.Double(a, b));
			}
	}

	/**
	 * @return A key of the edge from corner v of the cell to the next, the same from either cell.
	 */
	private static String edgeKey(final Face cell, final int v)
	{
		final Point2D.Double a = cell.vertices().get(v).posn();
		final Point2D.Double b = cell.vertices().get((v + 1) % cell.vertices().size()).posn();
		final String keyA = Math.round(a.x * 1e6) + ":" + Math.round(a.y * 1e6);
		final String keyB = Math.round(b.x * 1e6) + ":" + Math.round(b.y * 1e6);
		return keyA.compareTo(keyB) < 0 ? keyA + "|" + keyB : keyB + "|" + keyA;
	}

	/**
	 * @param posn   A position in the unit square, y up.
	 * @param pixels The width and height of the image.
	 * @return The position in the image, y down.
	 */
	protected static Point2D.Double toPixels(final Point2D.Double posn, final int pixels)
	{
		return new Point2D.Double(posn.x * pixels, (pixels - 1) - posn.y * pixels);
	}

	//-------------------------------------------------------------------------

	/**
	 * Draws the graph's edges and vertices into the graph image.
	 *
	 * @param context The context of the game.
	 * @param pixels  The width and height of the image.
	 */
	public void createGraphImage(final Context context, final int pixels)
	{
		drawGraph(pixels, true, Math.max(2, pixels / 200.0));
	}

	/**
	 * Draws the graph's edges and vertices into the graph image, at the positions that
	 * Boardless.changeCellLocations set (y down).
	 *
	 * @param context   The context of the game.
	 * @param pixels    The width and height of the image.
	 * @param zoom      The zoom of the positions.
	 * @param pieceSize The size of the pieces drawn (0: none).
	 */
	public void createGraphImageBoardless(final Context context, final int pixels, final double zoom, final int pieceSize)
	{
		drawGraph(pixels, false, Math.max(zoom, pieceSize / 10.0));
	}

	/**
	 * @param pixels The width and height of the image.
	 * @param flipY  Whether the positions have y up.
	 * @param radius The radius of a vertex.
	 */
	private void drawGraph(final int pixels, final boolean flipY, final double radius)
	{
		graphImage = new BufferedImage(pixels, pixels, BufferedImage.TYPE_INT_ARGB);
		final Graphics2D g2d = graphImage.createGraphics();
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.setColor(colorLines);

		final Map<Vertex, Point2D.Double> points = new HashMap<>();
		for (final Vertex vertex : graph.vertices())
		{
			final Point2D.Double point = flipY ? toPixels(vertex.posn(), pixels) : new Point2D.Double(vertex.posn().x * pixels, vertex.posn().y * pixels);
			points.put(vertex, point);
			g2d.fill(new Ellipse2D.Double(point.x - radius, point.y - radius, 2 * radius, 2 * radius));
		}
		for (final Vertex[] edge : graph.edges())
			g2d.draw(new Line2D.Double(points.get(edge[0]), points.get(edge[1])));
		g2d.dispose();
	}

	//-------------------------------------------------------------------------

	/**
	 * Draws each occupied site's piece centred on its cell.
	 *
	 * @param g2d       The graphics to draw on.
	 * @param context   The context of the game.
	 * @param placement Where the board lies on the graphics.
	 */
	public void drawState(final Graphics2D g2d, final Context context, final Rectangle placement)
	{
		final int pixels = context.game().getResolution();
		for (final Face cell : cells)
		{
			final int what = context.state().containerStates()[0].what(cell.index());
			final Component component = context.game().equipment().components().get(what);
			if (component == null || component.image() == null)
				continue;

			final Point2D.Double point = toPixels(cell.centroid(), pixels);
			final BufferedImage img = component.image();
			g2d.drawImage(img, placement.x + (int)point.x - img.getWidth() / 2, placement.y + (int)point.y - img.getHeight() / 2, null);
		}
	}
}
