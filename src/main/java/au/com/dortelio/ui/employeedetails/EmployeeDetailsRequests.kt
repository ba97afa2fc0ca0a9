package au.com.dortelio.ui.employeedetails

import app.error.ApiError
import app.sync.ReportRepository2
import app.sync.ServiceHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The repositories under the names the screen reads: the update's and the details'. */
val EmployeeDetailsViewModel.staffRepository: ServiceHolder get() = repository
val EmployeeDetailsViewModel.employeeRepository: ReportRepository2 get() = session

/** The staff member [staffId]'s details (staff/get), read by [userId]: the first user, or null. */
fun ReportRepository2.getEmployeeDetails(centreId: String, staffId: String, token: String, userId: String): Flow<ApiError> =
    loadReports(userId, centreId, staffId, token).map { it as ApiError }
