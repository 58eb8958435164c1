package com.qg.music.wanneng.bean;

public class PackageBean {

    public static class ConfigBean {

        public static class PriceBean {
        }
    }
}
