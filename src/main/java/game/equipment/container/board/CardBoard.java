/*
 * Builds a square card table whose size is set by the global player count. After creating the
 * cells and topology, createBoard picks a fixed list of site removals for three, four or five
 * players, stores it in the inherited modify field, and applies it. Any other player count keeps
 * the full square.
 */
package game.equipment.container.board;

import annotations.Opt;

import game.equipment.container.board.modify.Modify;
import game.equipment.container.board.modify.Remove;
import game.equipment.container.board.shape.Square;

import main.Global;

/**
 * Table used for card games, laid out by the number of players.
 */
public class CardBoard extends Board
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * To construct a card table depending of the number of players.
	 * @param label The label of the board.
	 */
	public CardBoard(@Opt final String label)
	{
		// The square shape is sized directly from Global.currentNumberOfPlayers, so that value
		// must be set before construction.
		super(label, new Square(Integer.valueOf(Global.currentNumberOfPlayers)), new game.equipment.container.board.tiling.Square(), null);
	}
	
	// -------------------------------------------------------------------------
	
    @Override
    public void createBoard(final Integer beginIndex)
    {
        // Shape, cells, site count, average radius and topology are built in this order, before
        // any removal.
        shape.makeShape(tiling.getUnit(), tiling.getX0(), tiling.getY0());
        cells = tiling.makeCells(shape);
        numSites = cells.size();

        calculateAverageCellRadius();

        tiling.createTopology(shape, this, graph);

        // Make changes to fit the requested number of players.
        Modify[] modifications = new Modify[0];
        // The switch is on players minus one. For example, 3 players hits case 2 and removes seven
        // sites, 4 players removes thirteen, and 5 players removes twenty-one. Any other count
        // leaves modifications empty.
        switch (Global.currentNumberOfPlayers - 1)
        {
            case 2: // 3P
            {
                modifications = new Modify[]{
                    new Remove(0),
                    new Remove(2),
                    new Remove(3), 
                    new Remove(4), 
                    new Remove(5), 
                    new Remove(6), 
                    new Remove(8),
                };
                break;
            }
            case 3: // 4P
            {
                modifications = new Modify[]{
                    new Remove(1),
                    new Remove(3),
                    new Remove(4),
                    new Remove(5),
                    new Remove(6), 
                    new Remove(7),
                    new Remove(8),
                    new Remove(10),
                    new Remove(11),
                    new Remove(12),
                    new Remove(13), 
                    new Remove(14),
                    new Remove(15),
                };
                break;
            }
            case 4: // 5P
            {
                modifications = new Modify[]{
                    new Remove(0),
                    new Remove(1),
                    new Remove(3),
                    new Remove(4),
                    new Remove(5),
                    new Remove(6),
                    new Remove(7),
                    new Remove(8),
                    new Remove(9),
                    new Remove(11),
                    new Remove(12),
                    new Remove(13),
                    new Remove(15),
                    new Remove(16),
                    new Remove(17),
                    new Remove(18),
                    new Remove(19),
                    new Remove(20),
                    new Remove(21),
                    new Remove(23),
                    new Remove(24),
                };
                break;
            }
            default:
                break;
        }

        // Apply the modifications.
        modify = modifications;
        // applyModifications works from the modify field, so the field has to be assigned first.
        super.applyModifications();
    }
}
