package util.state.containerState;

/**
 * What the sites of a container hold, and who may see them.
 */
public interface ContainerState
{
	/**
	 * @param site The site.
	 * @return The index of the component on the site (its top one), 0 when empty.
	 */
	int what(final int site);

	/**
	 * @param site The site.
	 * @param who  The player.
	 * @return Whether the site is hidden from the player.
	 */
	boolean isHidden(final int site, final int who);

	/**
	 * @param site   The site.
	 * @param who    The player.
	 * @param hidden Whether the site is hidden from the player.
	 */
	void setHidden(final int site, final int who, final boolean hidden);
}
