package game.equipment.container.puzzleBoard;

import annotations.Opt;

import game.equipment.container.board.Board;
import game.equipment.container.board.shape.Shape;
import game.equipment.container.board.tiling.Tiling;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.util.Map;

import util.Context;

/**
 * The board of a puzzle, with hint values at some of its cells.
 */
public class PuzzleBoard extends Board
{
	private static final long serialVersionUID = 1L;

	/** Hint value by cell index. */
	private final Map<Integer, Integer> hints;

	/**
	 * @param label  The name of the board ["Board"].
	 * @param shape  The outline of the board.
	 * @param tiling The lattice of the cells.
	 * @param hints  The hint value by cell index.
	 */
	public PuzzleBoard(@Opt final String label, final Shape shape, final Tiling tiling, final Map<Integer, Integer> hints)
	{
		super(label, shape, tiling, null);
		this.hints = hints;
	}

	/**
	 * Draws the hint values at their cells.
	 *
	 * @param g2d       The graphics to draw on.
	 * @param context   The context of the game.
	 * @param placement Where the board lies on the graphics.
	 */
	public void drawPuzzleHints(final Graphics2D g2d, final Context context, final Rectangle placement)
	{
		g2d.setColor(Color.BLACK);
		for (final Map.Entry<Integer, Integer> hint : hints.entrySet())
		{
			final Point2D.Double point = toPixels(cells.get(hint.getKey().intValue()).centroid(), context.game().getResolution());
			g2d.drawString(hint.getValue().toString(), placement.x + (int)point.x, placement.y + (int)point.y);
		}
	}
}
