/*
 * Wraps one mutable name string; toString returns exactly that string.
 */
package com.dralato.alltranslatorlite.model

data class User(var namerrb: String) {
    override fun toString(): String {
        return namerrb
    }
}
