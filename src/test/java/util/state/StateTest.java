/*
 * Builds a State for a game on a 3 × 3 chess board with no components and checks which kind of
 * board state it gets and how its sites behave. Flag 0x20 gives a stacking state even in a puzzle,
 * flag 0x01 in a puzzle gives PuzzleState, and flag 0 outside a puzzle gives the plain state.
 */
package util.state;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import game.Game;
import game.equipment.component.Component;
import game.equipment.container.board.ChessBoard;

import org.junit.jupiter.api.Test;

import util.state.containerStackingState.BaseContainerStateStacking;
import util.state.containerState.BaseContainerState;
import util.state.containerState.ContainerState;
import util.state.puzzleState.PuzzleState;

/**
 * The state a game's board gets, and the rules of its sites.
 */
class StateTest
{
	private static ContainerState board(final int stateFlags, final boolean puzzle)
	{
		// Element 0 of the container states is the board's state.
		return new State(new Game(new ChessBoard(null, 3, null), new Component[0], stateFlags, false, puzzle, 100)).containerStates()[0];
	}

	@Test
	void boardStateIsStackingForFlag0x20ThenPuzzleThenPlain()
	{
		assertEquals(BaseContainerStateStacking.class, board(0x20, true).getClass());
		assertEquals(PuzzleState.class, board(0x01, true).getClass());
		assertEquals(BaseContainerState.class, board(0, false).getClass());
	}

	@Test
	void stackTopLevelsCountsAndHiddenSites()
	{
		final BaseContainerStateStacking stack = (BaseContainerStateStacking)board(0x20, false);
		// An empty site reads 0; with two items, what returns the top one (7), level 0 holds the
		// bottom one (2), and sizeStack counts the levels.
		assertEquals(0, stack.what(4));
		stack.addItem(4, 2);
		stack.addItem(4, 7);
		assertEquals(7, stack.what(4));
		assertEquals(2, stack.what(4, 0));
		assertEquals(2, stack.sizeStack(4));
		assertEquals(0, stack.sizeStack(5));

		final BaseContainerState plain = (BaseContainerState)board(0, false);
		// setSite takes the site, the item and then its count; an untouched site's count is 0.
		plain.setSite(8, 3, 5);
		assertEquals(3, plain.what(8));
		assertEquals(5, plain.count(8));
		assertEquals(0, plain.count(7));

		// Hiding applies to one site and one player only, and behaves the same in both kinds of
		// state.
		for (final ContainerState cs : new ContainerState[] { stack, plain })
		{
			cs.setHidden(8, 1, true);
			assertTrue(cs.isHidden(8, 1));
			assertFalse(cs.isHidden(8, 2));
			assertFalse(cs.isHidden(7, 1));
		}
	}
}
