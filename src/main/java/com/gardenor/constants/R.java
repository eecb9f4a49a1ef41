package com.gardenor.constants;

public final class R {
    private R() {

    }


    public static final class bool {
        private bool() {

        }

        /**
         * true if the activity window is translucent
         */
        public static int activity_window_is_translucent = 2131034114;
        /**
         * true for a landscape layout
         */
        public static int easy_is_landscape = 2131034126;
        /**
         * true for a tablet layout
         */
        public static int easy_is_tablet = 2131034127;
    }

    public static final class color {
        private color() {

        }

        public static int easy_black = 2131099839;
        public static int easy_grey_d8 = 2131099840;
        public static int easy_ripple_color = 2131099864;
    }

    public static final class drawable {
        private drawable() {

        }

        public static int easy_ripple_selection = 2131231013;
    }
}
