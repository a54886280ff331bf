package util.state.containerState;

import game.types.RoleType;

import java.util.BitSet;

/**
 * A container state with one component index and a count a site.
 */
public class BaseContainerState implements ContainerState
{
	/** Component index of each site (0: empty). */
	private final int[] what;

	/** Number of components on each site. */
	private final int[] count;

	/** Bit site * number of roles + player: the site is hidden from the player. */
	private final BitSet hidden = new BitSet();

	/**
	 * @param numSites The number of sites.
	 */
	public BaseContainerState(final int numSites)
	{
		what = new int[numSites];
		count = new int[numSites];
	}

	@Override
	public int what(final int site)
	{
		return what[site];
	}

	/**
	 * @param site The site.
	 * @return The number of components on the site.
	 */
	public int count(final int site)
	{
		return count[site];
	}

	/**
	 * @param site      The site.
	 * @param component The index of the component (0: empty).
	 * @param number    The number of components.
	 */
	public void setSite(final int site, final int component, final int number)
	{
		what[site] = component;
		count[site] = number;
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
