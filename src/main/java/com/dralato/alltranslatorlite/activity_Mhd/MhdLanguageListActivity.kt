/*
 * Shows the languages held by MhdTranslateViewModel in a searchable list, with a download and a
 * delete action per row and a way to pick one as the first or second language. In onCreate the
 * activity builds one false download flag per language and then rebuilds the whole adapter each
 * time availableModelsMhd emits. Every item click first saves the list's scroll state, so the next
 * rebuild can put the list back where it was. Picking a name stores its position and text in
 * shared preferences, pushes source and target into MhdAllDictonaryActivity's static view model,
 * sets its changeMhd to 1 and closes.
 */
package com.dralato.alltranslatorlite.activity_Mhd

import android.app.AlertDialog
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dralato.alltranslatorlite.R
import com.dralato.alltranslatorlite.common_Mhd.MhdSharedPrefHelper
import com.dralato.alltranslatorlite.fncadapter_Mhd.MhdLanguageAdapter
import com.dralato.alltranslatorlite.model.KakacheckDownloadOrNot
import com.dralato.alltranslatorlite.other_Mhd.MhdAppUtils
import com.dralato.alltranslatorlite.viewmodel_Mhd.MhdTranslateViewModel

class MhdLanguageListActivity : AppCompatActivity(), MhdLanguageAdapter.ItemClickListener {
    private lateinit var viewModelMhd: MhdTranslateViewModel

    private var languageDownloadListMhd: MutableList<String>? = null
    private var adapterMhd: MhdLanguageAdapter? = null

