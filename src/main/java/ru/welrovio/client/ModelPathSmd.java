/*
 * Model path whose value is a model enum constant, so it counts as internal.
 */
package ru.welrovio.client;

import com.prototype.excalibur.customentity.enums.EnumMutantModel;

public class ModelPathSmd extends ModelPath<EnumMutantModel> {
    public ModelPathSmd(EnumMutantModel path) {
        super(path);
    }
}
