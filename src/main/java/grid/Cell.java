package grid;

/**
 * A cell position, column and row counted from 0.
 */
public interface Cell {
    int getColumn();

    /**
     * Zero-based, unlike the row in a cell name, which starts at 1.
     */
    int getRow();
}
