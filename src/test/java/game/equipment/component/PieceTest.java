/*
 * Checks that each piece kind draws an image of the expected size and colours on the game of an 8
 * x 8 chess board shown at 400 pixels. Each test builds a piece and calls draw to make its images,
 * then samples pixels at fractions of the image with at. Sizes are compared with dim, the cell's
 * diameter in pixels. Colours are compared with Global.customPlayerColours, indexed by owner or
 * colour id.
 */
package game.equipment.component;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import game.Game;
import game.equipment.component.piece.Dot;
import game.equipment.component.piece.DominoHalf;
import game.equipment.component.piece.Hex;
import game.equipment.component.piece.Pill;
import game.equipment.component.piece.SenetPiece;
import game.equipment.component.piece.Square;
import game.equipment.component.piece.Triangle;
import game.equipment.component.piece.UrPiece;
import game.equipment.container.board.ChessBoard;
import game.types.RoleType;

import java.awt.Color;
import java.awt.image.BufferedImage;

import main.Global;

import org.junit.jupiter.api.Test;

import util.Context;

/**
 * Each piece kind's image, drawn on an 8 x 8 chess board's game at 400 pixels.
 */
class PieceTest
{
	private static final int PIXELS = 400;

	/**
	 * JUnit makes a fresh test instance for each test method, so every test gets its own context
	 * and board.
	 */
	private final Context context = new Context(new Game(new ChessBoard(null, 8, null), new Component[0], 0, false, false, PIXELS));

	/** Size of a piece image at scale 1: the cell's diameter. */
	private final int dim = (int)(context.game().board().averageCellRadius() * 2 * PIXELS);

	/**
	 * Both the normal and the hidden image are made here, so tests that read hiddenImage
	 * afterwards, such as the pointy hex, rely on draw having run first.
	 */
	private BufferedImage draw(final Component piece)
	{
		piece.createImage(context, PIXELS);
		piece.createHiddenImage(context, PIXELS);
		return piece.image();
	}

	private static Color at(final BufferedImage image, final double x, final double y)
	{
		// Fractions are truncated to pixels, e.g. 0.5 on a 100-pixel-wide image gives column 50,
		// so x and y must stay below 1. Passing true keeps the alpha channel, so transparent
		// pixels read as alpha 0.
		return new Color(image.getRGB((int)(x * image.getWidth()), (int)(y * image.getHeight())), true);
	}

	//-------------------------------------------------------------------------

	@Test
	void dotIsAThirdOfTheCellInColourTwoWithItsCredit()
	{
		final Dot dot = new Dot(null, RoleType.P1, null, null);
		// The expected width is the cell radius times 2 times 0.333. If dim were 60, that is 30 *
		// 2 * 0.333 = 19.98, truncated to 19. The delta of 1 absorbs the rounding.
		assertEquals((int)(dim / 2.0 * 2 * 0.333), draw(dot).getWidth(), 1);
		assertEquals(2, dot.colour.intValue());
		// An explicit colour id replaces the default of 2.
		assertEquals(5, new Dot(null, RoleType.P1, Integer.valueOf(5), null).colour.intValue());
		assertNotNull(dot.credit());
	}

	@Test
	void senetAndUrPiecesRenderTheirArtAtNearlyTheCellSize()
	{
		for (final Component piece : new Component[] { new SenetPiece(null, RoleType.P1, null), new SenetPiece(null, RoleType.P2, null), new UrPiece(null, RoleType.P1, null) })
			assertEquals((int)(dim * 0.85), draw(piece).getWidth(), 1, piece.name());
	}

	@Test
	void pillIsDrawnInItsOwnersColour()
	{
		final BufferedImage image = draw(new Pill(null, RoleType.P3));
		assertEquals(dim, image.getWidth());
		assertEquals(Global.customPlayerColours[3], at(image, 0.5, 0.5));
		// A pixel near the top edge is expected to be fully transparent, outside the pill.
		assertEquals(0, at(image, 0.5, 0.05).getAlpha());
	}

	@Test
	void dominoHalfKeepsItsPipsAndIsIvoryWithABarAtTheBottom()
	{
		final DominoHalf domino = new DominoHalf(null, RoleType.P1, Integer.valueOf(5));
		final BufferedImage image = draw(domino);
		assertEquals(5, domino.value().intValue());
		assertEquals(dim, image.getWidth());
		assertEquals(new Color(255, 255, 240), at(image, 0.5, 0.5));
		// Near the top edge, the red channel drops below the ivory's 255.
		assertTrue(at(image, 0.5, 0.02).getRed() < 200);
		// The bar at the bottom is much darker than the top edge.
		assertTrue(at(image, 0.5, 0.995).getRed() < 100);
		assertEquals(0, at(image, 0.0, 0.0).getAlpha());
	}

	@Test
	void hexFacesAFlatSideNorthUnlessNorthIsFalseAndItsCloneKeepsTheFacing()
	{
		final Hex flat = new Hex(null, RoleType.P4, null);
		final Hex pointy = new Hex(null, RoleType.P4, Boolean.FALSE);
		assertEquals((int)(dim / 2.0 * 2.5), draw(flat).getWidth(), 1);
		assertEquals(Global.customPlayerColours[4], at(flat.image(), 0.5, 0.5));

		// A point lies West on the flat-north hexagon, a side on the pointy one.
		assertEquals(Global.customPlayerColours[4], at(flat.image(), 0.07, 0.5));
		assertEquals(0, at(draw(pointy), 0.07, 0.5).getAlpha());
		// The clone must keep the pointy facing of the hex it was copied from.
		assertEquals(0, at(draw(pointy.clone()), 0.07, 0.5).getAlpha());
		// The hidden image is plain grey whatever the owner's colour.
		assertEquals(Color.GRAY, at(pointy.hiddenImage(), 0.5, 0.5));
	}

	@Test
	void squareAndTriangleAreDrawnInThePieceColour()
	{
		final BufferedImage square = draw(new Square(null, RoleType.P1, Integer.valueOf(6)));
		assertEquals(dim, square.getWidth());
		assertEquals(Global.customPlayerColours[6], at(square, 0.1, 0.1));

		final BufferedImage triangle = draw(new Triangle(null, RoleType.P5));
		assertEquals(Global.customPlayerColours[5], at(triangle, 0.5, 0.6));
		assertEquals(0, at(triangle, 0.1, 0.1).getAlpha());
	}

	@Test
	void cloneIsAnIndependentCopyAndToEnglishDescribesAPiece()
	{
		final Hex hex = new Hex("Stone", RoleType.P2, null);
		final Hex copy = hex.clone();
		copy.setNorthFacing(false);
		assertNotSame(hex, copy);
		assertEquals("Stone", copy.name());
		assertEquals(Global.customPlayerColours[2], at(draw(hex), 0.07, 0.5));
		// Turning the copy to pointy leaves the original flat, so the two do not share their
		// facing.
		assertEquals(0, at(draw(copy), 0.07, 0.5).getAlpha());
		assertEquals("<Component>", hex.toEnglish());
		assertEquals("Triangle", new Triangle(null, RoleType.P1).name());
	}

	@Test
	void pieceColourIsTheColourIdOrElseTheOwners()
	{
		final Component piece = new Square(null, RoleType.P3, null);
		// With a null colour id, the owner's role number picks the colour: P3 gives index 3.
		assertEquals(Global.customPlayerColours[3], piece.getPieceColour(null));
		assertEquals(Global.customPlayerColours[1], piece.getPieceColour(Integer.valueOf(1)));
	}
}
