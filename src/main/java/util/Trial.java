package util;

import game.Game;

import util.state.State;

/**
 * One play of a game.
 */
public final class Trial
{
	/** The current state. */
	private final State state;

	/**
	 * @param game The game.
	 */
	public Trial(final Game game)
	{
		state = new State(game);
	}

	/**
	 * @return The current state.
	 */
	public State state()
	{
		return state;
	}
}
