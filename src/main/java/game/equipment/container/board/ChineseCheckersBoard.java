/*
 * Builds a Chinese Checkers board by making a size-9 hexagonal board and then deleting a fixed
 * list of sites. createBoard builds the cells, topology, axis labels and coordinates on the full
 * hexagon first. It then applies the removals and recomputes the radials on what remains.
 * createImage fills the cells, giving fixed index sets the player colours, and then draws thin
 * inner edges, a thick outer border and the graph image.
 */
package game.equipment.container.board;

import annotations.Opt;

import game.equipment.container.board.modify.Modify;
import game.equipment.container.board.modify.Remove;
import game.equipment.container.board.shape.Hexagonal;
import game.equipment.container.board.tiling.Hex;

import gnu.trove.list.array.TIntArrayList;

import graph.Face;
import graph.Vertex;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;

import main.Global;

import util.Context;

/**
 * Chinese Checkers board.
 */
public class ChineseCheckersBoard extends Board
{
	
	// -------------------------------------------------------------------------

	private static final long serialVersionUID = 1L;
	
	// ---------------------- Constructors ------------------------------------

	/**
	 * @param label The label of the board.
	 */
	public ChineseCheckersBoard
	(
		@Opt final String label
	)
	{		
		// A size-9 hexagonal shape on a hex tiling, passing Boolean.FALSE and a null tiling
		// argument.
		super(label, new Hexagonal(Integer.valueOf(9), Boolean.FALSE), new Hex(null), null);
	}

	// ---------------------- Methods -------------------------------------------
	
	@Override
	public void createBoard(final Integer beginIndex)
	{
		// The order matters: cells, site count, average radius, topology, axis labels and
		// coordinate copies are all built on the full hexagon before the transformation removes
		// any site.
		shape.makeShape(tiling.getUnit(), tiling.getX0(), tiling.getY0());
		cells = tiling.makeCells(shape);

		numSites = cells.size();

		calculateAverageCellRadius();
		
		tiling.createTopology(shape, this, graph);	
		
		graph.createAxisLabels(shape, tiling, graph);
		copyCoord();
		
		tranformationOnChineseCheckersBoard();
	}
	
	/**
	 * Apply modifications to get a Chinese Checkers board.
	 */
	private void tranformationOnChineseCheckersBoard() 
	{
	    // Ninety-six removals are listed by site index. They are not in ascending order, and their
	    // positions in the array run from 0 to 95.
	    final Modify[] modifications = new Modify[96];
	    
	    modifications[0] = new Remove(0);
	    modifications[1] = new Remove(1);
	    modifications[2] = new Remove(2);
	    modifications[3] = new Remove(3);
	    modifications[4] = new Remove(5);
	    modifications[5] = new Remove(6);
	    modifications[6] = new Remove(7);
	    modifications[7] = new Remove(8);
	    modifications[8] = new Remove(9);
	    modifications[9] = new Remove(10);
	    modifications[10] = new Remove(11);
	    modifications[11] = new Remove(12);
	    modifications[12] = new Remove(15);
	    modifications[13] = new Remove(16);
	    modifications[14] = new Remove(17);
	    modifications[15] = new Remove(18);
	    modifications[16] = new Remove(19);
	    modifications[17] = new Remove(20);
	    modifications[18] = new Remove(21);
	    modifications[19] = new Remove(22);
	    modifications[20] = new Remove(26);
	    modifications[21] = new Remove(27);
	    modifications[22] = new Remove(28);
	    modifications[23] = new Remove(29);
	    modifications[24] = new Remove(30);
	    modifications[25] = new Remove(31);
	    modifications[26] = new Remove(32);
	    modifications[27] = new Remove(33);
	    modifications[28] = new Remove(38);
	    modifications[29] = new Remove(39);
	    modifications[30] = new Remove(40);
	    modifications[31] = new Remove(41);  
	    modifications[32] = new Remove(55);
	    modifications[33] = new Remove(69);
	    modifications[34] = new Remove(70);
	    modifications[35] = new Remove(84);
	    modifications[36] = new Remove(85);
	    modifications[37] = new Remove(86);
	    modifications[38] = new Remove(100);
	    modifications[39] = new Remove(101);
	    modifications[40] = new Remove(102);
	    modifications[41] = new Remove(103);
	    modifications[42] = new Remove(117);
	    modifications[43] = new Remove(118);
	    modifications[44] = new Remove(119);
	    modifications[45] = new Remove(133);
	    modifications[46] = new Remove(134);
	    modifications[47] = new Remove(148);
	    modifications[48] = new Remove(175);
	    modifications[49] = new Remove(176);
	    modifications[50] = new Remove(177);
	    modifications[51] = new Remove(178);
	    modifications[52] = new Remove(187);
	    modifications[53] = new Remove(188);
	    modifications[54] = new Remove(189);
	    modifications[55] = new Remove(190);
	    modifications[56] = new Remove(198);
	    modifications[57] = new Remove(199);
	    modifications[58] = new Remove(200);
	    modifications[59] = new Remove(201);
	    modifications[60] = new Remove(208);
	    modifications[61] = new Remove(209);
	    modifications[62] = new Remove(210);
	    modifications[63] = new Remove(211);
	    modifications[64] = new Remove(213);
	    modifications[65] = new Remove(214);
	    modifications[66] = new Remove(215);
	    modifications[67] = new Remove(216);
	    modifications[68] = new Remove(204);
	    modifications[69] = new Remove(205);
	    modifications[70] = new Remove(206);
	    modifications[71] = new Remove(207);	    
	    modifications[72] = new Remove(194);
	    modifications[73] = new Remove(195);
	    modifications[74] = new Remove(196);
	    modifications[75] = new Remove(197);
	    modifications[76] = new Remove(183);
	    modifications[77] = new Remove(184);
	    modifications[78] = new Remove(185);
	    modifications[79] = new Remove(186);
	    modifications[80] = new Remove(161);
	    modifications[81] = new Remove(146);
	    modifications[82] = new Remove(147);
	    modifications[83] = new Remove(130);
	    modifications[84] = new Remove(131);
	    modifications[85] = new Remove(132);
	    modifications[86] = new Remove(113);
	    modifications[87] = new Remove(114);
	    modifications[88] = new Remove(115);
	    modifications[89] = new Remove(116);
	    modifications[90] = new Remove(97);
	    modifications[91] = new Remove(98);
	    modifications[92] = new Remove(99);
	    modifications[93] = new Remove(82);
	    modifications[94] = new Remove(83);
	    modifications[95] = new Remove(68);
	
	    // Apply the modifications.
	    modify = modifications;
	    // applyModifications reads the modify field just assigned, so the assignment must come
	    // first.
	    super.applyModifications();
	   
	    // Radials are made after the removals, so they are built from the reduced graph.
	    tiling.makeRadials(graph);
	}
	
	
	
