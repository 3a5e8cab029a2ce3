package com.dralato.alltranslatorlite.country_Mhd

import com.google.gson.annotations.SerializedName

/**
 * Gson model of one country of the restcountries v2 feed, with the fields the list and detail
 * screens read.
 */
data class Country(
    @SerializedName("name")
    val name: String,
    @SerializedName("capital")
    val capital: String?,
    @SerializedName("region")
    val region: String,
    @SerializedName("subregion")
    val subregion: String,
    @SerializedName("population")
    val population: Long,
    @SerializedName("area")
    val area: Double?,
    @SerializedName("timezones")
    val timezones: List<String>,
    @SerializedName("currencies")
    val currencies: List<Currency>,
    @SerializedName("callingCodes")
    val callingCodes: List<String>,
    @SerializedName("latlng")
    val latlng: List<Double>,
    @SerializedName("languages")
    val languages: List<Language>,
    @SerializedName("flag")
    val flag: String,
    @SerializedName("translations")
    val translations: Translations,
    @SerializedName("regionalBlocs")
    val regionalBlocs: List<RegionalBloc>
)
