package game.equipment;

import game.equipment.component.Component;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The components of a game, indexed by the value a site holds.
 */
public final class Equipment
{
	/** Index 0 is empty (null), the pieces follow from 1. */
	private final List<Component> components = new ArrayList<>();

	/**
	 * @param pieces The pieces, numbered from 1 in this order.
	 */
	public Equipment(final Component[] pieces)
	{
		components.add(null);
		components.addAll(Arrays.asList(pieces));
	}

	/**
	 * @return The components: null at index 0, the pieces from 1.
	 */
	public List<Component> components()
	{
		return components;
	}
}
