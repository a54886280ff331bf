package game;

import game.equipment.Equipment;
import game.equipment.component.Component;
import game.equipment.container.Container;
import game.equipment.container.board.Board;

import java.util.HashMap;
import java.util.Map;

/**
 * A game made from its board and pieces and its settings.
 */
public class Game
{
	/** The board. */
	private final Board board;

	/** The pieces, from index 1. */
	private final Equipment equipment;

	/** The containers by name. */
	private final Map<String, Container> mapContainer = new HashMap<>();

	/** Flags of the state (0x20: stacking). */
	private final int stateFlags;

	/** Whether players may not see some of the pieces. */
	private final boolean hiddenInformation;

	/** Whether the game is a puzzle. */
	private final boolean puzzle;

	/** Size of the board image, in pixels. */
	private final int resolution;

	//-------------------------------------------------------------------------

	/**
	 * Creates the board and maps it by its name.
	 *
	 * @param board             The board.
	 * @param pieces            The pieces.
	 * @param stateFlags        Flags of the state (0x20: stacking).
	 * @param hiddenInformation Whether players may not see some of the pieces.
	 * @param puzzle            Whether the game is a puzzle.
	 * @param resolution        Size of the board image, in pixels.
	 */
	public Game
	(
		final Board       board,
		final Component[] pieces,
		final int         stateFlags,
		final boolean     hiddenInformation,
		final boolean     puzzle,
		final int         resolution
	)
	{
		this.board = board;
		this.stateFlags = stateFlags;
		this.hiddenInformation = hiddenInformation;
		this.puzzle = puzzle;
		this.resolution = resolution;

		board.createBoard(Integer.valueOf(0));
		mapContainer.put(board.name(), board);
		equipment = new Equipment(pieces);
	}

	//-------------------------------------------------------------------------

	/**
	 * @return The board.
	 */
	public Board board()
	{
		return board;
	}

	/**
	 * @return The equipment.
	 */
	public Equipment equipment()
	{
		return equipment;
	}

	/**
	 * @return The containers by name.
	 */
	public Map<String, Container> mapContainer()
	{
		return mapContainer;
	}

	/**
	 * @return The size of the board image, in pixels.
	 */
	public int getResolution()
	{
		return resolution;
	}

	/**
	 * @return Whether the game is a puzzle.
	 */
	public boolean requiresPuzzle()
	{
		return puzzle;
	}

	/**
	 * @return The flags of the state (0x20: stacking).
	 */
	public int stateFlags()
	{
		return stateFlags;
	}

	/**
	 * @return Whether players may not see some of the pieces.
	 */
	public boolean hiddenInformation()
	{
		return hiddenInformation;
	}
}
