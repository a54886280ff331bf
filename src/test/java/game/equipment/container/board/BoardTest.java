/*
 * Builds each kind of board inside a one-piece game, then checks the cell layout by counting cells
 * per row. After createImage, it samples the board image at cell centroids or vertices to check
 * the colours drawn there. The at helper maps unit-square positions to pixels with the same PIXELS
 * size the image was made with. Some tests change Global.currentNumberOfPlayers, so resetPlayers
 * sets it back to 2 after each test and no later test sees the change.
 */
package game.equipment.container.board;

import static org.junit.jupiter.api.Assertions.assertEquals;

import game.Game;
import game.equipment.component.Component;
import game.equipment.container.board.modify.Modify;
import game.equipment.container.board.modify.Remove;
import game.equipment.container.board.shape.Rhombus;
import game.equipment.container.board.shape.Square;
import game.equipment.container.board.tiling.Hex;
import game.types.RoleType;

import graph.Face;
import graph.Vertex;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import main.Global;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import util.Context;
import util.state.containerState.BaseContainerState;

/**
 * Building and drawing each board through a game.
 */
class BoardTest
{
	/**
	 * Used both as the game's image size and in at, so sampled pixels line up with the image that
	 * createImage draws.
	 */
	private static final int PIXELS = 400;

	private static Context play(final Board board)
	{
		// Wraps the board in a game with one P1 square piece, state flags 0, and neither hidden
		// information nor puzzle. Every test makes this call before it reads cells or draws.
		return new Context(new Game(board, new Component[] { new game.equipment.component.piece.Square(null, RoleType.P1, null) }, 0, false, false, PIXELS));
	}

	/** Colour of the board image at a position of the unit square (y up). */
	private static Color at(final Board board, final Point2D.Double posn)
	{
		final Point2D.Double pixel = Board.toPixels(posn, PIXELS);
		// The true flag keeps the alpha channel, so tests can check transparency where nothing was
		// drawn; the pixel coordinates are truncated, not rounded.
		return new Color(board.image().getRGB((int)pixel.x, (int)pixel.y), true);
	}

	/** Number of cells in each row, from the bottom. */
	private static List<Integer> rows(final Board board)
	{
		// Rows are keyed by centroid y times 1e6, rounded, so cells whose heights differ only by
		// floating error share a row, for example y 0.0625 becomes key 62500; the TreeMap returns
		// the rows in ascending y, bottom first.
		final Map<Long, Integer> rows = new TreeMap<>();
		for (final Face cell : board.cells())
			rows.merge(Long.valueOf(Math.round(cell.centroid().y * 1e6)), Integer.valueOf(1), Integer::sum);
		return new ArrayList<>(rows.values());
	}

	/**
	 * Runs after every test, so a player count set for the card table is not carried over.
	 */
	@AfterEach
	void resetPlayers()
	{
		Global.currentNumberOfPlayers = 2;
	}

	//-------------------------------------------------------------------------

	@Test
	void chessBoardIsCheckeredWithA1DarkAndABorder()
	{
		final ChessBoard board = new ChessBoard(null, 8, null);
		final Context context = play(board);
		assertEquals(List.of(8, 8, 8, 8, 8, 8, 8, 8), rows(board));
		board.createImage(context, PIXELS);
		// Cell 0 is dark while cells 1 and 8, its right and upper neighbours, are light, so the
		// colour alternates along both rows and columns; a corner vertex of cell 0 shows the
		// border colour.
		assertEquals(new Color(200, 150, 75), at(board, board.cells().get(0).centroid()));
		assertEquals(new Color(250, 221, 144), at(board, board.cells().get(1).centroid()));
		assertEquals(new Color(250, 221, 144), at(board, board.cells().get(8).centroid()));
		assertEquals(new Color(153, 51, 0), at(board, board.cells().get(0).vertices().get(2).posn()));

		final ChessBoard rect = new ChessBoard(null, 6, 9);
		play(rect);
		// Six rows of nine cells, so vertex 10 is row 1, column 1 (10 = 1 × 9 + 1): vertices are
		// numbered row by row.
		assertEquals(List.of(9, 9, 9, 9, 9, 9), rows(rect));
		assertEquals(1, rect.graph().vertices().get(10).coord().row);
		assertEquals(1, rect.graph().vertices().get(10).coord().col);
	}

	@Test
	void chineseCheckersBoardIsAStarWithSixColouredHomes()
	{
		final ChineseCheckersBoard board = new ChineseCheckersBoard(null);
		final Context context = play(board);
		// Row sizes give 10 + 101 + 10 = 121 sites: the four-row tips and the nine-row middle
		// band.
		assertEquals(List.of(1, 2, 3, 4, 13, 12, 11, 10, 9, 10, 11, 12, 13, 4, 3, 2, 1), rows(board));
		assertEquals(121, board.numSites());
		assertEquals(312, board.graph().edges().size());

		// The labels come from the full hexagon: the bottom tip was its cell M1.
		assertEquals("M1", board.cells().get(0).label());
		assertEquals("E17", board.cells().get(120).label());
		// Vertex 60 is the middle site; every radial from it has 4 vertices.
		for (final List<Vertex> radial : board.graph().vertices().get(60).radials())
			assertEquals(4, radial.size());

		board.createImage(context, PIXELS);
		// Cells and expected colours are paired by index: the two tips 0 and 120 and the four
		// other home cells get player colours, and the centre cell 60 gets the light blue fill.
		final int[] cells = { 0, 120, 10, 19, 98, 107, 60 };
		final Color[] colours = { Global.customPlayerColours[4], Global.customPlayerColours[1], Global.customPlayerColours[3], Global.customPlayerColours[5], Global.customPlayerColours[2], Global.customPlayerColours[6], new Color(210, 230, 255) };
		for (int i = 0; i < cells.length; i++)
			assertEquals(colours[i], at(board, board.cells().get(cells[i]).centroid()), "cell " + cells[i]);
	}

