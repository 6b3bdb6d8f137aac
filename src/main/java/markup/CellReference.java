package markup;

public final class CellReference {

    /**
     * Column letters then the row counted from 1: (0, 0) gives "A1", (27, 4) gives "AB5".
     */
    public static String cellName(final int column, final int row) {
        final StringBuilder name = new StringBuilder();
        // Bijective base 26: after each letter the column is divided by 26 and reduced by 1, so 26
        // gives "AA".
        for (int c = column; c >= 0; c = c / 26 - 1) {
            name.insert(0, (char) ('A' + c % 26));
        }
        return name.append(row + 1).toString();
    }
}
