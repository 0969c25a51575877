/*
 * Groups nullable car, company address, family address and trip data into one value with read-only
 * properties.
 */
package com.xiaomi.zalneza.entity

import androidx.annotation.Keep
import app.core2.DataModelMarker
import com.xiaomi.aireco.entity.TripInformation

@DataModelMarker
@Keep
data class TravelInformation(
    val car: List<CarData>?,
    val company_address: List<AddressData>?,
    val family_address: List<AddressData>?,
    val trip_information: TripInformation?,
)