    /**
     * Kept index-aligned with availableLanguagesMhd and handed to each new adapter; entry i
     * belongs to the language at position i.
     */
    var mdownloadMhd: ArrayList<KakacheckDownloadOrNot.download>? = null
    private val KEY_RECYCLER_STATEMhd = "recycler_statee"
    /**
     * Stays null until the first item click, so the first list load restores no scroll position.
     */
    private var mBundleRecyclerViewStateMhd: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language_list_mhd)
        MhdAppUtils.statusBarColorMhd(this@MhdLanguageListActivity)

        languageDownloadListMhd = ArrayList()
        mdownloadMhd = ArrayList()
        viewModelMhd = ViewModelProvider(this).get(MhdTranslateViewModel::class.java)

        // Builds one download flag per available language, all false, in the same order as
        // availableLanguagesMhd.
        for (i in 0 until viewModelMhd.availableLanguagesMhd.size) {
            val download = KakacheckDownloadOrNot.download()
            download.downloadkaka = false
            mdownloadMhd!!.add(download)
        }
        // A new adapter is created on every emission, so any filter or scroll state is lost unless
        // it is reapplied below; the !! makes a null emission throw.
        viewModelMhd.availableModelsMhd.observe(this) { downloadedCodesMhd ->
            findViewById<RecyclerView>(R.id.rcvLanguageMhd).layoutManager = LinearLayoutManager(this)
            adapterMhd = MhdLanguageAdapter(
                this,
                viewModelMhd.availableLanguagesMhd,
                mdownloadMhd,
                this,
                downloadedCodesMhd!!
            )
            // Reapplies the current search text, so the list stays filtered when a download or
            // delete causes a new emission.
            if (findViewById<EditText>(R.id.searchBoxMhd).text.length > 0) adapterMhd?.filter?.filter(
                findViewById<EditText>(
                    R.id.searchBoxMhd
                ).text
            )
            findViewById<RecyclerView>(R.id.rcvLanguageMhd).adapter = adapterMhd
            // Hidden on the first emission and left hidden afterwards.
            findViewById<ProgressBar>(R.id.pbMhd).visibility = View.GONE

            // Restore the scroll position saved before the last item action
            if (mBundleRecyclerViewStateMhd != null) {
                // Uses the layout manager state saved by onItemClick_vhrMhd just before the action
                // that led to this emission.
                val listStateMhd = mBundleRecyclerViewStateMhd!!.getParcelable<Parcelable?>(
                    KEY_RECYCLER_STATEMhd
                )
                findViewById<RecyclerView>(R.id.rcvLanguageMhd).layoutManager?.onRestoreInstanceState(
                    listStateMhd
                )
            }
        }

        findViewById<ImageView>(R.id.ivBackMhd).setOnClickListener { finish() }
        // Setting empty text fires the TextWatcher below, which resets the filter to show every
        // language and hides this icon.
        findViewById<ImageView>(R.id.ivSearchCloseMhd).setOnClickListener {
            findViewById<EditText>(
                R.id.searchBoxMhd
            ).setText(
                ""
            )
        }
        findViewById<EditText>(R.id.searchBoxMhd).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                adapterMhd?.filter?.filter(s)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // The clear icon is shown only while the box holds at least one character.
                if (findViewById<EditText>(R.id.searchBoxMhd).text.toString()
                        .length > 0
                ) findViewById<ImageView>(R.id.ivSearchCloseMhd).visibility =
                    View.VISIBLE else findViewById<ImageView>(R.id.ivSearchCloseMhd).visibility =
                    View.GONE
            }
        })
    }

    /**
     * Saves the scroll state first, so the adapter rebuilt after a download or delete can scroll
     * back to the same place.
     */
    override fun onItemClick_vhrMhd(position: Int, v: View) {
        mBundleRecyclerViewStateMhd = Bundle()
        val listStateMhd =
            findViewById<RecyclerView>(R.id.rcvLanguageMhd).layoutManager?.onSaveInstanceState()
        mBundleRecyclerViewStateMhd?.putParcelable(KEY_RECYCLER_STATEMhd, listStateMhd)

        when (v.id) {
            R.id.ivDeleteMhd -> showAlertMhd(position)
            R.id.ivDownloadMhd -> viewModelMhd.downloadLanguageMhd(viewModelMhd.availableLanguagesMhd[position])

            R.id.tvLanguageNameMhd -> {
                // The "come_from" extra must be present or the !! throws; any value other than
                // "first_language" takes the second-language branch.
                if (intent.getStringExtra("come_from")!! == "first_language") {
                    MhdAllDictonaryActivity.changeMhd = 1
                    MhdSharedPrefHelper.instanceMhd.saveMhd(
                        "first_selected_language_position",
                        position
                    )
                    MhdSharedPrefHelper.instanceMhd.saveMhd(
                        "first_selected_language",
                        viewModelMhd.availableLanguagesMhd[position].toString()
                    )
                    // Both sides are read back from preferences with default 0, so the side not
                    // just chosen keeps its stored position. Example: picking position 5 as first
                    // while the second is stored as 2 gives source = languages[5] and target =
                    // languages[2]. A side that was never saved falls back to index 0.
                    MhdAllDictonaryActivity.viewModelMhd!!.sourceLangMhd.value =
                        viewModelMhd.availableLanguagesMhd[MhdSharedPrefHelper.instanceMhd.getMhd(
                            "first_selected_language_position", 0
                        )]
                    MhdAllDictonaryActivity.viewModelMhd!!.targetLangMhd.value =
                        viewModelMhd.availableLanguagesMhd[MhdSharedPrefHelper.instanceMhd.getMhd(
                            "second_selected_language_position", 0
                        )]
                } else {
                    MhdAllDictonaryActivity.changeMhd = 1
                    MhdSharedPrefHelper.instanceMhd.saveMhd(
                        "second_selected_language_position",
                        position
                    )
                    MhdSharedPrefHelper.instanceMhd.saveMhd(
                        "second_selected_language",
                        viewModelMhd.availableLanguagesMhd[position].toString()
                    )

                    // MhdAllDictonaryActivity.viewModelMhd must already be set, or the !! throws
                    // here as in the first branch.
                    MhdAllDictonaryActivity.viewModelMhd!!.sourceLangMhd.value = viewModelMhd.availableLanguagesMhd[
                        MhdSharedPrefHelper.instanceMhd.getMhd(
                            "first_selected_language_position",
                            0
                        )
                    ]
                    MhdAllDictonaryActivity.viewModelMhd!!.targetLangMhd.value =
                        viewModelMhd.availableLanguagesMhd[MhdSharedPrefHelper.instanceMhd.getMhd(
                            "second_selected_language_position",
                            0
                        )]
                    Log.e("position1", position.toString())
                }
                // Runs after either branch, so choosing a name always returns to the previous
                // screen.
                finish()
            }
        }
    }

    /**
     * Called through the adapter's listener. It shows the list only when the filtered list has
     * entries, and shows the no-data text when that list is empty or null.
     */
    override fun updateViewMhd() {
        if (adapterMhd?.filteredLanguagesMhd != null) {

            if (adapterMhd?.filteredLanguagesMhd!!.size > 0) {
                findViewById<RecyclerView>(R.id.rcvLanguageMhd).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.tvNodataaaMhd).visibility = View.GONE
            } else {
                findViewById<RecyclerView>(R.id.rcvLanguageMhd).visibility = View.GONE
                findViewById<AppCompatTextView>(R.id.tvNodataaaMhd).visibility = View.VISIBLE
            }
        } else {
            findViewById<RecyclerView>(R.id.rcvLanguageMhd).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.tvNodataaaMhd).visibility = View.VISIBLE
        }

    }

    /**
     * Confirms a delete for the row at positionMhd; setCancelable(false) means only the two
     * buttons close the dialog.
     */
    private fun showAlertMhd(positionMhd: Int) {
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setMessage("Are you sure? You want to delete?").setCancelable(false)
            .setPositiveButton("Ok") { _, _ ->
                findViewById<EditText>(R.id.searchBoxMhd).text.clear()
                // positionMhd is captured at click time and used directly as an index into
                // availableLanguagesMhd.
                viewModelMhd.deleteLanguageMhd(viewModelMhd.availableLanguagesMhd[positionMhd])
            }.setNegativeButton(
                "Cancel"
            ) { dialog, _ -> dialog.cancel() }

        val alert = alertDialogBuilder.create()
        alert.setTitle("Language")
        alert.show()
    }

}
