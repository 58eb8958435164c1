/*
 * Nesting only: the innermost PriceBean holds a price name, and the two outer classes add no
 * fields.
 */
package com.qg.music.wanneng.bean;

public class PackageBean {

    public static class ConfigBean {

        public static class PriceBean {

            private String priceName;

            public String getPriceName() {
                return priceName;
            }
        }
    }
}
