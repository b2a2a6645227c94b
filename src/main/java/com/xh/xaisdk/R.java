package com.xh.xaisdk;

/**
 * 模拟安卓的R文件
 */

@SuppressWarnings("unused")
public final class R {
    private R() {
    }

    public static final class layout {
        private layout() {
        }
        public static final int xh_splash = 0x7f0b0065;

    }
    public static final class id {
        public static final int iv_splash = 0x7f0800b9;
        private id() {
        }
    }
}
