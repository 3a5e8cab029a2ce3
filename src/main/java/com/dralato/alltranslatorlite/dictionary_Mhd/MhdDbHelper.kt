package com.dralato.alltranslatorlite.dictionary_Mhd

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The word-meaning dictionary. The database is made on first open from the asset dictionary.tsv
 * (one "word<TAB>meaning" a line).
 */
class MhdDbHelper(private val contextMhd: Context) :
    SQLiteOpenHelper(contextMhd, "dictionary_mhd.db", null, 1) {

    /**
     * Set only by opendbMhd. getmeaningMhd dereferences it, so opendbMhd must run first.
     */
    private var dbMhd: SQLiteDatabase? = null

    override fun onCreate(db: SQLiteDatabase) {
        // word is the primary key, so each word holds one row and lookups by word use the key
        // index.
        db.execSQL("CREATE TABLE words (word TEXT PRIMARY KEY, meaning TEXT NOT NULL)")
        // One compiled statement serves every line. Each pair of bindString calls replaces the
        // previous values.
        val insertMhd = db.compileStatement("INSERT INTO words (word, meaning) VALUES (?, ?)")
        // Blank lines are skipped. Each line splits at its first tab only, so tabs inside a
        // meaning are kept.
        contextMhd.assets.open("dictionary.tsv").bufferedReader().useLines { linesMhd ->
            linesMhd.filter { it.isNotBlank() }.forEach { lineMhd ->
                val (wordMhd, meaningMhd) = lineMhd.split('\t', limit = 2)
                insertMhd.bindString(1, wordMhd)
                insertMhd.bindString(2, meaningMhd)
                insertMhd.executeInsert()
            }
        }
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    fun opendbMhd() {
        dbMhd = readableDatabase
    }

    /** The meaning of [wordMhd], or null when the word is not in the dictionary. */
    fun getmeaningMhd(wordMhd: String?): String? {
        if (wordMhd == null) return null
        // The = comparison uses SQLite's default binary collation, so the match is exact and
        // case-sensitive. use closes the cursor.
        dbMhd!!.rawQuery("SELECT meaning FROM words WHERE word = ?", arrayOf(wordMhd)).use {
            return if (it.moveToFirst()) it.getString(0) else null
        }
    }

    fun closedbMhd() {
        close()
    }
}
