package com.dralato.alltranslatorlite.country_Mhd

import io.reactivex.Observable
import retrofit2.http.GET

/**
 * Retrofit service for the whole country list, relative to the countries base URL.
 */
interface INetworkAPI {
    /**
     * As a property, the GET annotation sits on the getter, which Retrofit takes as the call.
     */
    @get:GET("all")
    val allCountries: Observable<List<Country>>
}
