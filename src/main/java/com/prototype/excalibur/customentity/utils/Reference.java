/*
 * Fixed identity strings for the mod: its id, display name, version label and an empty dependency
 * string.
 */
package com.prototype.excalibur.customentity.utils;

public class Reference {
    public static final String MODID = "customentity";
    public static final String MODNAME = "Custom Entity";
    public static final String VERSION = "1.7.10-1.0";
    public static final String DEPENDENCIES = "";
}
