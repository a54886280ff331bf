package game.equipment.container;

import java.io.Serializable;

/**
 * Equipment with sites that hold components.
 */
public abstract class Container implements Serializable
{
	private static final long serialVersionUID = 1L;

	/** The name of the container. */
	private final String name;

	/**
	 * @param name The name of the container.
	 */
	public Container(final String name)
	{
		this.name = name;
	}

	/**
	 * @return The name of the container.
	 */
	public String name()
	{
		return name;
	}
}