	@Override
	public void createImage(final Context context, final int pixels)
	{
		final Graphics2D g2d = setRenderingValues(pixels);
		
		final float swRatio    = 0.005f;
		// The thin stroke is pixels * 0.005 rounded to an int, with a minimum of 1, and the thick
		// stroke is double that. For example, 1000 pixels give 5 and 10.
		final float swThin     = Math.max(1, (int)(pixels * swRatio + 0.5));
		final float swThick = (2 * swThin);
		
		// The same light blue is used for the inner lines and the border, with a pale blue as the
		// default cell fill.
		setStrokesAndColours
		(
				context, 
				new Color(120, 190, 240), 
				new Color(210, 230, 255), 
				null, 
				null,
				null,
				null,
				new Color(120, 190, 240), swThin, swThick
		);
		
		// Cells are filled first, then the inner edges are drawn with the thin stroke and the
		// outer border with the thick stroke, so each edge stays visible on top of the fill.
		fillCells(g2d, pixels);
		drawInnerCellEdges(g2d, pixels, colorLines, strokeThin);
		drawOuterCellEdges(g2d, pixels, colorBorder, strokeThick);		
		createGraphImage(context, pixels);
	}
	
	/**
	 * Fill the cells with their colours (pre-dominantly used for Chinese Checkers).
	 * 
	 * @param g2d    The graphics context to draw on.
	 * @param pixels The image size in pixels.
	 */
	@Override
	protected void fillCells(final Graphics2D g2d, final int pixels)
	{
		// Fill the cells.
		g2d.setColor(colorFillPhase0);
		g2d.setStroke(strokeThin);
		
		for (final Face cell : cells)
		{
			final GeneralPath path = new GeneralPath();
			// The path starts at the last vertex and draws a line through each vertex in turn to
			// close the cell outline. The y axis is flipped against pixels - 1.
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
			
			// The colour resets to the default fill for each cell. An index below 10 takes player
			// colour 4 and an index above 110 takes colour 1. The four lists below are disjoint
			// from each other and from those ranges, so each index matches at most one rule. For
			// example, index 5 gets colour 4, 111 gets colour 1, and 50 keeps the default.
			g2d.setColor(colorFillPhase0);
			
			if (cell.index() < 10)
				g2d.setColor(Global.customPlayerColours[4]);
			if (cell.index() > 110)
				g2d.setColor(Global.customPlayerColours[1]);
			
			// Each list is wrapped as a TIntArrayList so that contains() can test the cell index.
			// The arrays are rebuilt on every pass of the loop.
			final int p3Safe[] = new int[]{10,  11,  12,  13,  23,  24,  25,  35,  36,  46};
			if (TIntArrayList.wrap(p3Safe).contains(cell.index()))
				g2d.setColor(Global.customPlayerColours[3]);			
			
			final int p5Safe[] = new int[]{19,  20,  21,  22, 32,  33,  34,  44,  45,  55};
			if (TIntArrayList.wrap(p5Safe).contains(cell.index()))
				g2d.setColor(Global.customPlayerColours[5]);
			
			final int p2Safe[] = new int[]{98,  99,  100, 101, 86,  87,  88,  75,  76,  65};
			if (TIntArrayList.wrap(p2Safe).contains(cell.index()))
				g2d.setColor(Global.customPlayerColours[2]);
			
			final int p6Safe[] = new int[]{107, 108, 109, 110, 95,  96,  97,  84,  85,  74};
			if (TIntArrayList.wrap(p6Safe).contains(cell.index()))
				g2d.setColor(Global.customPlayerColours[6]);
			
			g2d.fill(path);
		}
	}
}
