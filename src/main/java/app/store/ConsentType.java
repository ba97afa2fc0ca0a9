package app.store;

/** The kinds of consent that the analytics library keeps a source for. */
public enum ConsentType {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA,
    AD_PERSONALIZATION
}
