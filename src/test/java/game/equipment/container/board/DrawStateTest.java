/*
 * Draws positions on a Boardless table through drawState into a fresh 400-pixel transparent image.
 * It then reads colours at cell pixels shifted by fractions of the zoomed piece size. The game
 * holds a blue square owned by P2 (piece 1), a green triangle owned by P3 (piece 2) and a piece
 * that never gets an image (piece 3). play chooses the stacking state with flag 0x20 and hidden
 * information with its second argument. Tests set the selection and drag globals, and
 * resetSelection clears them after each test.
 */
package game.equipment.container.board;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import game.Game;
import game.equipment.component.Component;
import game.equipment.component.piece.Piece;
import game.equipment.component.piece.Square;
import game.equipment.component.piece.Triangle;
import game.types.RoleType;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import main.Global;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import util.Context;
import util.state.containerStackingState.BaseContainerStateStacking;
import util.state.containerState.BaseContainerState;

/**
 * Boardless.drawState: the pieces of a position drawn on their zoomed cells.
 */
class DrawStateTest
{
	private static final int PIXELS = 400;

	/** Middle cell of the 41 x 41 table, and the cell two to its right. */
	private static final int MIDDLE = 840;
	/**
	 * MIDDLE is 20 × 41 + 20; RIGHT lies two cells further along the same row, with 841 left empty
	 * between them.
	 */
	private static final int RIGHT = 842;

	private static final Color BLUE = Global.customPlayerColours[2];
	private static final Color GREEN = Global.customPlayerColours[3];

	/**
	 * The 3 × 3 shape still yields the full 41 × 41 table.
	 */
	private final Boardless board = new Boardless(null, new game.equipment.container.board.shape.Square(3), new game.equipment.container.board.tiling.Square());

	/** Piece 3: a piece whose image is never made. */
	private final Piece imageless = new Piece(null, RoleType.P1, null, null, null, null, null)
	{
		private static final long serialVersionUID = 1L;

		@Override
		public void createImage(final Context context, final int pixels)
		{
			// No image.
		}

		@Override
		public void createHiddenImage(final Context context, final int pixels)
		{
			// No image.
		}

		@Override
		public void createShadow(final Context context)
		{
			// No shadow.
		}
	};

	/** Piece 1: a blue square; piece 2: a green triangle; piece 3: no image. */
	private Context play(final int stateFlags, final boolean hiddenInformation)
	{
		return new Context(new Game(board, new Component[] { new Square(null, RoleType.P2, null), new Triangle(null, RoleType.P3), imageless }, stateFlags, hiddenInformation, false, PIXELS));
	}

	private BaseContainerState sites(final Context context)
	{
		return (BaseContainerState)context.state().containerStates()[0];
	}

	private BufferedImage draw(final Context context)
	{
		// A new ARGB image starts fully transparent, so alpha 0 at a point means nothing was drawn
		// there.
		final BufferedImage image = new BufferedImage(PIXELS, PIXELS, BufferedImage.TYPE_INT_ARGB);
		board.drawState(image.createGraphics(), context, new Rectangle(0, 0, PIXELS, PIXELS));
		return image;
	}

	/** Colour of the image at the cell's pixel, moved by a fraction of the piece size. */
	private Color at(final BufferedImage image, final int site, final double dx, final double dy)
	{
		final Point pixel = board.cells().get(site).pixel();
		// The piece size is the cell diameter in pixels times the zoom; for example, dx = −0.4
		// moves 40% of that size left of the cell pixel, a corner the square covers but the
		// triangle does not.
		final int size = (int)(board.averageCellRadius() * 2 * PIXELS * board.getZoom());
		return new Color(image.getRGB(pixel.x + (int)(dx * size), pixel.y + (int)(dy * size)), true);
	}

	@AfterEach
	void resetSelection()
	{
		Global.indexSelected = -1;
		Global.pieceBeingDragged = false;
		Global.drawSelectedPiece = false;
	}

	//-------------------------------------------------------------------------

	@Test
	void drawsEachOccupiedSitesPieceOnItsZoomedCellThenTheGraph()
	{
		final Context context = play(0, false);
		sites(context).setSite(MIDDLE, 1, 1);
		sites(context).setSite(RIGHT, 2, 1);
		final BufferedImage image = draw(context);

		assertEquals(BLUE, at(image, MIDDLE, 0, 0));
		// The triangle is sampled slightly below its centre point, where its body is wider.
		assertEquals(GREEN, at(image, RIGHT, 0, 0.1));
		// The empty cell between the two pieces has no fill, but the graph image still has its
		// vertex drawn at that cell's pixel.
		assertEquals(0, at(image, MIDDLE + 1, 0, 0.45).getAlpha());
		final Point vertex = board.cells().get(MIDDLE + 1).pixel();
		assertTrue(new Color(board.graphImage().getRGB(vertex.x, vertex.y), true).getAlpha() > 0);
	}

