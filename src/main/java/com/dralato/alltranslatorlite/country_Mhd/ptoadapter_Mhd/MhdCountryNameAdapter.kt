/*
 * Binds a list of Country records into RecyclerView rows showing name, capital and flag, and opens
 * MhdGetCountryDetailActivity when a row is tapped. onCreateViewHolder inflates each row, and the
 * holder's constructor attaches a default click listener. onBindViewHolder fills the row and
 * replaces that listener with one that captures the bound position. At tap time the row's first
 * currency code goes into the shared currencyCodeMhd field and is sent with the name as intent
 * extras, under the keys in MhdCustomViewHolder's companion, which the detail fragment reads back.
 */
package com.dralato.alltranslatorlite.country_Mhd.ptoadapter_Mhd

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou
import com.makeramen.roundedimageview.RoundedImageView
import com.dralato.alltranslatorlite.R
import com.dralato.alltranslatorlite.country_Mhd.Country
import com.dralato.alltranslatorlite.country_Mhd.MhdGetCountryDetailActivity
import com.dralato.alltranslatorlite.utils_Mhd.setSafeOnClickListenerakgoa

/**
 * contextMhd must be an Activity, because onBindViewHolder casts it for the flag loader and any
 * other Context throws ClassCastException.
 */
class MhdCountryNameAdapter(val contextMhd: Context, private var CountryListMhd: List<Country>) :
    RecyclerView.Adapter<MhdCountryNameAdapter.MhdCustomViewHolder>() {
    private lateinit var CountryListrrbMhd: List<Country>
    /**
     * Shared by all rows, it holds only the code of the most recently tapped row and is
     * overwritten before each intent is built.
     */
    private var currencyCodeMhd: String = ""

    class MhdCustomViewHolder(var viewallMhd: View, var nameMhd: String? = null) :
        RecyclerView.ViewHolder(viewallMhd) {

        companion object {
            /**
             * MhdCountryDetailFragment looks up the country name with this same key, so a change
             * here changes what both sides use.
             */
            var country_nameMhd = "name"
            var currency_codeMhd = "currency_code"

        }

        init {
            viewallMhd.setOnClickListener { view ->
                val intent = Intent(viewallMhd.context, MhdGetCountryDetailActivity::class.java)
                intent.putExtra(country_nameMhd, nameMhd)
                intent.putExtra(currency_codeMhd, currency_codeMhd)
                viewallMhd.context.startActivity(intent)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MhdCustomViewHolder {
        val inflater = LayoutInflater.from(contextMhd)
            .inflate(R.layout.country_name_layout_mhd, parent, false)
        // The row is inflated with attachToRoot false because RecyclerView attaches it itself.
        return MhdCustomViewHolder(inflater)
    }

    override fun getItemCount(): Int {
        return CountryListMhd.size
    }

    override fun onBindViewHolder(
        holder: MhdCustomViewHolder,
        @SuppressLint("RecyclerView") position: Int
    ) {

        CountryListrrbMhd = CountryListMhd
        Log.e("listasdf", CountryListrrbMhd.toString())

        // The tap handler sends this name read at bind time, while the currency is read from the
        // list at tap time through the captured position.
        val name: String = CountryListMhd[position].name
        holder.viewallMhd.findViewById<TextView>(R.id.nameMhd)?.text =
            CountryListMhd[position].name
        holder.viewallMhd.findViewById<TextView>(R.id.capitalMhd)?.text =
            "Capital - " + CountryListMhd[position].capital
        var imgMhd = holder.viewallMhd.findViewById<RoundedImageView>(R.id.flag_imageViewMhd)

        holder.viewallMhd.setSafeOnClickListenerakgoa {

            if (CountryListMhd[position] != null && !CountryListMhd.isEmpty()) {
                // For example, a country whose currencies list holds one entry yields that entry's
                // code, and an empty list yields an empty string extra.
                if (CountryListMhd[position].currencies != null && CountryListMhd[position].currencies.size > 0
                ) {
                    currencyCodeMhd = CountryListMhd[position].currencies[0].code
                } else {
                    currencyCodeMhd = ""
                }
            } else {
                currencyCodeMhd = ""
            }
            val intent = Intent(holder.viewallMhd.context, MhdGetCountryDetailActivity::class.java)
            intent.putExtra(MhdCustomViewHolder.country_nameMhd, name)
            intent.putExtra(MhdCustomViewHolder.currency_codeMhd, currencyCodeMhd)
            holder.viewallMhd.context.startActivity(intent)
        }


        // The flag field is parsed as a URI and loaded into the rounded image view.
        GlideToVectorYou.justLoadImage(
            contextMhd as Activity?,
            Uri.parse(CountryListMhd[position].flag),
            imgMhd
        )

        // Only the init block's listener reads the holder's name, and the listener set above
        // replaces it at each bind.
        holder.nameMhd = name

    }
}
