package game.equipment.component;

import com.github.weisj.jsvg.SVGDocument;
import com.github.weisj.jsvg.attributes.ViewBox;
import com.github.weisj.jsvg.parser.SVGLoader;

import game.equipment.container.board.Board;
import game.equipment.container.tiling.directions.CompassDirection;
import game.rules.play.moves.Moves;
import game.types.RoleType;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.Serializable;

import main.Global;

import util.Context;

/**
 * A piece of equipment that is placed on the sites of a container: its name, owner, colour and
 * images.
 */
public abstract class Component implements Serializable, Cloneable
{
	private static final long serialVersionUID = 1L;

	/** The label, or the name of the kind when no label is given. */
	protected String name;

	/** Number of the owner's role (0 for Neutral). */
	protected int owner;

	/** Colour ID in Global.customPlayerColours, or null for the owner's colour. */
	protected Integer colour;

	/** Direction the component faces. */
	protected CompassDirection dirn;

	/** Value, such as the pips of a domino half. */
	protected Integer value;

	/** Scale of the component. */
	protected String scale;

	/** Moves from which path segments can be stitched. */
	protected Moves generator;

	/** Image of the component. */
	protected transient BufferedImage image;

	/** Image of the component when it is hidden. */
	protected transient BufferedImage hiddenImage;

	//-------------------------------------------------------------------------

	/**
	 * @param label     The name of the component, or null for the name of its kind.
	 * @param role      The owner.
	 * @param colour    The colour ID, or null for the owner's colour.
	 * @param dirn      The direction the component faces.
	 * @param value     The value of the component.
	 * @param scale     The scale of the component.
	 * @param generator The moves from which path segments can be stitched.
	 */
	public Component
	(
		final String           label,
		final RoleType         role,
		final Integer          colour,
		final CompassDirection dirn,
		final Integer          value,
		final String           scale,
		final Moves            generator
	)
	{
		name = label == null ? getClass().getSimpleName() : label;
		owner = role.ordinal();
		this.colour = colour;
		this.dirn = dirn;
		this.value = value;
		this.scale = scale;
		this.generator = generator;
	}

	//-------------------------------------------------------------------------

	/**
	 * @return The name of the component.
	 */
	public String name()
	{
		return name;
	}

	/**
	 * @return The value of the component (null when none is given).
	 */
	public Integer value()
	{
		return value;
	}

	/**
	 * @return The image made by createImage.
	 */
	public BufferedImage image()
	{
		return image;
	}

	/**
	 * @return The image made by createHiddenImage.
	 */
	public BufferedImage hiddenImage()
	{
		return hiddenImage;
	}

	//-------------------------------------------------------------------------

	@Override
	public Component clone()
	{
		try
		{
			return (Component)super.clone();
		}
		catch (final CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/**
	 * @return The component in English.
	 */
	public abstract String toEnglish();

	/**
	 * @return The credit for the component's image, or null when there is none.
	 */
	public String credit()
	{
		return null;
	}

	//-------------------------------------------------------------------------

	/**
	 * Creates the image of the component.
	 *
	 * @param context The context of the game.
	 * @param pixels  The size of the board image the component is drawn for.
	 */
	public abstract void createImage(final Context context, final int pixels);

	/**
	 * Creates the image of the component when it is hidden.
	 *
	 * @param context The context of the game.
	 * @param pixels  The size of the board image the component is drawn for.
	 */
	public abstract void createHiddenImage(final Context context, final int pixels);

	/**
	 * Creates the shadow of the component.
	 *
	 * @param context The context of the game.
	 */
	public abstract void createShadow(final Context context);

	/**
	 * Renders an SVG file into the image, sized like the other pieces times the scale.
	 *
	 * @param context    The context of the game.
	 * @param pixels     The size of the board image the component is drawn for.
	 * @param svgPath    The path of the SVG file on the class path.
	 * @param imageScale The scale of the image against a cell.
	 */
	protected void createPieceImage(final Context context, final int pixels, final String svgPath, final double imageScale)
	{
		final Board board = context.game().board();
		final int dim = (int)(board.averageCellRadius() * 2 * pixels * imageScale);
		final SVGDocument document = new SVGLoader().load(getClass().getResource(svgPath));

		image = new BufferedImage(dim, dim, BufferedImage.TYPE_INT_ARGB);
		final Graphics2D g2d = image.createGraphics();
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		document.render(null, g2d, new ViewBox(0, 0, dim, dim));
		g2d.dispose();
	}

	/**
	 * @param colourId The colour ID, or null for the owner's colour.
	 * @return The colour of the piece.
	 */
	protected Color getPieceColour(final Integer colourId)
	{
		return Global.customPlayerColours[colourId == null ? owner : colourId.intValue()];
	}

	/**
	 * @param source The image.
	 * @param alpha  The opacity, from 0 (transparent) to 1 (opaque).
	 * @return A copy of the image drawn with that opacity.
	 */
	public static BufferedImage makeImageTranslucent(final BufferedImage source, final double alpha)
	{
		final BufferedImage translucent = new BufferedImage(source.getWidth(), source.getHeight(), BufferedImage.TYPE_INT_ARGB);
		final Graphics2D g2d = translucent.createGraphics();
		g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float)alpha));
		g2d.drawImage(source, 0, 0, null);
		g2d.dispose();
		return translucent;
	}
}
