package com.zalvovel.data.auth.models

import J2.b_2

/**
 * Every property is nullable and has no default, so each one must be passed when the constructor
 * is called directly. Properties typed Any? or List<Any?> have no fixed element type, so callers
 * must check the type before using them. Because this is a data class, equality, hashing and copy
 * cover all of these properties.
 */
data class Store(
    @b_2("Address")
    val address: String?,
    @b_2("BusinessUnitID")
    val businessUnitID: String?,
    @b_2("City")
    val city: Any?,
    @b_2("CreatedOn")
    val createdOn: String?,
    @b_2("CultureName")
    val cultureName: Any?,
    @b_2("DeliveryPlannings")
    val deliveryPlannings: List<Any?>?,
    @b_2("DocumentInfoID")
    val documentInfoID: Any?,
    @b_2("Email")
    val email: String?,
    @b_2("EntityID")
    val entityID: Any?,
    @b_2("EntityState")
    val entityState: Int?,
    @b_2("EntityStringKey")
    val entityStringKey: String?,
    @b_2("IsActive")
    val isActive: Boolean?,
    @b_2("IsDirty")
    val isDirty: Boolean?,
    @b_2("Owner")
    val owner: String?,
    @b_2("PalletManifests")
    val palletManifests: List<Any?>?,
    @b_2("PartnerCode")
    val partnerCode: String?,
    @b_2("PartnerID")
    val partnerID: Int?,
    @b_2("PartnerName")
    val partnerName: String?,
    @b_2("PartnerRoleID")
    val partnerRoleID: Int?,
    @b_2("PartnerTypeID")
    val partnerTypeID: Int?,
    @b_2("PhoneNumber")
    val phoneNumber: String?,
    @b_2("PostalCode")
    val postalCode: Any?,
    @b_2("ProcessName")
    val processName: Any?,
    @b_2("ProductLocationActivities")
    val productLocationActivities: List<Any?>?,
    @b_2("ProductPartners")
    val productPartners: List<Any?>?,
    @b_2("PurchaseOrders")
    val purchaseOrders: List<Any?>?,
    @b_2("Receivings")
    val receivings: List<Any?>?,
    @b_2("SequenceNumber")
    val sequenceNumber: Any?,
    @b_2("ShippingOrders")
    val shippingOrders: List<Any?>?,
    @b_2("ShippingPallets")
    val shippingPallets: List<Any?>?,
    @b_2("StoreDeliverySchedules")
    val storeDeliverySchedules: List<Any?>?,
    @b_2("Version")
    val version: String?
)
