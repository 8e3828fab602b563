/*
 * Wraps each RSApi call in resultFlow and fills in what callers don't pass: the warehouse from
 * prefs, the fixed PAGE_SIZE, and string forms of numbers for the string-only bodies. Claim writes
 * come in two shapes. saveClaim and editClaim send fields as a map. uploadFile sends the claim's
 * files as a multipart request, built with the OkHttp media types held in the companion.
 */
package com.zalvovel.data.rs

import com.zalvovel.data.common.utils.Prefs
import com.zalvovel.data.putaway.resultFlow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

/**
 * The RS integration, waybill and POD invoice calls, each as a flow of one BaseResult. Lists are
 * those of the warehouse chosen in prefs.
 */
class RSRepository(private val api: RSApi, private val prefs: Prefs) {

    /**
     * This is a getter, so prefs is read on every list call and a change of warehouse applies to
     * the next request. With no warehouse chosen, 0 is sent.
     */
    private val warehouseId get() = prefs.warehouse?.id ?: 0L

    fun getPODInvoiceByCustomer(isArchive: Boolean, keyword: String, page: Int, sort: String, order: String) =
        resultFlow { api.getPODInvoiceByCustomer(warehouseId, isArchive, keyword, page, PAGE_SIZE, sort, order) }

    fun getPODInvoiceDetail(podInvoiceId: Long, status: String, keyword: String, page: Int, sort: String, order: String) =
        resultFlow { api.getPODInvoiceDetail(podInvoiceId, status, keyword, page, PAGE_SIZE, sort, order) }

    fun getReasonList() = resultFlow { api.getClaimReasonList() }

    /**
     * A null claimReasonId becomes an empty string, and quantity 3.0 is sent as "3.0".
     */
    fun saveClaim(podInvoiceDetailId: Long, quantity: Double, claimReasonId: Long?, description: String) =
        resultFlow {
            api.saveClaim(
                mapOf(
                    "PODInvoiceDetailID" to podInvoiceDetailId.toString(),
                    "Quantity" to quantity.toString(),
                    "ClaimReasonID" to claimReasonId?.toString().orEmpty(),
                    "Description" to description
                )
            )
        }

    /**
     * The detail ID goes as a text/plain part. An empty files list sends the ID part alone.
     */
    fun uploadFile(podInvoiceDetailId: Long, files: List<File>) = resultFlow {
        api.uploadClaimFile(
            podInvoiceDetailId.toString().toRequestBody(TEXT),
            files.map {
                // Each file becomes a part named files, with its own file name and the type
                // application/octet-stream. asRequestBody reads the file only when the request is
                // written, so the file must still exist then.
                MultipartBody.Part.createFormData("files", it.name, it.asRequestBody(FILE))
            }
        )
    }

    fun getClaim(podInvoiceDetailId: Long) = resultFlow { api.getClaim(podInvoiceDetailId) }

    /**
     * removedDocs are joined with commas, so ["4", "7"] becomes "4,7" and an empty list becomes an
     * empty string.
     */
    fun editClaim(
        podInvoiceDetailId: Long,
        quantity: Double,
        claimReasonId: Long?,
        description: String,
        removedDocs: List<String>
    ) = resultFlow {
        api.editClaim(
            mapOf(
                "PODInvoiceDetailID" to podInvoiceDetailId.toString(),
                "Quantity" to quantity.toString(),
                "ClaimReasonID" to claimReasonId?.toString().orEmpty(),
                "Description" to description,
                "RemovedDocumentInfoIDs" to removedDocs.joinToString(",")
            )
        )
    }

    fun getPODInvoice(keyword: String, page: Int, sort: String, order: String) =
        resultFlow { api.getPODInvoiceList(warehouseId, keyword, page, PAGE_SIZE, sort, order) }

    fun getDriverInfo(driverCode: String) = resultFlow { api.getDriverInfo(driverCode) }

    /**
     * Driver fields go as given. Only podInvoiceId is converted, for example 12 to "12".
     */
    fun updateDriver(podInvoiceId: Long, driverCode: String, driverName: String, carNumber: String, phone: String) =
        resultFlow {
            api.updateDriver(
                mapOf(
                    "PODInvoiceID" to podInvoiceId.toString(),
                    "DriverCode" to driverCode,
                    "DriverName" to driverName,
                    "CarNumber" to carNumber,
                    "Phone" to phone
                )
            )
        }

    fun getWaybills(keyword: String, page: Int, sort: String, order: String) =
        resultFlow { api.getWaybills(warehouseId, keyword, page, PAGE_SIZE, sort, order) }

    /**
     * The body names only the waybill, as its decimal string.
     */
    fun integrateWithRS(waybillId: Long) =
        resultFlow { api.integrateWithRS(mapOf("WaybillID" to waybillId.toString())) }

    companion object {
        /** Rows per page of every list; a shorter page is the last one. */
        const val PAGE_SIZE = 10

        private val TEXT = "text/plain".toMediaType()
        private val FILE = "application/octet-stream".toMediaType()
    }
}
