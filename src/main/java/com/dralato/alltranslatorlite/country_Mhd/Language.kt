/*
 * Holds one language entry, with Gson filling each field from the JSON key named in its
 * annotation.
 */
package com.dralato.alltranslatorlite.country_Mhd

import com.google.gson.annotations.SerializedName

data class Language(
        @SerializedName("iso639_1") val iso6391: String,
        @SerializedName("iso639_2") val iso6392: String,
        @SerializedName("name") val name: String,
        @SerializedName("nativeName") val nativeName: String
)
