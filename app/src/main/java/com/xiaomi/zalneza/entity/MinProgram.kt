/*
 * Holds two ids and two paths as private mutable fields.
 */
package com.xiaomi.zalneza.entity

data class MinProgram (
    private var health_id: String,
    private var travel_id: String,
    private var health_code_path: String,
    private var travel_card_path: String
)
