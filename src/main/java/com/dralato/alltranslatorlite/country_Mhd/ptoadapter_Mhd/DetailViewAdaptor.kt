/*
 * Fills the rows of a RecyclerView with details of countries, one row per Country in the list,
 * using the detail_layout_new_mhd layout. onCreateViewHolder inflates a row and caches its views
 * in a ViewHolder. onBindViewHolder then writes each field of the country at that position into
 * those views. Fields that hold lists are joined into text: a single item is shown plain, and
 * several items become bullet lines. Missing data gets fixed placeholder text. Every row shows the
 * same constructor-supplied name, and the flag image is loaded through GlideToVectorYou.
 */
package com.dralato.alltranslatorlite.country_Mhd.ptoadapter_Mhd

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou
import com.dralato.alltranslatorlite.R
import com.dralato.alltranslatorlite.country_Mhd.Country

/**
 * contextrrb is used both to inflate rows and, cast to Activity, to load flags, so it must be an
 * Activity; countryNamerrb is shared by all rows.
 */
class DetailViewAdaptor(var contextrrb: Context, var CountryListrrb: List<Country>,var countryNamerrb :String) :
    RecyclerView.Adapter<DetailViewAdaptor.ViewHolder>() {

    /**
     * Looks up each child view once per inflated row, so rebinding a recycled row does not search
     * the view tree again.
     */
    class ViewHolder(viewrrb: View) : RecyclerView.ViewHolder(viewrrb) {
        var imagerrb: ImageView = viewrrb.findViewById(R.id.flagimageViewMhd)
        var nativeNamerrb: TextView = viewrrb.findViewById(R.id.tvContryNameMhd)
        var capitalrrb: TextView = viewrrb.findViewById(R.id.tvCapitalMhd)
        var regionrrb: TextView = viewrrb.findViewById(R.id.tvRegionMhd)
        var subregionrrb: TextView = viewrrb.findViewById(R.id.tvSubRegionMhd)
        var timezonesrrb: TextView = viewrrb.findViewById(R.id.tvTimeZoneMhd)
        var currencyrrb: TextView = viewrrb.findViewById(R.id.tvCurrencyMhd)
        var callingCodesrrb: TextView = viewrrb.findViewById(R.id.tvCallCodeMhd)
        var populationrrb: TextView = viewrrb.findViewById(R.id.tvPopulationMhd)
        var arearrb: TextView = viewrrb.findViewById(R.id.tvAreaMhd)
        var latrrb: TextView = viewrrb.findViewById(R.id.tvLatMhd)
        var lngrrb: TextView = viewrrb.findViewById(R.id.tvLongMhd)
        var langNamerrb: TextView = viewrrb.findViewById(R.id.tvLanguageMhd)
    }

    override fun onCreateViewHolder(
        parentrrb: ViewGroup,
        viewTyperrb: Int,
    ): ViewHolder {
        // Passing the parent supplies its layout params, while false leaves attaching the row to
        // RecyclerView.
        val inflater = LayoutInflater.from(contextrrb).inflate(R.layout.detail_layout_new_mhd, parentrrb, false)
        var viewHolder = ViewHolder(inflater)
        return viewHolder
    }

    override fun getItemCount(): Int {

        return CountryListrrb.size
    }


    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        // capital
        if (CountryListrrb[position].capital.isNullOrEmpty()){
            // A null capital and an empty capital both show this placeholder.
            holder.capitalrrb.text = "Not Available"
        }else  holder.capitalrrb.text = CountryListrrb[position].capital

        // region
        holder.regionrrb.text = CountryListrrb[position].region

        // sub Region
        holder.subregionrrb.text = CountryListrrb[position].subregion

        // population and area
        holder.populationrrb.text = CountryListrrb[position].population.toString()
        holder.arearrb.text = CountryListrrb[position].area.toString()

        // timezones
        if (CountryListrrb[position].timezones.isEmpty()){
            // An empty timezone list shows this placeholder.
            holder.timezonesrrb.text = "Timezone Not Available"
        }else if(CountryListrrb[position].timezones.size==1){
            // With one timezone, trim drops the leading newline, e.g. ["UTC+01:00"] becomes
            // "UTC+01:00".
            var timezone:String ="\n"
             for (element in CountryListrrb[position]. timezones){
                 timezone+= element
             }
            holder.timezonesrrb.text = timezone.trim()
        }else{
            // With several timezones, each one becomes a bullet line, and trim strips the outer
            // newlines: ["UTC","UTC+01:00"] gives "• UTC\n• UTC+01:00".
            var timezone1:String ="\n"
            for (element in CountryListrrb[position]. timezones){
                timezone1+= "\u2022"+ " $element"
                timezone1+="\n"
            }
            holder.timezonesrrb.text = timezone1.trim()
        }
       // currencies
        try {
            // Any exception thrown while building the currency text is caught and replaced by "Not
            // Available"; a single currency is shown as "name(symbol)".
            if (CountryListrrb[position].currencies.size==1){
                var currencies1:String ="\n"
                for (element in CountryListrrb[position].currencies){
                    currencies1+= "${element.name}"+"(${element.symbol})"
                    currencies1+="\n"
                }
                holder.currencyrrb.text = currencies1.trim()

            }else {
                // An empty currency list also lands here and leaves the text blank rather than
                // showing a placeholder.
                var currencies2:String =""
                for (element in CountryListrrb[position].currencies){
                    currencies2+= "\u2022"+ " ${element.name}"+"(${element.symbol})"
                    currencies2+="\n"
                }
                holder.currencyrrb.text = currencies2.trim()
            }
        }catch (e:Exception){
            holder.currencyrrb.text = "Not Available"
        }

        // calling codes
        if (CountryListrrb[position].callingCodes.isEmpty()){
         holder.callingCodesrrb.text = "Calling Codes Not Available"
        }else{
            // Each calling code gets a "+" prefix on its own line, e.g. ["1","44"] gives
            // "+1\n+44".
            var callingCodes:String =""
            for (element in CountryListrrb[position]. callingCodes ){
                callingCodes+= "+$element"
                callingCodes+= "\n"
            }
            holder.callingCodesrrb.text = callingCodes.trim()
        }

        // latlng or lat and lon
        try {
            // Index 1 is read below, so a list with only one value throws; the catch then shows
            // placeholders for both coordinates.
            if(CountryListrrb[position].latlng.isEmpty()){
                holder.latrrb.text = "Not Available"
                holder.lngrrb.text = "Not Available"
            }else {
                val lat = CountryListrrb[position].latlng[0].toString()
                val lng =CountryListrrb[position].latlng[1].toString()
                holder.latrrb.text = lat
                holder.lngrrb.text = lng
            }
        }catch (e:Exception){
            holder.latrrb.text = "Not Available"
            holder.lngrrb.text = "Not Available"
        }
         // languages
        var languages = CountryListrrb[position].languages
        // An empty language list takes the else branch and leaves the text blank.
        if (languages.size==1){
            var language1:String =""
            for (element in CountryListrrb[position]. languages){
                language1+= "${element.name}"

            }
            holder.langNamerrb.text = language1.trim()

        }else{
            var language2:String =""
            for (element in CountryListrrb[position]. languages){
                language2+="\u2022" + " ${element.name}"
                language2+="\n"
            }
            holder.langNamerrb.text = language2.trim()
        }

        // native name and flag
        holder.nativeNamerrb.text = countryNamerrb
        // The cast throws if contextrrb is not an Activity, and the flag string is parsed as a
        // URI.
        GlideToVectorYou.justLoadImage(
            contextrrb as Activity?,
            Uri.parse(CountryListrrb[position].flag),
            holder.imagerrb
        )
    }
}
