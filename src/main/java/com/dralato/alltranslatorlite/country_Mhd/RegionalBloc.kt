/*
 * Gson binding for a JSON object with an acronym, a name and two lists whose element types are
 * left as Any.
 */
package com.dralato.alltranslatorlite.country_Mhd

import com.google.gson.annotations.SerializedName

data class RegionalBloc(
    @SerializedName("acronym")
    val acronym: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("otherAcronyms")
    val otherAcronyms: List<Any>,
    @SerializedName("otherNames")
    val otherNames: List<Any>
)
