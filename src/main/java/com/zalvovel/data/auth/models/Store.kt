/*
 * Holds one store record decoded from JSON by Gson, with each property bound to a PascalCase key
 * through its SerializedName annotation. Every property is nullable, so a key that is missing or
 * set to null in the payload simply becomes null in the object.
 */
package com.zalvovel.data.auth.models

import com.google.gson.annotations.SerializedName

/**
 * Properties typed Any? take whatever Gson's untyped reader builds: strings, numbers as Double,
 * objects as maps and arrays as lists. The List<Any?> collections hold elements built the same
 * way. Int? fields need whole JSON numbers, so a value such as 3.5 makes Gson throw instead of
 * rounding. Data class equality compares all of these properties, including those nested
 * collections.
 */
data class Store(
    @SerializedName("Address")
    val address: String?,
    @SerializedName("BusinessUnitID")
    val businessUnitID: String?,
    @SerializedName("City")
    val city: Any?,
    @SerializedName("CreatedOn")
    val createdOn: String?,
    @SerializedName("CultureName")
    val cultureName: Any?,
    @SerializedName("DeliveryPlannings")
    val deliveryPlannings: List<Any?>?,
    @SerializedName("DocumentInfoID")
    val documentInfoID: Any?,
    @SerializedName("Email")
    val email: String?,
    @SerializedName("EntityID")
    val entityID: Any?,
    @SerializedName("EntityState")
    val entityState: Int?,
    @SerializedName("EntityStringKey")
    val entityStringKey: String?,
    @SerializedName("IsActive")
    val isActive: Boolean?,
    @SerializedName("IsDirty")
    val isDirty: Boolean?,
    @SerializedName("Owner")
    val owner: String?,
    @SerializedName("PalletManifests")
    val palletManifests: List<Any?>?,
    @SerializedName("PartnerCode")
    val partnerCode: String?,
    @SerializedName("PartnerID")
    val partnerID: Int?,
    @SerializedName("PartnerName")
    val partnerName: String?,
    @SerializedName("PartnerRoleID")
    val partnerRoleID: Int?,
    @SerializedName("PartnerTypeID")
    val partnerTypeID: Int?,
    @SerializedName("PhoneNumber")
    val phoneNumber: String?,
    @SerializedName("PostalCode")
    val postalCode: Any?,
    @SerializedName("ProcessName")
    val processName: Any?,
    @SerializedName("ProductLocationActivities")
    val productLocationActivities: List<Any?>?,
    @SerializedName("ProductPartners")
    val productPartners: List<Any?>?,
    @SerializedName("PurchaseOrders")
    val purchaseOrders: List<Any?>?,
    @SerializedName("Receivings")
    val receivings: List<Any?>?,
    @SerializedName("SequenceNumber")
    val sequenceNumber: Any?,
    @SerializedName("ShippingOrders")
    val shippingOrders: List<Any?>?,
    @SerializedName("ShippingPallets")
    val shippingPallets: List<Any?>?,
    @SerializedName("StoreDeliverySchedules")
    val storeDeliverySchedules: List<Any?>?,
    @SerializedName("Version")
    val version: String?
)
