/*
 * Groups a fence name with a Long time value and an Int status code.
 */
package com.xiaomi.aireco.ui.entity

data class CognitiveData (
        val fenceName : String,
        val time : Long,
        val status : Int)
