package game.equipment.container.tiling.directions;

/**
 * The eight compass directions.
 */
public enum CompassDirection
{
	/** North. */
	N,
	/** North-East. */
	NE,
	/** East. */
	E,
	/** South-East. */
	SE,
	/** South. */
	S,
	/** South-West. */
	SW,
	/** West. */
	W,
	/** North-West. */
	NW
}
