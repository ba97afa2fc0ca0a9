/*
 * Sends an edited staff profile to the server and emits whether it was updated. The class
 * implements a suspend function type, so an instance can be called directly with a collector. It
 * emits DefaultApiError and copies each EmployeeModel field into a JSON object under the server's
 * key names. That object is passed with the USI to ImageJsonHelper.addField under "staff", and the
 * returned record is sent through ResolveJsonRecord.
 */
package app.sync

import au.com.dortelio.entity.BaseEntity
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.model.EmployeeModel
import app.remote.ResolveJsonRecord
import app.navigation.ImageJsonHelper
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

class UpdateStaffAction(
    val holder: ServiceHolder,
    val centreId: String,
    val staffId: String,
    val token: String,
    val details: EmployeeModel,
) : suspend (FlowCollector<ApiError>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ApiError>) {
        collector.emit(DefaultApiError())
        // The client is read once from the holder and used both to run the call and to build
        // ResolveJsonRecord.
        val apiClient = holder.apiClient
        val info = JsonObject()
        info.addProperty("Token", token); info.addProperty("Id", staffId)
        // CentreId comes from the constructor argument, not from details.
        info.addProperty("CentreId", centreId); info.addProperty("Firstname", details.firstName)
        info.addProperty("Surname", details.surName); info.addProperty("Dob", details.dob)
        info.addProperty("Address", details.address); info.addProperty("Suburb", details.suburb)
        info.addProperty("State", details.state); info.addProperty("Postcode", details.postCode)
        info.addProperty("Email", details.email); info.addProperty("EmergencyContact", details.emergency)
        info.addProperty("EmergencyContactNo", details.emergencyNumber); info.addProperty("NextOfKin", details.nextOfKin)
        info.addProperty("TaxId", details.taxId); info.addProperty("BankBsb", details.bankBsb)
        info.addProperty("BankAccount", details.bankAccount); info.addProperty("ContactNo", details.phoneNumber)
        val record = ImageJsonHelper.addField(info, "Usi", details.usi, "staff", info)
        val r = apiClient.api.runSafely {
ResolveJsonRecord(apiClient.api, record)()
}
        when (r) {
            is ApiPayloadError -> {
                val msg = (r.payload as BaseEntity?)?.result
                // Only a result of "staff_updated" counts as success; other text or a null payload
                // emits false.
                collector.emit(ApiPayloadError(msg == "staff_updated"))
            }
            else -> collector.emit(ApiMessageError(r.code, r.message))
        }
    }
}
