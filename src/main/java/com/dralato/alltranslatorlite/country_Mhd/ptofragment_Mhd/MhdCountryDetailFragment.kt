/*
 * Shows the detail list for one country by reading its name from the hosting activity's intent,
 * fetching matching Country records over HTTP and handing them to DetailViewAdaptor. initMhd runs
 * from onCreateView and builds a Retrofit client with a Gson converter and an RxJava2 call
 * adapter. It starts the request on the IO scheduler and delivers results on the main thread. Both
 * outcomes hide the progress bar, and only success fills the RecyclerView. The subscription is
 * kept in disposableMhd so that onDestroyView can cancel it.
 */
package com.dralato.alltranslatorlite.country_Mhd.ptofragment_Mhd

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.GsonBuilder
import com.dralato.alltranslatorlite.R
import com.dralato.alltranslatorlite.country_Mhd.Country
import com.dralato.alltranslatorlite.country_Mhd.INetworkAPI_detail
import com.dralato.alltranslatorlite.country_Mhd.ptoadapter_Mhd.DetailViewAdaptor
import com.dralato.alltranslatorlite.country_Mhd.ptoadapter_Mhd.MhdCountryNameAdapter
import com.dralato.alltranslatorlite.country_Mhd.ptoadapter_Mhd.MhdTabsPagerAdapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class MhdCountryDetailFragment : Fragment() {
    companion object {
        /**
         * No arguments are passed, because the country name comes from the activity's intent, so
         * the host must be started with that extra.
         */
        fun newInstanceMhd(): MhdCountryDetailFragment {
            return MhdCountryDetailFragment()
        }
    }

    internal lateinit var adaptergoa: MhdTabsPagerAdapter
    private lateinit var layoutManagerMhd: RecyclerView.LayoutManager
    private var disposableMhd: Disposable? = null

    override fun onCreateView(
        inflaterMhd: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        var viewMhd = inflaterMhd.inflate(R.layout.fragment_country_detail_mhd, container, false)
        initMhd(viewMhd)
        return viewMhd
    }

    private fun initMhd(viewMhd: View) {
        try {
            // isAdded is checked first, so requireActivity, which throws when the fragment is
            // detached, runs only while the fragment is attached.
            if (isAdded && !requireActivity().isFinishing) {

                // The name is read under the adapter's key, and a missing extra makes the !! below
                // throw, which the catch turns into a toast.
                val country_nameMhd = activity?.intent?.getStringExtra(
                    MhdCountryNameAdapter.MhdCustomViewHolder.country_nameMhd
                )

                val retrofit = Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl(System.getProperty("alltranslator.countriesUrl", "https://restcountries.com/v2/") + "name/").build()
                val api = retrofit.create(INetworkAPI_detail::class.java)

                disposableMhd = api.getAllCountryByName(country_nameMhd!!, "true")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ countries: List<Country> ->

                        if (isAdded && !requireActivity().isFinishing) {

                            viewMhd.findViewById<ProgressBar>(R.id.m).visibility =
                                View.GONE
                            this.layoutManagerMhd = LinearLayoutManager(
                                activity
                            )
                            viewMhd.findViewById<RecyclerView>(R.id.detail_viewMhd).layoutManager =
                                layoutManagerMhd
                            viewMhd.findViewById<RecyclerView>(R.id.detail_viewMhd).adapter =
                                DetailViewAdaptor(
                                    requireActivity(),
                                    countries,
                                    country_nameMhd
                                )
                        }

                    }, { error: Throwable? ->

                        if (isAdded && !requireActivity().isFinishing) {

                            viewMhd.findViewById<ProgressBar>(R.id.m).visibility =
                                View.GONE
                        }
                    })
            }
        } catch (e: Exception) {
            if (isAdded && !requireActivity().isFinishing) {
                Toast.makeText(
                    context,
                    "Please check your internet connection",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun onDestroyView() {
        // Disposing here stops callbacks from touching the inflated view after it is destroyed.
        disposableMhd?.dispose()
        super.onDestroyView()
    }
}
