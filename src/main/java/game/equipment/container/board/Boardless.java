/*
 * Makes a board with no fixed layout that follows the pieces on it. The constructor stretches the
 * shape to a fixed size and tiles it. On each repaint, drawState stores the current state, and
 * changeCellLocations reads it to re-project every cell's pixel and every vertex's position around
 * the occupied cells, with a zoom limited to a set range. drawState then rebuilds component images
 * only when that zoom changes, draws the piece images site by site and level by level, and renders
 * the graph image last. So drawState must set currentState before changeCellLocations runs.
 */
package game.equipment.container.board;

import annotations.Opt;

import game.equipment.component.Component;
import game.equipment.container.Container;
import game.equipment.container.board.shape.Rhombus;
import game.equipment.container.board.shape.Shape;
import game.equipment.container.board.tiling.Tiling;
import game.equipment.container.puzzleBoard.PuzzleBoard;

import graph.Face;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import main.Global;

import util.Context;
import util.Trial;
import util.state.State;
import util.state.containerStackingState.BaseContainerStateStacking;
import util.state.containerState.BaseContainerState;
import util.state.containerState.ContainerState;
import util.state.puzzleState.PuzzleState;

/**
 * Template for a boardless game.
 */
public class Boardless extends Board
{
	
	//-------------------------------------------------------------------------

	private static final long serialVersionUID = 1L;
	
	/** Current state. */
	private State currentState = null;
	
	/**
	 * Zoom used for the last component image rebuild. It is one more than the value
	 * changeCellLocations returned, and stays 0.0 until the first drawState.
	 */
	private double zoom;
	
	/**
	 * Gives the zoom computed during the most recent drawState.
	 */
	public double getZoom() {
		return zoom;
	}
	
	// ---------------------- Constructors ------------------------------------

	/**
	 * @param label  The label of the board.
	 * @param shape  The shape of the board.
	 * @param tiling  The tiling of the board.
	 */
	public Boardless
	(
			@Opt final String label, 
			final Shape shape, 
			final Tiling tiling
	)
	{
		super(label, shape, tiling, null);
				
		// Sets each leading non-zero dimension of the shape to 41 and stops at the first zero, so
		// {5, 5} becomes {41, 41} and {7, 0} becomes {41, 0}.
		for (int indexDim = 0; indexDim < this.shape.dim().length; indexDim++)
		{
			if(this.shape.dim()[indexDim] == 0) break;
			this.shape.dim()[indexDim] = 41;
		}
		
		// The tiling is laid out on the enlarged dimensions, with a unit of 65.0 for a Rhombus and
		// 100.0 for any other shape.
		if (!(shape instanceof Rhombus))
			this.tiling.initTiling(this.shape.dim(), 100.0);
		else 
			this.tiling.initTiling(this.shape.dim(), 65.0);		
			
		isBoardless = true;
	}
	
