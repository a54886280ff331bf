package util.state.puzzleState;

import util.state.containerState.BaseContainerState;

/**
 * The container state of a puzzle: one value a site, no counts.
 */
public class PuzzleState extends BaseContainerState
{
	/**
	 * @param numSites The number of sites.
	 */
	public PuzzleState(final int numSites)
	{
		super(numSites);
	}
}
