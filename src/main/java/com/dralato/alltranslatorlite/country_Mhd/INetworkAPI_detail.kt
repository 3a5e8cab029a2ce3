package com.dralato.alltranslatorlite.country_Mhd

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit service for the countries matching a name, relative to the countries "name/" URL;
 * fullText "true" asks for the exact name only.
 */
interface INetworkAPI_detail {
    /**
     * Retrofit encodes name as a path segment. fullText goes out as a query parameter.
     */
    @GET("{name}")
    fun getAllCountryByName(
        @Path("name") name: String,
        @Query("fullText") fullText: String
    ): Observable<List<Country>>
}
