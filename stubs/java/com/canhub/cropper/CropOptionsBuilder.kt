// A small replacement for the cropper's `options { setImageSource(..) }` builder, which
// com.vanniktech:android-image-cropper dropped before 4.5.0 (the oldest version served): it makes
// the library's real CropImageContractOptions.
package com.canhub.cropper

fun options(builder: CropOptionsBuilder.() -> Unit): CropImageContractOptions =
    CropImageContractOptions(null, CropOptionsBuilder().apply(builder).cropImageOptions)

class CropOptionsBuilder {
    val cropImageOptions = CropImageOptions()

    fun setImageSource(includeGallery: Boolean, includeCamera: Boolean) {
        cropImageOptions.imageSourceIncludeGallery = includeGallery
        cropImageOptions.imageSourceIncludeCamera = includeCamera
    }
}
