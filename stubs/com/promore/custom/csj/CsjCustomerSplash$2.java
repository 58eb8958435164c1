/*
 * Stand-in for the maker's GroMore adapter for Pangle (CSJ) splash ads: the skip action of
 * CsjCustomerSplash. The app names it by its binary name, so it is a plain class of that name
 * here; this$0 is its splash.
 */
package com.promore.custom.csj;

public class CsjCustomerSplash$2 {
    public final CsjCustomerSplash this$0;

    public CsjCustomerSplash$2(CsjCustomerSplash splash) {
        this.this$0 = splash;
    }
}
