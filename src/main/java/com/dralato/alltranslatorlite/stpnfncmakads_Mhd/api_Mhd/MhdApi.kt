/*
 * Declares a Retrofit GET endpoint that fetches a KakaSettings object, with the caller passing the
 * whole request URL as one path value.
 */
package com.dralato.alltranslatorlite.stpnfncmakads_Mhd.api_Mhd

import com.dralato.alltranslatorlite.stpnfncmakads_Mhd.model.KakaSettings
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface MhdApi {
    @GET("{fullUrl}")
    fun getSettingsMhd(@Path("fullUrl") fullUrlMhd: String): Call<KakaSettings>


}
