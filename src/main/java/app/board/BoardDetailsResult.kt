/*
 * Carries the outcome of a list operation: the list's name, its position and whether it succeeded.
 * Equality and hashing use all three fields, so two results match only if all three agree. The
 * one-argument constructor gives an empty name and position -1.
 */
package app.board

import au.com.dortelio.entity.BaseEntity

class BoardDetailsResult(
  val listName: String,
  val listPos: Int,
  val isSuccess: Boolean
) : BaseEntity() {

  constructor(isSuccess: Boolean) : this("", -1, isSuccess)

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is BoardDetailsResult) {
      return false
    }
    if (isSuccess != other.isSuccess) {
      return false
    }
    if (listPos != other.listPos) {
      return false
    }
    return listName == other.listName
  }

  override fun hashCode(): Int {
    var result = isSuccess.hashCode()
    result = result * 31 + listPos.hashCode()
    return result * 31 + listName.hashCode()
  }

  override fun toString(): String =
    "BoardDetailsResult(isSuccess=$isSuccess, listPos=$listPos, listName=$listName)"
}
