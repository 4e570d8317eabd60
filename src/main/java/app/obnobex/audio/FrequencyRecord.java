package app.obnobex.audio;

/**
 * Une fréquence enregistrée, telle que ses colonnes de TblFreq la reçoivent.
 */
public final class FrequencyRecord {
    public String name, frequency, rightLimit, leftLimit, date;
}