	@Test
	void cardTableKeepsTheCellsOfEachNumberOfPlayers()
	{
		final int[] players = { 2, 3, 4, 5 };
		// Sites kept for 2 to 5 players, in the same order as players; the last kept cell is
		// always drawn in the same yellow.
		final int[] sites = { 4, 2, 3, 4 };
		for (int p = 0; p < players.length; p++)
		{
			Global.currentNumberOfPlayers = players[p];
			final CardBoard board = new CardBoard(null);
			final Context context = play(board);
			assertEquals(sites[p], board.numSites());
			board.createImage(context, PIXELS);
			assertEquals(new Color(255, 230, 150), at(board, board.cells().get(sites[p] - 1).centroid()));
		}

		// Three players keep cells 1 and 7: the middle of the bottom and top rows.
		Global.currentNumberOfPlayers = 3;
		final CardBoard board = new CardBoard(null);
		play(board);
		// Both kept cells sit on the vertical centre line, x = 0.5.
		assertEquals(0.5, board.cells().get(0).centroid().x, 1e-9);
		assertEquals(0.5, board.cells().get(1).centroid().x, 1e-9);
	}

	@Test
	void removalsNameCellsBeforeAnyRemovalAndTheRestAreRenumbered()
	{
		// Both removals use the original numbering of the 3 × 3 grid, so cells 1 and 5 go and 9 −
		// 2 = 7 sites remain.
		final Board board = new Board(null, new Square(3), new game.equipment.container.board.tiling.Square(), new Modify[] { new Remove(5), new Remove(1) });
		final Context context = play(board);
		assertEquals(7, board.numSites());
		assertEquals(6, board.graph().edges().size());
		for (int i = 0; i < 7; i++)
		{
			assertEquals(i, board.cells().get(i).index());
			assertEquals(i, board.graph().vertices().get(i).index());
			// After renumbering, cell i and vertex i share index and position for every remaining
			// site.
			assertEquals(board.cells().get(i).centroid(), board.graph().vertices().get(i).posn());
		}
		// Old cell 2 (bottom right) is now cell 1; old cell 6 (top left) is cell 4.
		assertEquals(0, board.graph().vertices().get(1).coord().row);
		// Old cell 2 drops to index 1 because cell 1 before it was removed; old cell 6 drops by
		// two, past removed cells 1 and 5, to 4.
		assertEquals(2, board.graph().vertices().get(1).coord().col);
		assertEquals(2, board.graph().vertices().get(4).coord().row);

		// Without the removed cells the image shows no fill there, and no inner edge to them.
		board.createImage(context, PIXELS);
		// One tiling unit below the board centre falls on removed cell 1, so the pixel there has
		// alpha 0.
		assertEquals(0, at(board, new Point2D.Double(0.5, 0.5 - board.tiling.getUnit())).getAlpha());
	}

	@Test
	void boardlessIsFortyOneWideAndZoomsOnTheOccupiedCells()
	{
		final Boardless board = new Boardless(null, new Square(5), new game.equipment.container.board.tiling.Square());
		final Context context = play(board);
		// The table is 41 × 41 = 1681 sites whatever shape is given, square or hex rhombus.
		assertEquals(1681, board.numSites());
		assertEquals(1681, play(new Boardless(null, new Rhombus(5), new Hex(null))).game().board().numSites());

		// One occupied cell: zoom 2 about the centre, so cell 841 (just right of it) moves 3 units.
		final BaseContainerState cs = (BaseContainerState)context.state().containerStates()[0];
		// Site 841 is one cell right of the middle cell 840 (20 × 41 + 20).
		cs.setSite(841, 1, 1);
		// The graphics target is a throwaway; the call is made for its effect on the zoom and the
		// cell pixels.
		board.drawState(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics(), context, new Rectangle());
		assertEquals(3.0, board.getZoom(), 1e-9);
		// At zoom 3, a cell one unit right of the centre is drawn three units right: x = (0.5 +
		// 3u) × 400, rounded by the + 0.5 and truncation.
		assertEquals((int)((0.5 + 3 * board.tiling.getUnit()) * PIXELS + 0.5), board.cells().get(841).pixel().x);

		// Cells 841 and 843 occupied: 40 / 2 = 20 over the clamped zoom-out 8, centred on 842.
		cs.setSite(843, 1, 1);
		// The return value is the new zoom.
		assertEquals(2.5, board.changeCellLocations(PIXELS), 1e-9);
		final Face middle = board.cells().get(842);
		// The view is centred on 842, midway between the two occupied cells, so its pixel equals
		// its unzoomed centroid pixel.
		assertEquals((int)(middle.centroid().x * PIXELS + 0.5), middle.pixel().x);
		// Vertex positions follow the zoomed cell pixels divided by PIXELS, to within 0.01.
		assertEquals(board.cells().get(843).pixel().x / (double)PIXELS, board.graph().vertices().get(843).posn().x, 1e-2);
	}
}
