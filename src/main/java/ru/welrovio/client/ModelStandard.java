/*
 * SMD load request that carries an enum-based path and passes the loaded model to a consumer.
 */
package ru.welrovio.client;

import com.prototype.excalibur.customentity.client.models.MutantModelSmd;

import java.util.function.Consumer;

import javax.annotation.Nonnull;

public class ModelStandard implements IModel<MutantModelSmd> {

    private ModelPathSmd path;
    private final Consumer<MutantModelSmd> toWrite;

    public ModelStandard(ModelPathSmd path, Consumer<MutantModelSmd> toWrite) {
        this.toWrite = toWrite;
        this.path = path;
    }

    @Nonnull
    @Override
    public ModelType getType() {
        return ModelType.SMD;
    }

    @Override
    public ModelPath getPath() {
        return path;
    }

    @Override
    public void writeResult(MutantModelSmd model) {
        // The consumer runs while holding its own monitor, so code that locks the same consumer
        // object is shut out while a result is delivered.
        synchronized (toWrite) {
            toWrite.accept(model);
        }
    }
}
