package com.dralato.alltranslatorlite.utils_Mhd

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.IOException

object MhdBitmapUtils {

    /**
     * The bitmap stored at [uriMhd], or null when there is no uri or it can't be read or decoded.
     */
    fun getBitmapFromContentUriMhd(contentResolver: ContentResolver, uriMhd: Uri?): Bitmap? {
        if (uriMhd == null) return null
        return try {
            // use closes the stream even if decoding fails. openInputStream may return null, and
            // decodeStream returns null for data it can't decode.
            contentResolver.openInputStream(uriMhd)?.use { BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {
            null
        }
    }
}