	// ---------------------- Methods -------------------------------------------

	
	public double changeCellLocations(final int pixels)
	{
		// The zoom-out divisor is clamped to the range [8, 24] further down.
		double maxZoomOutFactor = 24;
		double minZoomOutFactor = 8;

		int numberOccupiedCells = 0;
		
		// Sentinel starting bounds, so every centroid is expected to fall within plus or minus
		// 99999.
		double minX = 99999;
		double minY = 99999;
		double maxX = -99999;
		double maxY = -99999;
		double minXOccupied = 99999;
		double minYOccupied = 99999;
		double maxXOccupied = -99999;
		double maxYOccupied = -99999;
				
		// Extent of the whole board, taken from cell centroids.
		for (Face cell : cells)
		{
			if (cell.centroid().x < minX)
				minX = cell.centroid().x;
			if (cell.centroid().x > maxX)
				maxX = cell.centroid().x;
			if (cell.centroid().y < minY)
				minY = cell.centroid().y;
			if (cell.centroid().y > maxY)
				maxY = cell.centroid().y;
		}
		
		// Calculate only if occupied cells
		// TODO: Only works for Board, need to make it work with larger Equipment
		if (currentState != null)
		{
			// Counts the cells of container 0 whose what value is non-zero and tracks their
			// extent. This is skipped while currentState is still null, that is, before any
			// drawState.
			for (Face cell : cells)
			{
				if (currentState.containerStates()[0].what(cell.index()) != 0)
				{
					numberOccupiedCells++;
					if (cell.centroid().x < minXOccupied)
						minXOccupied = cell.centroid().x;
					if (cell.centroid().x > maxXOccupied)
						maxXOccupied = cell.centroid().x;
					if (cell.centroid().y < minYOccupied)
						minYOccupied = cell.centroid().y;
					if (cell.centroid().y > maxYOccupied)
						maxYOccupied = cell.centroid().y;
				}
			}
		}
		
		// Defaults when fewer than two cells are occupied: zoom 2, centred on (0.5, 0.5).
		double zoom = 2;
		double centerPointX = .5;
		double centerPointY = .5;
		
		if (numberOccupiedCells > 1)
		{
			// Find zoom factor
			double boardZoomX = (maxX - minX) / (maxXOccupied - minXOccupied);
			double boardZoomY = (maxY - minY) / (maxYOccupied - minYOccupied);
			
			// Worked example: a board span of 1.0 and an occupied span of 0.25 on both axes give
			// boardZoom 4 and a divisor of 24/4 = 6. That is raised to 8, so zoom = 4/8 = 0.5.
			double zoomOutFactor = maxZoomOutFactor / Math.min(boardZoomX, boardZoomY);
			
			// Limit zoomout amount
			if (zoomOutFactor > maxZoomOutFactor)
				zoomOutFactor = maxZoomOutFactor; 
			else if (zoomOutFactor < minZoomOutFactor)
				zoomOutFactor = minZoomOutFactor;
			
			// Zoom with respect to smallest scale
			zoom = Math.min(boardZoomX, boardZoomY) / zoomOutFactor;
			
			// Center point of occupied region
			centerPointX = (maxXOccupied - minXOccupied)/2 + minXOccupied;
			// Midpoint of the occupied bounding box.
			centerPointY = (maxYOccupied - minYOccupied)/2 + minYOccupied;
		}		
		
		// Offset every cell and vertex from the center point				
		for (Face cell : cells) 
		{
			// Offset from zoomed center location
			// + 0.5 to stop flooring the cast to int
			double newXPixel = (cell.centroid().x + (cell.centroid().x - centerPointX) * zoom) * pixels + 0.5;
			// The y value is subtracted from pixels because screen y grows downward. Example with
			// pixels 1000, zoom 0.5 and centre 0.5: x 0.6 gives (0.6 + 0.05) * 1000 + 0.5 = 650.5,
			// stored as 650.
			double newYPixel = (pixels-((cell.centroid().y + (cell.centroid().y - centerPointY) * zoom))* pixels) + 0.5;
			
			cell.setPixel
			(
					(int)newXPixel, 
					(int)newYPixel 
			);
		}
		
		// Vertex i is moved to the projected centroid of cell i, divided by pixels so that its
		// position stays normalised.
		for (int i = 0; i < graph.vertices().size(); i++)
		{
			Face cell = cells.get(i);
			double newXPixel = (cell.centroid().x + (cell.centroid().x - centerPointX) * zoom) * pixels + 0.5;
			double newYPixel = (pixels-((cell.centroid().y + (cell.centroid().y - centerPointY) * zoom))* pixels) + 0.5;
			graph.vertices().get(i).setPosn(newXPixel/pixels, newYPixel/pixels);
		}
		// drawState adds 1 to this value before using it as an image scale.
		return zoom;
	}	
	
