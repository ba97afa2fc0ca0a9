package com.google.android.gms.internal.ads;

/**
 * The binding of a room spinner's row view; as a dialog's choice list it holds which items are
 * checked ({@code s}).
 */
public final class qh0 {
    public boolean[] s;
}
