/*
 * Holds one shared set of auto-configuration switches, reached through the static getter; both
 * switches start on and nothing here turns them off.
 */
package com.nokia.phone.tool.ncf.base.configuration;

/**
 * Configuration of the NCF. There is no settings file: auto-configuration and
 * auto-detection are both enabled.
 */
public class ConfigModel {

    /**
     * Created once when the class loads, so every caller reads the same object.
     */
    private static AutoConfiguration autoConfiguration = new AutoConfiguration();

    public static AutoConfiguration getAutoConfiguration() {
        return autoConfiguration;
    }

    /**
     * The auto-configuration settings.
     */
    public static class AutoConfiguration {

        private Setting configuration = new Setting();

        private Setting detection = new Setting();

        public Setting getConfiguration() {
            return configuration;
        }

        public Setting getDetection() {
            return detection;
        }
    }

    /**
     * One setting that can be switched on or off.
     */
    public static class Setting {

        /**
         * There is no setter, so isEnabled always returns true for every Setting.
         */
        private boolean enabled = true;

        public boolean isEnabled() {
            return enabled;
        }
    }
}
