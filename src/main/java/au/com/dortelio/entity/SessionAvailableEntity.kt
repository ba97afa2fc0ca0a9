/*
 * Gson-mapped record of one session-of-care option: its id, its name and a nullable active flag,
 * built on BaseEntity's no-arg constructor.
 */
package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

data class SessionAvailableEntity(@SerializedName("sessionofcare")
                                  var sessionOfCare: String?,
                                  @SerializedName("sessionofcarename")
                                  var sessionOfCareName: String?,
                                  @SerializedName("active")
                                  var active: Boolean?) : BaseEntity()
