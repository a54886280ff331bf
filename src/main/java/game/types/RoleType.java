package game.types;

/**
 * Roles of the players; a component's owner is its role's number (Neutral is 0).
 */
public enum RoleType
{
	/** No player. */
	Neutral,
	/** Player 1. */
	P1,
	/** Player 2. */
	P2,
	/** Player 3. */
	P3,
	/** Player 4. */
	P4,
	/** Player 5. */
	P5,
	/** Player 6. */
	P6
}
