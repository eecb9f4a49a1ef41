/*
 * Stand-in for Google Analytics hit builders (not served here): a hit is a map of its fields.
 */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    public static class HitBuilder<T extends HitBuilder> {

        private final Map<String, String> fields = new HashMap<String, String>();

        protected T set(String name, String value) {
            fields.put(name, value);
            return (T) this;
        }

        /**
         * Fields use plain keys such as dimension1 and type, unlike the SDK, whose hits carry
         * measurement-protocol parameter keys.
         */
        public T setCustomDimension(int index, String dimension) {
            return set("dimension" + index, dimension);
        }

        public T setCustomMetric(int index, float metric) {
            return set("metric" + index, String.valueOf(metric));
        }

        public Map<String, String> build() {
            return new HashMap<String, String>(fields);
        }
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {

        public ScreenViewBuilder() {
            set("type", "screenview");
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {

        public EventBuilder(String category, String action) {
            set("type", "event");
            set("category", category);
            set("action", action);
        }

        public EventBuilder setLabel(String label) {
            return set("label", label);
        }
    }
}
