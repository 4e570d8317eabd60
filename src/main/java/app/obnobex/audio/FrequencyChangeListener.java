package app.obnobex.audio;

/**
 * Écouteur des changements de fréquence de la barre.
 */
public interface FrequencyChangeListener {
    void setFrequency(int frequency);
}
