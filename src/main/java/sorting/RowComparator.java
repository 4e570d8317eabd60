package sorting;

import app.obnobex.audio.FreqDatabase;

import java.util.Comparator;
import java.util.HashMap;

/**
 * Orders saved rows by one column, numerically, in the order loadFrequencies reads them
 * (0 ID, 1 Name, 2 Freq, 3 Limrt, 4 Limlft, 5 Date).
 */
public final class RowComparator implements Comparator<HashMap> {
    public static final String[] COLUMNS = {"ID", "Name", "Freq", "Limrt", "Limlft", "Date"};

    public final int column;
    public final FreqDatabase database;

    public RowComparator(int column, FreqDatabase database) {
        this.column = column;
        this.database = database;
    }

    @Override
    public final int compare(HashMap first, HashMap second) {
        String key = COLUMNS[column];
        return Integer.compare(Integer.parseInt((String) first.get(key)), Integer.parseInt((String) second.get(key)));
    }
}
