package com.gardenor.local_sdk;

public final class R {
    private R() {}

    public static final class string {
        public static int allocine_token = 2131951666;
        public static int app_name = 2131951671;

        private string() {}
    }
}
