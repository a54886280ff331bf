/*
 * Defines a hex-shaped token that draws its own normal and hidden images instead of loading an
 * image file. Each image is drawn at twice the target size on a transparent ARGB buffer, then
 * smoothly scaled down to the target size and stored in the inherited image or hiddenImage field.
 * The northFacing flag is set by the constructor or setNorthFacing and copied by clone. It chooses
 * which of two vertex layouts both drawing methods use.
 */
package game.equipment.component.piece;

import annotations.Name;
import annotations.Opt;

import game.equipment.container.board.Board;
import game.types.RoleType;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.Serializable;

import util.Context;

/**
 * Hex-shaped token playing piece.
 * 
 * @remarks This specifies a token ``hex-shaped'' playing piece.
 */
public final class Hex extends Piece implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	/** Whether to face a flat side North rather than a point. */
	protected boolean northFacing;
	
	/**
	 * A ``hex-shaped'' playing piece.
	 * 
	 * @param label The name of the piece component to place on the board during
	 *            play.
	 * @param role Default owner of component [Mover].
	 * @param north Set to true to default to typical flat ``northFacing'' hex.
	 */
	public Hex
	(
		@Opt       final String  label, 
		           final RoleType role, 
		@Opt @Name final Boolean north
	)
	{		
		super
		(
			label, 
			role,
			null, 
			null,
			null,
			null,
			null
		);

		// A null argument keeps the default of true, so a hex declared without north is drawn with
		// flat top and bottom edges.
		northFacing = north == null ? true : north.booleanValue();
	}
	
	//-------------------------------------------------------------------------

	@Override
	public void createImage(final Context context, final int pixels)
	{
		final Board board = context.game().board();
		
		// The factor 2.5 makes the hex wider than one cell diameter. For example,
		// averageCellRadius 0.05 and pixels 800 give dim 100, imageSize 200 and r 94.
		final int dim = (int)(board.averageCellRadius() * 2.5 * pixels);
		final int imageSize = dim*2;
		final int cx = imageSize/2;
		final int cy = imageSize/2;
		final double r  = 0.47 * imageSize;
	
		// The shape is drawn at double resolution here and only reduced to dim at the end, so the
		// SCALE_SMOOTH reduction softens the polygon's jagged edges.
		BufferedImage img = new BufferedImage(imageSize, imageSize, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g2d = (Graphics2D)img.getGraphics();
		
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
		g2d.setBackground(new Color(0, 0, 0, 0));		
				
		g2d.setColor(getPieceColour(colour));
		
		final Polygon hexagon = new Polygon();
		if (northFacing)
		{
			// With cos on x, i = 0 gives the vertex (cx - r, cy). The vertices then point west and
			// east, and the top and bottom are flat edges.
			for (int i = 0; i < 6; i++)
				hexagon.addPoint
				(
					(int)(cx - r * Math.cos(i * 2 * Math.PI / 6)),
					(int)(cy - r * Math.sin(i * 2 * Math.PI / 6))
				);
		}
		else  // pointy up
		{
			// Swapping sin and cos makes i = 0 give (cx, cy - r), directly above the centre, so a
			// point faces north.
			for (int i = 0; i < 6; i++)
				hexagon.addPoint
				(
					(int)(cx - r * Math.sin(i * 2 * Math.PI / 6)),
					(int)(cy - r * Math.cos(i * 2 * Math.PI / 6))
				);
		}
		g2d.fillPolygon(hexagon);
		
		// The outline width grows with the radius, and the +1 keeps it at least one pixel. With r
		// 94, (int)4.7 + 1 gives a width of 5.
		final int strokeWidth = (int)(r * 0.05)+1;
		g2d.setStroke(new BasicStroke(strokeWidth, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
		g2d.setColor(Color.black);
		g2d.drawPolygon(hexagon);
		
		final Image ii = img.getScaledInstance(dim, dim, Image.SCALE_SMOOTH);
		
		image = new BufferedImage(dim, dim, BufferedImage.TYPE_INT_ARGB);
		g2d = (Graphics2D)image.getGraphics();
		g2d.drawImage(ii, 0, 0, null);
	}

	@Override
	public void createHiddenImage(final Context context, final int pixels)
	{
		final Board board = context.game().board();
		
		// This uses the factor 2 rather than 2.5, so for the same board and pixels the hidden
		// image is smaller than the normal one.
		final int dim = (int)(board.averageCellRadius() * 2 * pixels);
		final int imageSize = dim*2;
		final int cx = imageSize/2;
		final int cy = imageSize/2;
		// r is half of imageSize, rounded, so along its vertex axis the hexagon spans the whole
		// canvas.
		final int r = (int)(imageSize * 0.5 + 0.5);
						
		BufferedImage img = new BufferedImage(imageSize, imageSize, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g2d = (Graphics2D)img.getGraphics();
				
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
		g2d.setBackground(new Color(0, 0, 0, 0));		

		// The hidden fill is always gray, whatever colour the piece has.
		g2d.setColor(Color.GRAY);

		
		final Polygon fillHex = new Polygon();
		if(northFacing){
		
			for (int i = 0; i < 6; i++)
				fillHex.addPoint
				(
						(int)(cx - r * Math.cos(i * 2 * Math.PI / 6)),
						(int)(cy - r * Math.sin(i * 2 * Math.PI / 6))
					);
			
			g2d.fillPolygon(fillHex);
			
			// The outline ratio is 0.075 of r here, against 0.05 in createImage.
			final int strokeWidth = (int)(r * 0.075)+1;
			g2d.setStroke(new BasicStroke(strokeWidth, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
			g2d.setColor(Color.black);
			g2d.drawPolygon(fillHex);
			
		}else{
		
		

		for (int i = 0; i < 6; i++)
			fillHex.addPoint
			(
				(int)(cx - r * Math.sin(i * 2 * Math.PI / 6)),
				(int)(cy - r * Math.cos(i * 2 * Math.PI / 6))
			);
		
		g2d.fillPolygon(fillHex);
		
		final int strokeWidth = (int)(r * 0.075)+1;
		g2d.setStroke(new BasicStroke(strokeWidth, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
		g2d.setColor(Color.black);
		g2d.drawPolygon(fillHex);
		}
		
		final Image ii = img.getScaledInstance(dim, dim, Image.SCALE_SMOOTH);
		
		// The result goes into hiddenImage rather than image, so this method never overwrites the
		// normal picture.
		hiddenImage = new BufferedImage(dim, dim, BufferedImage.TYPE_INT_ARGB);
		
		g2d = (Graphics2D)hiddenImage.getGraphics();
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
		g2d.drawImage(ii, 0, 0, null);	
	}
	
	@Override
	public void createShadow(final Context context)
	{
		// do not even try for now
	}

	//-------------------------------------------------------------------------
		
	@Override
	public Hex clone()
	{
		final Hex c = (Hex)super.clone();
		// The flag is copied explicitly through the setter, so the clone draws with the same
		// orientation as the original.
		c.setNorthFacing(northFacing);
		return c;
	}	

	//-------------------------------------------------------------------------
	
	/**
	 * @param northFacing Whether a flat side faces North.
	 */
	public void setNorthFacing(final boolean northFacing)
	{
		this.northFacing = northFacing;
	}
	
}
