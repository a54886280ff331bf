package util;

import game.Game;

import util.state.State;

/**
 * A game and the trial played in it.
 */
public final class Context
{
	/** The game. */
	private final Game game;

	/** The trial. */
	private final Trial trial;

	/**
	 * @param game The game.
	 */
	public Context(final Game game)
	{
		this.game = game;
		trial = new Trial(game);
	}

	/**
	 * @return The game.
	 */
	public Game game()
	{
		return game;
	}

	/**
	 * @return The trial.
	 */
	public Trial trial()
	{
		return trial;
	}

	/**
	 * @return The trial's state.
	 */
	public State state()
	{
		return trial.state();
	}
}
