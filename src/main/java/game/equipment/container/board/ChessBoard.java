/*
 * Builds a chessboard as a square or rectangle on a square tiling. createImage sets the stroke
 * widths and colours, fills each cell as a closed polygon in one of two alternating colours, draws
 * a thick outer border over the fill, and then renders the graph image.
 */
package game.equipment.container.board;

import annotations.Opt;

import game.equipment.container.board.shape.Rect;
import game.equipment.container.board.shape.Square;

import graph.Face;
import graph.Vertex;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;

import util.Context;

/**
 * Chessboard.
 */
public class ChessBoard extends Board
{
	
	// -------------------------------------------------------------------------

	private static final long serialVersionUID = 1L;
	
	// ---------------------- Constructors ------------------------------------

	/**
	 * @param label The label for the board.
	 * @param row   The number of rows and columns for the board.
	 * @param col   The number of columns for the board.
	 */
	public ChessBoard
	(
		@Opt     final String  label, 
		final Integer row,
		@Opt		 final Integer col
	)
	{		
		// A null col gives a row-by-row Square, otherwise a row-by-col Rect.
		super
		(
			label, 
			(col == null)
			?
			new Square(row)
			:
			new Rect(row,col),
			new game.equipment.container.board.tiling.Square(), 
			null
		);
	}

	// ---------------------- Methods -------------------------------------------
	
	@Override
	public void createImage(final Context context, final int pixels)
	{
		final Graphics2D g2d = setRenderingValues(pixels);

		final float swRatio = 0.005f;
		
		// The thin stroke is pixels * 0.005 rounded to an int, with a minimum of 1, and the thick
		// stroke is three times that. For example, 1000 pixels give 5 and 15, and 100 pixels give
		// 1 and 3.
		final float swThin = Math.max(1, (int)(pixels * swRatio + 0.5));
		final float swThick = (3 * swThin);
		
		setStrokesAndColours
		(
				context,
				null, 
				new Color(250, 221, 144),
				new Color(200,150,75),
				null,
				null,
				null,
				new Color(153, 51, 0), swThin, swThick
		);
		
		// Cells are filled before the border is drawn, so the border stays visible on top.
		fillCells(g2d, pixels);
		drawOuterCellEdges(g2d, pixels, colorBorder, strokeThick);
		createGraphImage(context, pixels);
	}
	
	@Override
	protected void fillCells(final Graphics2D g2d, final int pixels)
	{
		// Fill the cells.
		g2d.setStroke(strokeThin);

		for (final Face cell : cells)
		{
			final GeneralPath path = new GeneralPath();
			// The path starts at the cell's last vertex and draws a line to each vertex in turn,
			// which closes the polygon. Positions are scaled by pixels, and y is flipped against
			// pixels - 1.
			for (int v = 0; v < cell.vertices().size(); v++)
			{
				if (path.getCurrentPoint() == null)
				{
					final Vertex prev = cell.vertices().get(cell.vertices().size()-1);
					final double x0 = prev.posn().x * pixels;
					final double y0 = (pixels - 1) - prev.posn().y * pixels;
					path.moveTo(x0, y0);
				}
				
				final Vertex v1 = cell.vertices().get(v);
				final double x1 = v1.posn().x * pixels;	
				final double y1 = (pixels - 1) - v1.posn().y * pixels;
				path.lineTo(x1, y1);
			}
						
			// Alternate the two fill colours in a checkered pattern
			final Vertex vertex = graph.vertices().get(cell.index());
			// The colour depends on the row and column parity of the graph vertex with the cell's
			// index. Equal parity uses phase 1 and unequal parity uses phase 0, so (0,0) gets
			// phase 1 and (0,1) gets phase 0.
			if (vertex.coord().row % 2 == 0)
			{
				if (vertex.coord().col % 2 == 0)
					g2d.setColor(colorFillPhase1);	
				else
					g2d.setColor(colorFillPhase0);
			}
			else
			{
				if (vertex.coord().col % 2 == 0)
					g2d.setColor(colorFillPhase0);	
				else
					g2d.setColor(colorFillPhase1);
			}

			g2d.fill(path);
		}		

	}
	

}