	@Override
	public void drawState(final Graphics2D g2d, 
						  final Context context, 
						  final Rectangle placement)
	{
		// Must run before changeCellLocations, which reads currentState to find the occupied
		// cells.
		currentState = context.state();
		double oldzoom = zoom;
		// Components are re-rendered at resolution * zoom only when the zoom differs from the
		// previous frame. For example, resolution 100 and zoom 1.5 give 150-pixel images.
		zoom = changeCellLocations(context.game().getResolution()) + 1;
		int resolution = context.game().getResolution();
		for (final Component comp : context.game().equipment().components())
		{
			if (comp == null)
				continue;
			
			if (oldzoom != zoom)
				comp.createImage(context, (int)(resolution * zoom));
		}
		
		g2d.setRenderingHint
		(
				RenderingHints.KEY_ANTIALIASING, 
				RenderingHints.VALUE_ANTIALIAS_ON
		);
		g2d.setRenderingHint
		(
				RenderingHints.KEY_RENDERING, 
				RenderingHints.VALUE_RENDER_QUALITY
		);
		g2d.setRenderingHint
		(
				RenderingHints.KEY_INTERPOLATION, 
				RenderingHints.VALUE_INTERPOLATION_BICUBIC
		);
		g2d.setRenderingHint
		(
				RenderingHints.KEY_COLOR_RENDERING, 
				RenderingHints.VALUE_COLOR_RENDER_QUALITY
		);
		g2d.setRenderingHint
		(
				RenderingHints.KEY_ALPHA_INTERPOLATION, 
				RenderingHints.VALUE_ALPHA_INTERPOLATION_QUALITY
		);
		g2d.setRenderingHint
		(
				RenderingHints.KEY_TEXT_ANTIALIASING, 
				RenderingHints.VALUE_TEXT_ANTIALIAS_ON
		);
		
		// Receives the width and height of each drawn image. The last width is passed to
		// createGraphImageBoardless and stays 0 if no image is drawn.
		int sx = 0;
		int sy = 0;
		
		final Board board = context.game().board();
		final String label = "Board";
		// If no container is labelled "Board", the method returns here and draws no pieces, no
		// puzzle hints and no graph image.
		final Container equip = context.game().mapContainer().get(label);
				
		if (equip == null)
			return;
			
		final Trial trial = context.trial();
		final State state = trial.state();	
		final ContainerState cs = state.containerStates()[0];
			
		for (int site = 0; site < cells.size(); site++)
		{		
			final Face c = cells.get(site);
			final Point posn = c.pixel();
			
			int what = -1;
			int count = 1;
			
			// Stack counts come from a BaseContainerState. Puzzle games read the value through
			// PuzzleState and keep count 1, as do all other state types.
			if (cs instanceof BaseContainerState)
			{
				if (!context.game().requiresPuzzle())
				{
					what = cs.what(site);
					count = ((BaseContainerState)cs).count(site);
				}
				else
				{
					final PuzzleState ps = (PuzzleState)cs;
					what = ps.what(site);
					count = 1;
				}
			}
			else
			{
				what = cs.what(site);
			}

			if (what == 0)
				continue;  // site is empty

			// A value of -1 stops the whole draw, so later sites and the final graph image are
			// skipped.
			if (what == -1)
			{
				System.out.println
				(
					"** GameView.drawState(): Couldn't find item for value " + what + "."
				);
				return;
			}
			
			// Is there a stack at this position? (0x20 is the stacking state flag)
			final boolean requiresStack = ((context.game().stateFlags() & 0x20) != 0);
			
			// Non-stacking games draw one level. Stacking games draw every level of the stack and
			// read the component for each level.
			int levelNumber = 1;
			if (requiresStack)
				levelNumber = ((BaseContainerStateStacking)cs).sizeStack(site);

			for (int level = 0; level < levelNumber; level++)
			{
				// Draw each token image on this site
				if (requiresStack)
					what = ((BaseContainerStateStacking)cs).what(site, level);

				// The what value is used directly as the index into the component list.
				final Component component = context.game().equipment().components().get(what);
				final BufferedImage img = component.image();
				
				if (img == null)
				{
					System.out.println
					(
							"** Null image for item \"" + component.name() + "\"."
					);
				}
				else  // we have the image
				{
					sx = img.getWidth();
					sy = img.getHeight();
					
					// Centres the image on the cell's pixel and shifts it by the placement origin.
					int x0 = posn.x - sx/2 + placement.x;
					int y0 = posn.y - sy/2 + placement.y;
					
					int x1 = x0 + sx;
					int y1 = y0 + sy;

					// Skips the piece currently being dragged: the selected site while a drag is
					// active and the level is inside the selected stack range. In
					// hidden-information games, an image is drawn only if it is not hidden from
					// the current mover.
					if (site != Global.indexSelected || !Global.pieceBeingDragged || level < Global.minStackNumber || level > Global.maxStackNumber)
					{
						if (!context.game().hiddenInformation())	// not a partial observation game
						{
							g2d.drawImage(img, x0, y0, null);
						}
						else	// partial observation game
						{
							final int mover = context.trial().state().mover();
							if (!cs.isHidden(site, mover))
							{
								g2d.drawImage(img, x0, y0, null);
							}
						}
					}
					
					// Overlays a copy at 0.5 translucency on the selected stack levels.
					if (Global.drawSelectedPiece && site == Global.indexSelected && level >= Global.minStackNumber && level <= Global.maxStackNumber)
					{
						final BufferedImage imgPieceSelected = Component.makeImageTranslucent(component.image(), 0.5);
						g2d.drawImage(imgPieceSelected, x0, y0, null);
					}
					
					// Counts above 1 are drawn in red on level 0 only, at font size 20, or 16
					// above 9, or 12 above 99. The text is centred on the image using string
					// bounds measured with the original font.
					if (count > 1 && level == 0)
					{
						final Font oldFont = g2d.getFont();						
						g2d.setFont(new Font(oldFont.getFontName(), Font.BOLD, 20));
						g2d.setColor(Color.RED);
						
						if (count > 9)
						{
							g2d.setFont(new Font(oldFont.getFontName(), Font.BOLD, 16));	
						}
						
						if (count > 99)
						{
							g2d.setFont(new Font(oldFont.getFontName(), Font.BOLD, 12));							
						}
						final Rectangle2D rect = oldFont.getStringBounds(Integer.toString(count), g2d.getFontRenderContext());
						g2d.drawString(Integer.toString(count), (int)((x0+x1)/2-rect.getWidth()/2), (int)((y0+y1)/2+rect.getHeight()/2));
						// Restores the font so that later drawing is unaffected.
						g2d.setFont(oldFont);
					}
				}
			}
		}
		
		if (board instanceof PuzzleBoard)
		{
			final PuzzleBoard boardPuzzle = (PuzzleBoard) board;
			boardPuzzle.drawPuzzleHints(g2d, context, placement);
		}
		
		// Builds the graph image using the current zoom and the last image width.
		createGraphImageBoardless(context, resolution, zoom, sx);
	}

	// -------------------------------------------------------------------------

}
