/*
 * Converts an amount between two currencies chosen from spinners filled with
 * CurrencyConverter.getCurrencyList(). The first spinner is preselected from a currency code in
 * the host activity's intent, and the second starts at position 60. The convert button checks the
 * amount with MhdShare.validateMhd, passes the amount and both selected items to
 * CurrencyConverter.calculate and shows the formatted result, or a toast on failure. Selection
 * listeners keep the two position fields current, so the swap icon can exchange the spinners, and
 * the clear icon resets the result and the amount.
 */
package com.dralato.alltranslatorlite.country_Mhd.ptofragment_Mhd

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.cottacush.android.currencyedittext.CurrencyEditText
import com.dralato.alltranslatorlite.R
import com.dralato.alltranslatorlite.country_Mhd.MhdShare
import com.dralato.alltranslatorlite.country_Mhd.ptoadapter_Mhd.MhdCountryNameAdapter
import com.dralato.alltranslatorlite.utils_Mhd.setSafeOnClickListenerakgoa

import vas.com.currencyconverter.CurrencyConverter

class MhdCurrencyConveterFragment : Fragment(){
    companion object {
        fun newInstanceMhd(): MhdCurrencyConveterFragment {
            return MhdCurrencyConveterFragment()
        }
    }

    /**
     * Track the current positions of the two spinners for the swap icon; 60 matches the second
     * spinner's initial selection.
     */
    var spOneselectedItemallMhd = 0
    var spTwoselectedItemallMhd = 60
    override fun onCreateView(
        inflaterall: LayoutInflater, containerall: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflaterall.inflate(R.layout.fragment_currency_conveter_mhd, containerall, false)
        viewallMhd(view)
        return view
    }
    private fun viewallMhd(viewMhd: View)
    {
        // Null when the activity has no such extra; then nothing matches below and the first
        // spinner stays at position 0.
        var currency_code =activity?.intent?.getStringExtra(MhdCountryNameAdapter.MhdCustomViewHolder.currency_codeMhd)
        val currencyList = CurrencyConverter.getCurrencyList()
        // Both spinners share this adapter, so a position means the same currency in either one,
        // which the swap relies on.
        val adapterall = ArrayAdapter(
            requireActivity(),
            R.layout.row_spinner_mhd,
            currencyList
        )
        adapterall.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        viewMhd.findViewById<Spinner>(R.id.spinner1Mhd).adapter = adapterall

        // Preselect the currency passed in by the caller
        for (i in 0 until currencyList.size) {
            if (currencyList[i].currencyCode==currency_code)
            {
                viewMhd.findViewById<Spinner>(R.id.spinner1Mhd).setSelection(i)
            }
        }

        viewMhd.findViewById<Spinner>(R.id.spinner2Mhd).adapter = adapterall


        viewMhd.findViewById<Spinner>(R.id.spinner2Mhd).setSelection(60)
        MhdShare.dotvalidationMhd(viewMhd.findViewById<CurrencyEditText>(R.id.edtAmountMhd))

        val btnConvertMhd = viewMhd.findViewById<Button>(R.id.btnConvertMhd)
        btnConvertMhd.setSafeOnClickListenerakgoa {

            if (MhdShare.validateMhd(viewMhd.findViewById<CurrencyEditText>(R.id.edtAmountMhd)))
            {
                // The spinner items' toString() values are passed as the source and target
                // currencies.
                val amount = viewMhd.findViewById<CurrencyEditText>(R.id.edtAmountMhd).numericValue
                val from =
                    viewMhd.findViewById<Spinner>(R.id.spinner1Mhd).selectedItem.toString()
                val to =
                    viewMhd.findViewById<Spinner>(R.id.spinner2Mhd).selectedItem.toString()
                // The callback gets either an exception or a value.
                CurrencyConverter.calculate(amount, from, to) { value, exception ->
                    if (exception != null) {
                        Log.e("-->", "excepion->" + exception.message)
                        Toast.makeText(
                            activity,
                            "Selected currency data not found. Please select another currency.",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        try {
                            // The format uses the second spinner's selection at callback time, not
                            // the one sent with the request. If the fragment's view is gone,
                            // requireView() throws and the result is dropped.
                            viewMhd.findViewById<TextView>(R.id.tvConvertedAmountMhd).setText(
                                CurrencyConverter.formatCurrencyValue(
                                    requireView().findViewById<Spinner>(R.id.spinner2Mhd).selectedItem
                                        .toString(), value
                                )
                            )
                        } catch (e: java.lang.Exception) {
                        }
                    }
                }
            }
            else
            {
                Toast.makeText(activity, "Please enter amount", Toast.LENGTH_SHORT).show()
            }
        }
        // Swaps only when an amount is valid. Positions 5 and 60 become 60 and 5. The shown result
        // is not recalculated until convert is pressed again.
        viewMhd.findViewById<ImageView>(R.id.ivConvertMhd).setOnClickListener()
        {
            if (MhdShare.validateMhd(viewMhd.findViewById<CurrencyEditText>(R.id.edtAmountMhd)))
            {
                viewMhd.findViewById<Spinner>(R.id.spinner1Mhd).setSelection(spTwoselectedItemallMhd)
                viewMhd.findViewById<Spinner>(R.id.spinner2Mhd).setSelection(spOneselectedItemallMhd)
            }
            else
            {
                Toast.makeText(activity, "Please enter amount", Toast.LENGTH_SHORT).show()
            }
        }

        viewMhd.findViewById<Spinner>(R.id.spinner1Mhd).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parentall: AdapterView<*>,
                    viewall: View?,
                    positionall: Int,
                    l: Long
                ) {
                    // Keeps the stored position current so a later swap moves the right currency.
                    spOneselectedItemallMhd = positionall
                }

                override fun onNothingSelected(parent: AdapterView<*>) {}
            }
        viewMhd.findViewById<Spinner>(R.id.spinner2Mhd).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parentall: AdapterView<*>,
                    viewall: View?,
                    positionall: Int,
                    l: Long
                ) {
                    spTwoselectedItemallMhd = positionall
                }

                override fun onNothingSelected(parent: AdapterView<*>) {}
            }
        viewMhd.findViewById<ImageView>(R.id.ivCleartxtMhd).setOnClickListener {
            clearTextMhd()
        }

    }
    /**
     * Does nothing if the fragment has no view; otherwise the result text goes back to its label
     * and the amount is emptied.
     */
    fun clearTextMhd()
    {
        view?.findViewById<TextView>(R.id.tvConvertedAmountMhd)?.text =getString(R.string.lbl_converted_amount)
        view?.findViewById<CurrencyEditText>(R.id.edtAmountMhd)?.text?.clear()
    }
}
