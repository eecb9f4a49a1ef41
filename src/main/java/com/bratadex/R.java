package com.bratadex;

public final class R {
    private R() {
    }

    public static final class string {
        public static int app_name = 2131951671;
        public static int atmos = 2131951698;
        public static int atmos_room = 2131951699;
        public static int aurore = 2131951700;
        public static int aurore_room = 2131951701;
        public static int cinemax = 2131951853;
        public static int cinemax_room = 2131951854;
        public static int cosy = 2131951933;
        public static int cosy_room = 2131951934;
        public static int dolby_cinema = 2131952146;
        public static int dolby_cinema_room = 2131952147;
        public static int french_version = 2131952284;
        public static int handicap_access = 2131952295;
        public static int ice = 2131952299;
        public static int ice_room = 2131952300;
        public static int imax = 2131952302;
        public static int imax_room = 2131952303;
        public static int lodge = 2131952312;
        public static int lodge_room = 2131952313;
        public static int original_version = 2131952537;
        public static int screenx = 2131952625;
        public static int screenx_room = 2131952626;
        public static int showtimes_in_3D = 2131952655;
        public static int three_d = 2131952722;
        public static int vf = 2131952751;
        public static int vo = 2131952753;

        private string() {
        }
    }
}
