package com.dralato.alltranslatorlite.searchablespinnerlibrary_Mhd

class MhdSearchableItem(id: Int, title: String)
