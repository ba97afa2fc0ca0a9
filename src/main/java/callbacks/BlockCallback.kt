package callbacks

/** A cold flow running a block for each collector (the same as flows.BlockFlow). */
typealias BlockCallback<T> = flows.BlockFlow<T>
