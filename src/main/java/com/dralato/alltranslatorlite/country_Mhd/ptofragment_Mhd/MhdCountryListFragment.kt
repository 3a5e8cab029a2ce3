/*
 * Loads a list of countries from a REST service, shows it in a RecyclerView and narrows it as the
 * user types in a search box. onCreateView inflates the layout and hands it to inItallMhd, which
 * builds the Retrofit service, subscribes to the country request and registers the search watcher.
 * A successful result is shown at once and copied into countriesallMhd, and each text change
 * rebuilds displayListallMhd from that copy and swaps in a new adapter. The subscription is kept
 * in disposableMhd and disposed in onDestroyView.
 */
package com.dralato.alltranslatorlite.country_Mhd.ptofragment_Mhd

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.GsonBuilder
import com.dralato.alltranslatorlite.R
import com.dralato.alltranslatorlite.country_Mhd.Country
import com.dralato.alltranslatorlite.country_Mhd.INetworkAPI
import com.dralato.alltranslatorlite.country_Mhd.ptoadapter_Mhd.MhdCountryNameAdapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.Locale

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class MhdCountryListFragment : Fragment()
{
    /**
     * Replaced with a new LinearLayoutManager on each successful fetch.
     */
    private lateinit var layoutManagerallMhd: RecyclerView.LayoutManager
    /**
     * Holds the full fetched list, refilled on each fetch, so the filter always starts from every
     * country.
     */
    var countriesallMhd: MutableList<Country?> = mutableListOf<Country?>()
    /**
     * Filtered subset of countriesallMhd, cleared and refilled on every text change; it holds the
     * same Country objects, not copies.
     */
    var displayListallMhd: MutableList<Country?> = ArrayList()
    /**
     * Null until the request is subscribed; disposed in onDestroyView.
     */
    private var disposableMhd: Disposable? = null

    companion object
    {
        fun newInstanceMhd(): MhdCountryListFragment
        {
            return MhdCountryListFragment()

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View
    {
        val view = inflater.inflate(R.layout.fragment_country_list_mhd, container, false)
        // The network callbacks and the watcher use requireView(), which only works once this
        // method has returned the view.
        inItallMhd(view)

        return view
    }

    private fun inItallMhd(viewallMhd: View)
    {
        val edtSearch = viewallMhd.findViewById<EditText>(R.id.edtSearch)
        val ivSearchCloseeMhd = viewallMhd.findViewById<ImageView>(R.id.ivSearchCloseeMhd)
        val tvNodataaaMhd = viewallMhd.findViewById<TextView>(R.id.tvNodataaaMhd)


                // The base URL comes from the system property "alltranslator.countriesUrl",
                // falling back to the default; Retrofit rejects a base URL that does not end in
                // '/'. The request is not sent until it is subscribed below.
                val allCountries = Retrofit.Builder()
                 .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
              .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
               .baseUrl(System.getProperty("alltranslator.countriesUrl", "https://restcountries.com/v2/"))
              .build()
              .create(INetworkAPI::class.java).allCountries

        // Setting empty text fires the watcher, which restores the full list and hides this icon.
        ivSearchCloseeMhd.setOnClickListener {
            edtSearch.setText("")
        }
        // This catch only sees exceptions thrown while subscribing; request failures go to the
        // error callback below.
        try
        {
            // The request runs on the IO scheduler and results arrive on the main thread, because
            // the views are changed in the callback. A failed request hides the progress bar and
            // shows the no-data text; the request is disposed with the view.
            disposableMhd = allCountries.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { resultall ->
                        try
                        {
                            // The request is disposed with the view, so the view is still here
                            // when the result arrives.
                            requireView().findViewById<ProgressBar>(R.id.m).visibility = View.GONE


                            // The adapter gets the raw result, so the first display is unfiltered
                            // even if text is already typed.
                            layoutManagerallMhd = LinearLayoutManager(requireContext())
                            requireView().findViewById<RecyclerView>(R.id.rv__list_nameMhd).layoutManager = layoutManagerallMhd
                            requireView().findViewById<RecyclerView>(R.id.rv__list_nameMhd).adapter =
                                MhdCountryNameAdapter(
                                    requireContext(),
                                    resultall
                                )
                            // Runs after the adapter is set, so if anything above throws,
                            // countriesallMhd stays empty and every later search shows no data.
                            addDataallMhd(resultall)
                        }
                        catch (exoall: Exception)
                        {
                            // Only the progress bar is hidden here; the no-data text stays hidden.
                            requireView().findViewById<ProgressBar>(R.id.m).visibility = View.GONE
                        }
                    },
                    {
                        requireView().findViewById<ProgressBar>(R.id.m).visibility = View.GONE
                        tvNodataaaMhd.visibility = View.VISIBLE
                    }
                )
        }
        catch (exl: Exception)
        {
        }
        // The watcher is registered later on the UI thread, so text changes made before this block
        // runs do not filter the list.
        edtSearch.post {
        // Filters the loaded countries by the typed search text
        edtSearch.addTextChangedListener(object : TextWatcher
        {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int)
            {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int)
            {
                // Clearing first means each keystroke filters from the full list, not from the
                // previous result.
                displayListallMhd.clear()
                if (s.toString().length > 0)
                {
                    // Locale.ROOT keeps case folding independent of the device language; typing
                    // "IND" becomes "ind" and matches "India" and "Indonesia".
                    val search: String = s.toString().lowercase(Locale.ROOT)
                    for (country in countriesallMhd)
                    {

                        // A null entry or a null name makes the !! throw a NullPointerException
                        // out of the listener.
                        if (country?.name?.lowercase(Locale.ROOT)!!.contains(search))
                        {
                            Log.d("TAG", country.name)
                            displayListallMhd.add(country)
                        }
                    }
                }
                else
                {
                    // Empty text shows every loaded country again.
                    displayListallMhd.addAll(countriesallMhd)
                }
                // A new adapter is built each time from a non-null copy of the filtered list.
                requireView().findViewById<RecyclerView>(R.id.rv__list_nameMhd).adapter =
                    MhdCountryNameAdapter(requireContext(),displayListallMhd.filterNotNull())
                requireView().findViewById<RecyclerView>(R.id.rv__list_nameMhd).adapter
                    ?.notifyDataSetChanged()

                if (edtSearch.text.toString().length > 0)
                {
                    ivSearchCloseeMhd.visibility = View.VISIBLE
                }
                else
                {
                    ivSearchCloseeMhd.visibility = View.GONE
                }
                if (displayListallMhd != null)
                {
                    // Typing before the fetch finishes finds nothing, because countriesallMhd is
                    // still empty, so the no-data text shows.
                    if (displayListallMhd.size > 0)
                    {
                        requireView().findViewById<RecyclerView>(R.id.rv__list_nameMhd).visibility = View.VISIBLE
                        tvNodataaaMhd.visibility = View.GONE}
                    else{
                        requireView().findViewById<RecyclerView>(R.id.rv__list_nameMhd).visibility = View.GONE
                        tvNodataaaMhd.visibility = View.VISIBLE
                    }
                }else
                {
                    requireView().findViewById<RecyclerView>(R.id.rv__list_nameMhd).visibility = View.GONE

                    tvNodataaaMhd.visibility = View.VISIBLE}
            }
            override fun afterTextChanged(s: Editable)
            {
            }
        })
        }
    }



    override fun onDestroyView()
    {
        // Disposing first stops a late result or error from calling requireView() on a view that
        // no longer exists.
        disposableMhd?.dispose()
        super.onDestroyView()
    }

    /**
     * Replaces the contents in place instead of assigning a new list, keeping entries in the order
     * received, duplicates included.
     */
    private fun addDataallMhd(resultall: List<Country?>)
    {
        countriesallMhd.clear()
        for(countryall in resultall)
        {
            countriesallMhd.add(countryall)
        }

    }
}
