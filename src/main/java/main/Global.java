package main;

import java.awt.Color;

/**
 * Settings shared by the whole program: the selection and drag state of the view, the number of
 * players and their colours.
 */
public final class Global
{
	/** Site of the selected piece (-1: none). */
	public static int indexSelected = -1;

	/** Whether the selected piece is being dragged. */
	public static boolean pieceBeingDragged = false;

	/** Whether the selected piece is drawn (translucent) on its site. */
	public static boolean drawSelectedPiece = false;

	/** Lowest stack level of the selection. */
	public static int minStackNumber = 0;

	/** Highest stack level of the selection. */
	public static int maxStackNumber = 0;

	/** Number of players of the game being made. */
	public static int currentNumberOfPlayers = 2;

	/** Colours: 0 for neutral, then players 1 to 6. */
	public static Color[] customPlayerColours =
	{
		new Color(150, 150, 150),
		new Color(230, 60, 60),
		new Color(60, 90, 230),
		new Color(60, 180, 75),
		new Color(250, 200, 40),
		new Color(160, 80, 200),
		new Color(250, 130, 40)
	};

	//-------------------------------------------------------------------------

	private Global()
	{
		// Settings only.
	}

	//-------------------------------------------------------------------------

	/**
	 * @param colour The colour to shade.
	 * @param factor The factor each of red, green and blue is multiplied by.
	 * @return The shaded colour, each channel clamped to 0..255, with the same alpha.
	 */
	public static Color shade(final Color colour, final double factor)
	{
		return new Color
		(
			(int)Math.min(255, colour.getRed() * factor),
			(int)Math.min(255, colour.getGreen() * factor),
			(int)Math.min(255, colour.getBlue() * factor),
			colour.getAlpha()
		);
	}
}
