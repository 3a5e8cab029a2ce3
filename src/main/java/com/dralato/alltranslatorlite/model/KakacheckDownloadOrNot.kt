/*
 * Holds a nullable list of download entries with nullable Boolean flags.
 */
package com.dralato.alltranslatorlite.model

class KakacheckDownloadOrNot {
    var mdownloadkaka: List<download>? = null

    class download {
        var downloadkaka: Boolean? = null

    }
}
