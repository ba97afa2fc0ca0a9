/*
 * Carries one roster load: optional rosters, staff on leave, optional acknowledgements and an
 * optional note, as a BaseEntity.
 */
package roster

import au.com.dortelio.domain.model.RosterModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.entity.BaseEntity

data class RosterResult(
    val rosters: ArrayList<RosterModel>?,
    val leaveStaffs: List<UserModel>,
    val acknowledgement: List<UserModel>?,
    val note: String?
) : BaseEntity()
