package xi;

/** Why events were dropped. */
public enum c_2 {
    MESSAGE_TOO_OLD
}
