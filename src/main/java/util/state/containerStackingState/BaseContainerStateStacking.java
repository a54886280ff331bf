package util.state.containerStackingState;

import game.types.RoleType;

import gnu.trove.list.array.TIntArrayList;

import java.util.BitSet;

import util.state.containerState.ContainerState;

/**
 * A container state with a stack of components on each site.
 */
public class BaseContainerStateStacking implements ContainerState
{
	/** Component indices of each site, from the bottom level up. */
	private final TIntArrayList[] stacks;

	/** Bit site * number of roles + player: the site is hidden from the player. */
	private final BitSet hidden = new BitSet();

	/**
	 * @param numSites The number of sites.
	 */
	public BaseContainerStateStacking(final int numSites)
	{
		stacks = new TIntArrayList[numSites];
		for (int site = 0; site < numSites; site++)
			stacks[site] = new TIntArrayList();
	}

	@Override
	public int what(final int site)
	{
		return stacks[site].isEmpty() ? 0 : stacks[site].get(stacks[site].size() - 1);
	}

	/**
	 * @param site  The site.
	 * @param level The level, 0 at the bottom.
	 * @return The index of the component at that level.
	 */
	public int what(final int site, final int level)
	{
		return stacks[site].get(level);
	}

	/**
	 * @param site The site.
	 * @return The number of components stacked on the site.
	 */
	public int sizeStack(final int site)
	{
		return stacks[site].size();
	}

	/**
	 * @param site      The site.
	 * @param component The index of the component put on top of its stack.
	 */
	public void addItem(final int site, final int component)
	{
		stacks[site].add(component);
	}

	@Override
	public boolean isHidden(final int site, final int who)
	{
		return hidden.get(site * RoleType.values().length + who);
	}

	@Override
	public void setHidden(final int site, final int who, final boolean isHidden)
	{
		hidden.set(site * RoleType.values().length + who, isHidden);
	}
}
