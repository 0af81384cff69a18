package com.xz.tfzz_hd;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int egamelogo=0x7f020000;
        public static final int gezi=0x7f020001;
        public static final int icon=0x7f020002;
        public static final int yingjifei2=0x7f020003;
    }
    public static final class layout {
        public static final int main=0x7f030000;
    }
    public static final class raw {
        public static final int build=0x7f040000;
        public static final int buytower=0x7f040001;
        public static final int choosetower=0x7f040002;
        public static final int confirm=0x7f040003;
        public static final int fail=0x7f040004;
        public static final int gamebg=0x7f040005;
        public static final int menubg=0x7f040006;
        public static final int monster0=0x7f040007;
        public static final int monster1=0x7f040008;
        public static final int monster2=0x7f040009;
        public static final int monster3=0x7f04000a;
        public static final int monster4=0x7f04000b;
        public static final int monster5=0x7f04000c;
        public static final int monster6=0x7f04000d;
        public static final int monster7=0x7f04000e;
        public static final int sail=0x7f04000f;
        public static final int store=0x7f040010;
        public static final int tower0=0x7f040011;
        public static final int tower1=0x7f040012;
        public static final int tower2=0x7f040013;
        public static final int tower3=0x7f040014;
        public static final int tower4=0x7f040015;
        public static final int tower5=0x7f040016;
        public static final int tower6=0x7f040017;
        public static final int tower7=0x7f040018;
        public static final int tower8=0x7f040019;
        public static final int uplevel=0x7f04001a;
        public static final int win=0x7f04001b;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
    }
}
