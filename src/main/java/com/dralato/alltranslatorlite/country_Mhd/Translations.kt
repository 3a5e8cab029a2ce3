/*
 * Gson binding for a JSON object whose ten two-letter keys each map to one string property of the
 * same name; every property is declared as a non-null String.
 */
package com.dralato.alltranslatorlite.country_Mhd

import com.google.gson.annotations.SerializedName

data class Translations(
    @SerializedName("it")
    val it: String,
    @SerializedName("br")
    val br: String,
    @SerializedName("de")
    val de: String,
    @SerializedName("es")
    val es: String,
    @SerializedName("fa")
    val fa: String,
    @SerializedName("fr")
    val fr: String,
    @SerializedName("hr")
    val hr: String,
    @SerializedName("ja")
    val ja: String,
    @SerializedName("nl")
    val nl: String,
    @SerializedName("pt")
    val pt: String
)
