package util.state;

import game.Game;

import util.state.containerStackingState.BaseContainerStateStacking;
import util.state.containerState.BaseContainerState;
import util.state.containerState.ContainerState;
import util.state.puzzleState.PuzzleState;

/**
 * The state of a game: what its containers hold and who moves.
 */
public final class State
{
	/** Index 0: the board. */
	private final ContainerState[] containerStates;

	/** The player to move. */
	private int mover = 1;

	/**
	 * @param game The game, whose board is created.
	 */
	public State(final Game game)
	{
		final int numSites = game.board().numSites();
		final ContainerState board;
		if ((game.stateFlags() & 0x20) != 0)
			board = new BaseContainerStateStacking(numSites);
		else if (game.requiresPuzzle())
			board = new PuzzleState(numSites);
		else
			board = new BaseContainerState(numSites);
		containerStates = new ContainerState[] { board };
	}

	/**
	 * @return The states of the containers, the board's first.
	 */
	public ContainerState[] containerStates()
	{
		return containerStates;
	}

	/**
	 * @return The player to move.
	 */
	public int mover()
	{
		return mover;
	}

	/**
	 * @param mover The player to move.
	 */
	public void setMover(final int mover)
	{
		this.mover = mover;
	}
}
