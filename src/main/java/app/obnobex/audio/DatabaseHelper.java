package app.obnobex.audio;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Classe d'aide pour la gestion de la base de données SQLite de l'application ObnoBex.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Constructeur de la classe d'aide de la base de données.
     *
     * @param context Le contexte de l'application.
     */
    public DatabaseHelper(Context context) {
        // Version 1. Raising it makes onUpgrade drop and recreate TblFreq, deleting every saved
        // frequency.
        super(context, "obnobex.db", null, 1);
    }

    /**
     * Cette méthode est appelée lors de la création de la base de données. Elle définit la structure
     * de la table "TblFreq" pour stocker les informations relatives aux fréquences favorites.
     *
     * @param db La base de données SQLite.
     */
    @Override
    public final void onCreate(SQLiteDatabase db) {
        // Frequencies, limits and dates are all stored as TEXT. AUTOINCREMENT keeps IDs of deleted
        // rows from being reused.
        db.execSQL("CREATE TABLE TblFreq(ID INTEGER PRIMARY KEY AUTOINCREMENT, Name TEXT, Freq TEXT, Limrt TEXT, Limlft TEXT, Date TEXT);");
    }

    /**
     * Cette méthode est appelée lorsque la version de la base de données est mise à jour. Elle supprime
     * la table "TblFreq" puis la recrée.
     *
     * @param db        La base de données SQLite.
     * @param oldVersion L'ancienne version de la base de données.
     * @param newVersion La nouvelle version de la base de données.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The table is dropped without copying rows, so an upgrade loses all data.
        db.execSQL("DROP TABLE TblFreq;");
        db.execSQL("CREATE TABLE TblFreq(ID INTEGER PRIMARY KEY AUTOINCREMENT, Name TEXT, Freq TEXT, Limrt TEXT, Limlft TEXT, Date TEXT);");
    }
}
