/*
 * Builds a game for each of four boards and writes each board's image. Then it draws every piece
 * against an eight-by-eight chess board. Last, it lays pieces on a stacking boardless table and
 * writes that state over the table's graph. Each Game constructor makes its board's cells, so
 * every board createImage call follows a new Game on that board. All images go through write as
 * PNG files into the output folder given by the first argument.
 */
import game.Game;
import game.equipment.component.Component;
import game.equipment.component.piece.Dot;
import game.equipment.component.piece.DominoHalf;
import game.equipment.component.piece.Hex;
import game.equipment.component.piece.Pill;
import game.equipment.component.piece.SenetPiece;
import game.equipment.component.piece.Square;
import game.equipment.component.piece.Triangle;
import game.equipment.component.piece.UrPiece;
import game.equipment.container.board.Board;
import game.equipment.container.board.Boardless;
import game.equipment.container.board.CardBoard;
import game.equipment.container.board.ChessBoard;
import game.equipment.container.board.ChineseCheckersBoard;
import game.types.RoleType;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import main.Global;

import util.Context;
import util.state.containerStackingState.BaseContainerStateStacking;

/**
 * Makes games from the boards and pieces the way the system does, and writes the board, piece and
 * boardless-state images as PNG files to the folder named on the command line.
 */
public final class DrawEquipment
{
	public static void main(final String[] args) throws IOException
	{
		// With no argument the images go to a folder named out in the working directory.
		final File folder = new File(args.length > 0 ? args[0] : "out");
		folder.mkdirs();
		// This one size is both each image's width and height and the game's resolution;
		// Board.drawState places pieces by the resolution, so the state image must be this size
		// too.
		final int pixels = 400;
		Global.currentNumberOfPlayers = 4;

		final Component[] pieces =
		{
			new Dot(null, RoleType.P1, null, null),
			new SenetPiece(null, RoleType.P1, null),
			new SenetPiece("SenetPiece2", RoleType.P2, null),
			new UrPiece(null, RoleType.P2, null),
			new Pill(null, RoleType.P3),
			new DominoHalf(null, RoleType.P1, Integer.valueOf(5)),
			new Hex(null, RoleType.P4, null),
			new Hex("HexPointy", RoleType.P5, Boolean.FALSE),
			new Square(null, RoleType.P5, null),
			new Triangle(null, RoleType.P6)
		};

		final Board[] boards = { new ChessBoard(null, 8, null), new ChessBoard("Rect", 6, 9), new ChineseCheckersBoard(null), new CardBoard(null) };
		// Names pair with boards by index, so both arrays must keep the same length and order.
		final String[] names = { "chess", "chess-6x9", "chinese-checkers", "card-table-4" };
		for (int b = 0; b < boards.length; b++)
		{
			// Game's constructor runs createBoard, which makes the cells that createImage then
			// fills and outlines.
			final Context context = new Context(new Game(boards[b], pieces, 0, false, false, pixels));
			boards[b].createImage(context, pixels);
			write(boards[b].image(), folder, names[b]);
		}

		// Each piece drawn as on the chess board.
		final Context chess = new Context(new Game(new ChessBoard(null, 8, null), pieces, 0, false, false, pixels));
		for (final Component piece : pieces)
		{
			// Pieces that size themselves through createPieceImage scale with this chess board's
			// mean cell radius.
			piece.createImage(chess, pixels);
			piece.createHiddenImage(chess, pixels);
			write(piece.image(), folder, "piece-" + piece.name());
			// Only pieces that made a hidden image get a second file.
			if (piece.hiddenImage() != null)
				write(piece.hiddenImage(), folder, "piece-" + piece.name() + "-hidden");
		}

		// A boardless game with stacking: a stack of two in the middle, its neighbours occupied.
		final Boardless table = new Boardless(null, new game.equipment.container.board.shape.Square(5), new game.equipment.container.board.tiling.Square());
		final Context context = new Context(new Game(table, pieces, 0x20, false, false, pixels));
		// The cast expects the stacking state that the 0x20 flag passed to this Game asks for.
		final BaseContainerStateStacking cs = (BaseContainerStateStacking)context.state().containerStates()[0];
		cs.addItem(840, 9);
		cs.addItem(840, 5);
		cs.addItem(841, 7);
		cs.addItem(881, 10);
		cs.addItem(799, 6);

		final BufferedImage state = new BufferedImage(pixels, pixels, BufferedImage.TYPE_INT_ARGB);
		table.drawState(state.createGraphics(), context, new Rectangle(0, 0, pixels, pixels));
		final BufferedImage image = new BufferedImage(pixels, pixels, BufferedImage.TYPE_INT_ARGB);
		final Graphics2D g2d = image.createGraphics();
		// The graph goes down first so that the pieces in the state layer cover its vertices and
		// edges.
		g2d.drawImage(table.graphImage(), 0, 0, null);
		g2d.drawImage(state, 0, 0, null);
		write(image, folder, "boardless-state");
	}

	/**
	 * A failed write throws IOException out of main and stops the remaining images.
	 */
	private static void write(final BufferedImage image, final File folder, final String name) throws IOException
	{
		ImageIO.write(image, "png", new File(folder, name + ".png"));
		System.out.println("wrote " + new File(folder, name + ".png"));
	}
}
