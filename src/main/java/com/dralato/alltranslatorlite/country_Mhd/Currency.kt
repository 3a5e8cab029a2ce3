package com.dralato.alltranslatorlite.country_Mhd

import com.google.gson.annotations.SerializedName

/**
 * Gson model of one currency entry of a country.
 */
data class Currency(
    @SerializedName("code")
    val code: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("symbol")
    val symbol: String
)
