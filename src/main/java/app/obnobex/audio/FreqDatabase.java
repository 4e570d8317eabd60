package app.obnobex.audio;

import android.database.sqlite.SQLiteDatabase;

import com.valrolio.obnobex.ObnoBex;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Accès à la table des fréquences enregistrées et aux lignes lues.
 */
public final class FreqDatabase {
    public final DatabaseHelper openHelper;
    public SQLiteDatabase db;
    public final ArrayList rows = new ArrayList();
    public HashMap row;

    public FreqDatabase(ObnoBex tune) {
        openHelper = new DatabaseHelper(tune);
    }
}
