package contracts

/**
 * The same as contract.ResultContract: starts an activity and gives back its result.
 */
typealias ResultContract = contract.ResultContract

/**
 * The same as contract.ResultContract.
 */
typealias PickerContract = contract.ResultContract
