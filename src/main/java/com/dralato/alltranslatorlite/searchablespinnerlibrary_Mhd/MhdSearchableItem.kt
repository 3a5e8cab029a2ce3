package com.dralato.alltranslatorlite.searchablespinnerlibrary_Mhd

class MhdSearchableItem(var id: Int, var title: String)
