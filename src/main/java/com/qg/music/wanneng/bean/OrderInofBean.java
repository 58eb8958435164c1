/*
 * The outer class adds nothing; the nested OrderInfoBean holds the order string, which can only be
 * read.
 */
package com.qg.music.wanneng.bean;

public class OrderInofBean {

    public static class OrderInfoBean {

        // 支付宝下单串
        private String orderString;

        public String getOrderString() {
            return orderString;
        }
    }
}
