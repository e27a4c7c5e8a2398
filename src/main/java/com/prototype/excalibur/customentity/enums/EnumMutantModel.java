/*
 * Maps mutant kinds to Valve-studio .pqc model files under the "customentity" resource domain and
 * loads each model lazily on first request. There is no constant for bloodsucker_bolot. A failed
 * load is logged and leaves the model null.
 */
package com.prototype.excalibur.customentity.enums;

import com.prototype.excalibur.customentity.client.models.smd.ValveStudioModelLoader;
import com.prototype.excalibur.customentity.common.CustomEntityMod;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.IModelCustom;

public enum EnumMutantModel {
    bloodsucker("bloodsucker/bloodsucker.pqc"),
    poltergeist("poltergeist/poltergeist.pqc"),
    psevdogigant("psevdogigant/psevdogigant.pqc"),
    kontroler("kontroler/kontroler.pqc"),
    burer("burer/burer.pqc"),
    chimera("chimera/chimera.pqc"),
    snork("snork/snork.pqc"),
    flesh("flesh/flesh.pqc"),
    pseudodog("pseudodog/pseudodog.pqc"),
    dog("dog/dog.pqc"),
    tushkano("tushkano/tushkano.pqc");


    /**
     * This is a path relative to "models/mutant/", so bloodsucker resolves to
     * "customentity:models/mutant/bloodsucker/bloodsucker.pqc".
     */
    private final String fileName;
    public IModelCustom theModel;
    private boolean initialised = false;

    EnumMutantModel(String fileName) {
        this.fileName = fileName;
    }

    public IModelCustom getModel() {
        // The flag is set even when loadModel returned null, so a failed load is not retried and
        // later calls keep returning null; callers must handle a null model.
        if (!this.initialised) {
            this.theModel = this.loadModel();
            this.initialised = true;
        }
        return this.theModel;
    }

    /**
     * Any exception from the loader is caught and logged with the file name, and null is returned
     * instead of propagating the exception.
     */
    public IModelCustom loadModel() {
        try {
            return ValveStudioModelLoader.instance.loadInstance(new ResourceLocation("customentity", "models/mutant/" + this.fileName));
        } catch (Exception e) {
            CustomEntityMod.logger.error("Could not load the model: " + this.fileName, e);
            return null;
        }
    }
}