	@Test
	void countAboveOneIsWrittenInRedOnce()
	{
		final Context context = play(0, false);
		sites(context).setSite(MIDDLE, 1, 1);
		// A count of 1 leaves no pure red pixel, while a count of 12 draws some red.
		assertFalse(hasRed(draw(context)));
		sites(context).setSite(MIDDLE, 1, 12);
		assertTrue(hasRed(draw(context)));
	}

	private static boolean hasRed(final BufferedImage image)
	{
		for (int x = 0; x < PIXELS; x++)
			for (int y = 0; y < PIXELS; y++)
				if (image.getRGB(x, y) == Color.RED.getRGB())
					return true;
		return false;
	}

	@Test
	void stackDrawsEveryLevelFromTheBottom()
	{
		// Flag 0x20 gives a stacking state, and addItem fills a site from the bottom level up.
		final Context context = play(0x20, false);
		final BaseContainerStateStacking cs = (BaseContainerStateStacking)context.state().containerStates()[0];
		cs.addItem(MIDDLE, 1);
		cs.addItem(MIDDLE, 2);
		cs.addItem(RIGHT, 2);
		final BufferedImage image = draw(context);

		// The green triangle on top covers the centre, the blue square below shows at the corner
		// outside the triangle, and RIGHT, with only a triangle, stays empty there.
		assertEquals(GREEN, at(image, MIDDLE, 0, 0.1));
		assertEquals(BLUE, at(image, MIDDLE, -0.4, -0.4));
		assertEquals(0, at(image, RIGHT, -0.4, -0.4).getAlpha());
	}

	@Test
	void siteHiddenFromTheMoverIsNotDrawn()
	{
		final Context context = play(0, true);
		sites(context).setSite(MIDDLE, 1, 1);
		sites(context).setSite(RIGHT, 1, 1);
		// Hides the piece at MIDDLE from player 1 only.
		sites(context).setHidden(MIDDLE, 1, true);

		BufferedImage image = draw(context);
		assertEquals(0, at(image, MIDDLE, 0, 0).getAlpha());
		assertEquals(BLUE, at(image, RIGHT, 0, 0));

		// With mover 2, the site is no longer hidden from the viewer and is drawn.
		context.state().setMover(2);
		image = draw(context);
		assertEquals(BLUE, at(image, MIDDLE, 0, 0));
	}

	@Test
	void draggedPieceIsLeftOutAndTheSelectedOneDrawnTranslucent()
	{
		final Context context = play(0, false);
		sites(context).setSite(MIDDLE, 1, 1);
		sites(context).setSite(RIGHT, 1, 1);
		Global.indexSelected = MIDDLE;
		Global.pieceBeingDragged = true;
		// While being dragged, the selected site's piece is left out of the board drawing.
		assertEquals(0, at(draw(context), MIDDLE, 0, 0).getAlpha());

		Global.drawSelectedPiece = true;
		final BufferedImage image = draw(context);
		// With drawSelectedPiece, the selected piece is drawn at about half alpha (127 ± 1) while
		// other sites stay opaque.
		assertEquals(127, at(image, MIDDLE, 0, 0).getAlpha(), 1);
		assertEquals(255, at(image, RIGHT, 0, 0).getAlpha());
	}

	@Test
	void siteWithoutAnImageIsSkippedAndTheRestDrawn()
	{
		final Context context = play(0, false);
		sites(context).setSite(MIDDLE, 3, 1);
		sites(context).setSite(RIGHT, 1, 1);
		final BufferedImage image = draw(context);
		// The imageless piece leaves its cell transparent without stopping the other sites from
		// being drawn.
		assertEquals(0, at(image, MIDDLE, 0, 0).getAlpha());
		assertEquals(BLUE, at(image, RIGHT, 0, 0));
	}

	@Test
	void pieceImagesAreRebuiltOnlyWhenTheZoomChanges()
	{
		final Context context = play(0, false);
		sites(context).setSite(MIDDLE, 1, 1);
		sites(context).setSite(RIGHT, 1, 1);
		draw(context);
		final BufferedImage first = context.game().equipment().components().get(1).image();
		draw(context);
		// Redrawing with the same occupied cells keeps the same image object.
		assertSame(first, context.game().equipment().components().get(1).image());

		// Occupying cell 850, ten cells right of MIDDLE, changes the zoom, so the square's image
		// is rebuilt.
		sites(context).setSite(MIDDLE + 10, 2, 1);
		draw(context);
		assertNotSame(first, context.game().equipment().components().get(1).image());
	}
}
