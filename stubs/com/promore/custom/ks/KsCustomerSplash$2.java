/*
 * Stand-in for the maker's GroMore adapter for Kuaishou splash ads: the skip action of
 * KsCustomerSplash. The app names it by its binary name, so it is a plain class of that name
 * here; this$0 is its splash.
 */
package com.promore.custom.ks;

public class KsCustomerSplash$2 {
    public final KsCustomerSplash this$0;

    public KsCustomerSplash$2(KsCustomerSplash splash) {
        this.this$0 = splash;
    }
}
