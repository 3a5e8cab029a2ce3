/*
 * Backs a searchable RecyclerView list of languages in which rows can be selected, downloaded and
 * deleted. The list passed in stays fixed, while filteredLanguagesMhd holds the rows currently
 * shown. The filter rebuilds that list from the full one and swaps it in on the main thread. A
 * row's look depends on three things: whether its code is in languageDownloadList_vhrMhd, whether
 * its text matches a selection stored in MhdSharedPrefHelper, and its own isDownloadMhd flag.
 * Every click first maps the shown position back to the row's index in the full list, so the
 * listener only ever receives unfiltered indices.
 */
package com.dralato.alltranslatorlite.fncadapter_Mhd

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dralato.alltranslatorlite.R
import com.dralato.alltranslatorlite.common_Mhd.MhdSharedPrefHelper
import com.dralato.alltranslatorlite.model.KakacheckDownloadOrNot
import com.dralato.alltranslatorlite.viewmodel_Mhd.MhdTranslateViewModel

import java.util.Locale

class MhdLanguageAdapter(
    val context_vhrMhd: Context,
    private val listData_vhrMhd: List<MhdTranslateViewModel.MhdLanguage>,
    var mdownload_vhrgoa: List<KakacheckDownloadOrNot.download>?,
    private val onItemClickListener_vhrMhd: ItemClickListener,
   private var languageDownloadList_vhrMhd: List<String>,
) : RecyclerView.Adapter<MhdLanguageAdapter.MhdViewHolder>() , Filterable {


    class MhdViewHolder(itemViewMhd: View) : RecyclerView.ViewHolder(itemViewMhd) {

        val tvLanguageName_vhrMhd: TextView = itemViewMhd.findViewById(R.id.tvLanguageNameMhd)
        val ivDownload_vhrMhd: ImageView = itemViewMhd.findViewById(R.id.ivDownloadMhd)
        val ivSelected_vhrMhd: ImageView = itemViewMhd.findViewById(R.id.ivSelectedMhd)
        val ivDelete_vhrMhd: ImageView = itemViewMhd.findViewById(R.id.ivDeleteMhd)
        val pb_vhrMhd: ProgressBar = itemViewMhd.findViewById(R.id.pbMhd)

    }

    /**
     * onItemClick_vhrMhd receives the full-list index and the view that was tapped, which lets the
     * receiver tell a name tap from a download or delete tap. updateViewMhd fires after each
     * filter result is shown.
     */
    interface ItemClickListener {
        fun onItemClick_vhrMhd(position_vhrMhd: Int ,view_vhrMhd: View)
        fun updateViewMhd()
    }

    /**
     * Starts as a copy of the full list, so an unfiltered adapter shows every language.
     * publishResults replaces it as a whole.
     */
    var filteredLanguagesMhd : ArrayList<MhdTranslateViewModel.MhdLanguage>  = ArrayList()

    init {
        filteredLanguagesMhd.addAll(listData_vhrMhd)
    }
    override fun getItemCount(): Int {
        return filteredLanguagesMhd.size
    }

    override fun onBindViewHolder(holder: MhdViewHolder, position: Int) {


        // Downloaded rows show delete instead of download and have isDownloadMhd cleared. In the
        // else branch the progress bar is set visible, but the isDownloadMhd check further down
        // decides its final state.
        if (languageDownloadList_vhrMhd.contains(filteredLanguagesMhd[position].codeMhd)){
            holder.ivDownload_vhrMhd.visibility = View.INVISIBLE
            holder.ivDelete_vhrMhd.visibility = View.VISIBLE
            holder.pb_vhrMhd.visibility = View.GONE
            filteredLanguagesMhd[position].isDownloadMhd = false
        }else{
            holder.ivDownload_vhrMhd.visibility = View.VISIBLE
            holder.ivDelete_vhrMhd.visibility = View.INVISIBLE
            holder.pb_vhrMhd.visibility = View.VISIBLE
        }

        // A row gets the tick when its display text equals either stored selection, so both
        // languages of a pair can be ticked at the same time.
        if( MhdSharedPrefHelper.instanceMhd.getMhd("first_selected_language","")==
            filteredLanguagesMhd[position].toString()|| MhdSharedPrefHelper.instanceMhd.getMhd("second_selected_language","")
            ==filteredLanguagesMhd[position].toString())
        {

            holder.ivSelected_vhrMhd.visibility = View.VISIBLE
        }else{
            holder.ivSelected_vhrMhd.visibility = View.INVISIBLE
        }

        holder.tvLanguageName_vhrMhd.text = filteredLanguagesMhd[position].toString()
        // The code comparison maps the shown row to its full-list index. For example, if a search
        // leaves only the language at full index 7, a tap on shown position 0 reports 7. If no
        // code matches, no callback is made.
        holder.tvLanguageName_vhrMhd.setOnClickListener {
            for(i in listData_vhrMhd.indices){
                if(filteredLanguagesMhd[position].codeMhd == listData_vhrMhd[i].codeMhd){
                    onItemClickListener_vhrMhd.onItemClick_vhrMhd(i,holder.tvLanguageName_vhrMhd);
                    break
                }
            }

        }

        // isDownloadMhd must be non-null here, or the !! throws. A true value keeps the spinner
        // visible while a download is under way.
        if (filteredLanguagesMhd[position].isDownloadMhd!! == true)
        {
            holder.pb_vhrMhd.visibility = View.VISIBLE
        }else{
            holder.pb_vhrMhd.visibility = View.GONE
        }

        holder.ivDownload_vhrMhd.setOnClickListener {

            for(i in listData_vhrMhd.indices) {
                if (filteredLanguagesMhd[position].codeMhd == listData_vhrMhd[i].codeMhd) {
                    onItemClickListener_vhrMhd.onItemClick_vhrMhd(i, holder.ivDownload_vhrMhd);
                    break
                }
            }

            // The row is marked as downloading after the listener is called, and the whole list is
            // rebound so the spinner appears at once.
            filteredLanguagesMhd[position].isDownloadMhd = true
            notifyDataSetChanged()

        }

        holder.ivDelete_vhrMhd.setOnClickListener {

            for(i in listData_vhrMhd.indices) {
                if (filteredLanguagesMhd[position].codeMhd == listData_vhrMhd[i].codeMhd) {
                    onItemClickListener_vhrMhd.onItemClick_vhrMhd(i, holder.ivDelete_vhrMhd);
                    break
                }
            }


            // Unlike download, delete requests no refresh, so the row's icons stay as they are
            // until the list is next rebound.
            filteredLanguagesMhd[position].isDownloadMhd = false


        }







        // The tag holds the position in the filtered list, not the full-list index the listener
        // receives.
        holder.itemView.tag = position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MhdViewHolder {
        return MhdViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.row_language_mhd, parent, false)
        )
    }


    /**
     * The same filter instance is returned on every call, so its results always land in this
     * adapter.
     */
    override fun getFilter(): Filter {
    return   languageFiltergoa
    }

    private val languageFiltergoa: Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // Fills a new list on the filter's thread; the list the adapter binds is only replaced
            // in publishResults, on the main thread.
            val filteredMhd = ArrayList<MhdTranslateViewModel.MhdLanguage>()

            // Lower-cased query with leading/trailing control and space characters removed
            val searchText = constraint.toString().lowercase(Locale.getDefault()).trim { it <= ' ' }

        // Matching is a case-insensitive substring test on either the code or the display name.
        // For example, the query "en" keeps every language whose code or name contains "en" in any
        // letter case.
        for (languageMhd in listData_vhrMhd) {
                if (languageMhd.codeMhd.contains(
                        searchText,
                        true
                    ) || languageMhd.displayNameMhd.contains(searchText, true)
                ) filteredMhd.add(languageMhd)
            }

            val filterResults = FilterResults()
            filterResults.values = filteredMhd
            return filterResults
        }

        // The filtered list becomes the bound list; the listener is told after the refresh.
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            @Suppress("UNCHECKED_CAST")
            filteredLanguagesMhd = results.values as ArrayList<MhdTranslateViewModel.MhdLanguage>
            // The whole set is rebound because the new list can differ from the old one in both
            // length and order.
            notifyDataSetChanged()
            onItemClickListener_vhrMhd.updateViewMhd()


        }
    }
}
